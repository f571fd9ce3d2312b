// Stand-in for the framework's ProcessingStatus: the status a ProcessingException carries (serializable, travels with it to the client).
package org.eclipse.scout.commons.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessingStatus implements IProcessingStatus, Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_title;
  private final String m_body;
  private final Throwable m_cause;
  private final int m_code;
  private final int m_severity;
  private final List<String> m_contextMessages = new ArrayList<String>();

  public ProcessingStatus(String title, String body, Throwable cause, int code, int severity) {
    m_title = title;
    m_body = body;
    m_cause = cause;
    m_code = code;
    m_severity = severity;
  }

  public ProcessingStatus(String title, String body, int severity) {
    this(title, body, null, 0, severity);
  }

  @Override
  public String getTitle() {
    return m_title;
  }

  @Override
  public String getBody() {
    return m_body;
  }

  @Override
  public String getMessage() {
    return m_body == null ? "" : m_body;
  }

  @Override
  public int getSeverity() {
    return m_severity;
  }

  @Override
  public int getCode() {
    return m_code;
  }

  @Override
  public String getPlugin() {
    return "org.eclipse.scout.commons";
  }

  @Override
  public Throwable getException() {
    return m_cause;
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
  public synchronized List<String> getContextMessages() {
    return Collections.unmodifiableList(new ArrayList<String>(m_contextMessages));
  }

  /**
   * Context messages are kept outermost first.
   */
  @Override
  public synchronized void addContextMessage(String message) {
    if (message != null) {
      m_contextMessages.add(0, message);
    }
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    for (String s : getContextMessages()) {
      b.append(s).append(" => ");
    }
    if (m_title != null) {
      b.append(m_title).append(": ");
    }
    b.append(getMessage());
    return b.toString();
  }
}
