// Stand-in for the host platform's IStatus: outcome of an operation (severity, code, message, exception).
package org.eclipse.core.runtime;

public interface IStatus {
  int OK = 0;
  int INFO = 0x01;
  int WARNING = 0x02;
  int ERROR = 0x04;
  int CANCEL = 0x08;

  int getSeverity();

  int getCode();

  String getMessage();

  String getPlugin();

  Throwable getException();

  boolean isOK();

  boolean matches(int severityMask);
}
