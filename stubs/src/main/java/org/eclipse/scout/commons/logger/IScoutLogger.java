// Stand-in for the framework's IScoutLogger: logger interface; messages may carry {} placeholders, a trailing Throwable is logged with its stack trace.
package org.eclipse.scout.commons.logger;

public interface IScoutLogger {

  String getName();

  boolean isTraceEnabled();

  boolean isDebugEnabled();

  boolean isInfoEnabled();

  boolean isWarnEnabled();

  boolean isErrorEnabled();

  void trace(String message);

  void trace(String message, Throwable t);

  void trace(String format, Object... args);

  void debug(String message);

  void debug(String message, Throwable t);

  void debug(String format, Object... args);

  void info(String message);

  void info(String message, Throwable t);

  void info(String format, Object... args);

  void warn(String message);

  void warn(String message, Throwable t);

  void warn(String format, Object... args);

  void error(String message);

  void error(String message, Throwable t);

  void error(String format, Object... args);
}
