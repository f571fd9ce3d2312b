// Stand-in for the framework's ProcessingException: checked exception of the service layer, carrying a ProcessingStatus.
package org.eclipse.scout.commons.exception;

import org.eclipse.core.runtime.IStatus;

public class ProcessingException extends Exception {
  private static final long serialVersionUID = 1L;

  private IProcessingStatus m_status;
  private transient boolean m_consumed;

  public ProcessingException() {
    this(null, null, null, 0, IStatus.ERROR);
  }

  public ProcessingException(String message) {
    this(null, message, null, 0, IStatus.ERROR);
  }

  public ProcessingException(String message, Throwable cause) {
    this(null, message, cause, 0, IStatus.ERROR);
  }

  public ProcessingException(String title, String message, Throwable cause, int errorCode, int severity) {
    super(message, cause);
    m_status = new ProcessingStatus(title, message, cause, errorCode, severity);
  }

  public ProcessingException(IProcessingStatus status) {
    super(status.getBody(), status.getException());
    m_status = status;
  }

  public IProcessingStatus getStatus() {
    return m_status;
  }

  public void setStatus(IProcessingStatus status) {
    m_status = status;
  }

  public void addContextMessage(String message) {
    m_status.addContextMessage(message);
  }

  public boolean isConsumed() {
    return m_consumed;
  }

  public void consume() {
    m_consumed = true;
  }

  @Override
  public String getMessage() {
    return m_status != null ? m_status.getBody() : super.getMessage();
  }

  @Override
  public String toString() {
    return getClass().getName() + ": " + m_status;
  }
}
