// Stand-in for the host platform's Status: plain value implementation of IStatus.
package org.eclipse.core.runtime;

public class Status implements IStatus {
  public static final IStatus OK_STATUS = new Status(OK, "unknown", OK, "OK", null);
  public static final IStatus CANCEL_STATUS = new Status(CANCEL, "unknown", 1, "", null);

  private int m_severity;
  private String m_plugin;
  private int m_code;
  private String m_message;
  private Throwable m_exception;

  public Status(int severity, String pluginId, int code, String message, Throwable exception) {
    // Severity and plugin id are kept unchecked here; the platform's Status rejects an unknown
    // severity and a null or empty plugin id.
    m_severity = severity;
    m_plugin = pluginId;
    m_code = code;
    m_message = message == null ? "" : message;
    m_exception = exception;
  }

  public Status(int severity, String pluginId, String message, Throwable exception) {
    this(severity, pluginId, OK, message, exception);
  }

  public Status(int severity, String pluginId, String message) {
    this(severity, pluginId, OK, message, null);
  }

  @Override
  public int getSeverity() {
    return m_severity;
  }

  protected void setSeverity(int severity) {
    m_severity = severity;
  }

  @Override
  public int getCode() {
    return m_code;
  }

  protected void setCode(int code) {
    m_code = code;
  }

  @Override
  public String getMessage() {
    return m_message;
  }

  protected void setMessage(String message) {
    m_message = message == null ? "" : message;
  }

  @Override
  public String getPlugin() {
    return m_plugin;
  }

  @Override
  public Throwable getException() {
    return m_exception;
  }

  protected void setException(Throwable exception) {
    m_exception = exception;
  }

  @Override
  public boolean isOK() {
    return m_severity == OK;
  }

  @Override
  public boolean matches(int severityMask) {
    return (m_severity & severityMask) != 0;
  }

  @Override
  public String toString() {
    return "Status[severity=" + m_severity + ", plugin=" + m_plugin + ", code=" + m_code + ", message=" + m_message + (m_exception != null ? ", exception=" + m_exception : "") + "]";
  }
}
