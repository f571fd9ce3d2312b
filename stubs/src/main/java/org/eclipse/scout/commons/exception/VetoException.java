// Stand-in for the framework's VetoException: a ProcessingException whose message is meant for the user.
package org.eclipse.scout.commons.exception;

import org.eclipse.core.runtime.IStatus;

public class VetoException extends ProcessingException {
  private static final long serialVersionUID = 1L;

  public VetoException() {
    super();
  }

  public VetoException(String message) {
    super(message);
  }

  public VetoException(String message, Throwable cause) {
    super(message, cause);
  }

  public VetoException(String title, String message) {
    super(title, message, null, 0, IStatus.ERROR);
  }

  public VetoException(String message, Throwable cause, int errorCode) {
    super(null, message, cause, errorCode, IStatus.ERROR);
  }

  public VetoException(IProcessingStatus status) {
    super(status);
  }

  public VetoException(String title, String message, int errorCode, int severity) {
    super(title, message, null, errorCode, severity);
  }
}
