// Stand-in for the framework's ScoutLogManager: hands out IScoutLogger instances backed by SLF4J (logback).
package org.eclipse.scout.commons.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScoutLogManager {

  private ScoutLogManager() {
  }

  public static IScoutLogger getLogger(Class<?> clazz) {
    return new Slf4jScoutLogger(LoggerFactory.getLogger(clazz));
  }

  public static IScoutLogger getLogger(String name) {
    return new Slf4jScoutLogger(LoggerFactory.getLogger(name));
  }

  private static final class Slf4jScoutLogger implements IScoutLogger {
    private final Logger m_log;

    private Slf4jScoutLogger(Logger log) {
      m_log = log;
    }

    @Override
    public String getName() {
      return m_log.getName();
    }

    @Override
    public boolean isTraceEnabled() {
      return m_log.isTraceEnabled();
    }

    @Override
    public boolean isDebugEnabled() {
      return m_log.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
      return m_log.isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
      return m_log.isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
      return m_log.isErrorEnabled();
    }

    @Override
    public void trace(String message) {
      m_log.trace(message);
    }

    @Override
    public void trace(String message, Throwable t) {
      m_log.trace(message, t);
    }

    @Override
    public void trace(String format, Object... args) {
      m_log.trace(format, args);
    }

    @Override
    public void debug(String message) {
      m_log.debug(message);
    }

    @Override
    public void debug(String message, Throwable t) {
      m_log.debug(message, t);
    }

    @Override
    public void debug(String format, Object... args) {
      m_log.debug(format, args);
    }

    @Override
    public void info(String message) {
      m_log.info(message);
    }

    @Override
    public void info(String message, Throwable t) {
      m_log.info(message, t);
    }

    @Override
    public void info(String format, Object... args) {
      m_log.info(format, args);
    }

    @Override
    public void warn(String message) {
      m_log.warn(message);
    }

    @Override
    public void warn(String message, Throwable t) {
      m_log.warn(message, t);
    }

    @Override
    public void warn(String format, Object... args) {
      m_log.warn(format, args);
    }

    @Override
    public void error(String message) {
      m_log.error(message);
    }

    @Override
    public void error(String message, Throwable t) {
      m_log.error(message, t);
    }

    @Override
    public void error(String format, Object... args) {
      m_log.error(format, args);
    }
  }
}
