package ch.local.crm.shared.core.communication.service;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * A failure of the communication service, with the response that tells the caller what failed.
 */
public class CommunicationServiceException extends ProcessingException {
  private static final long serialVersionUID = 1L;

  private final CommunicationServiceResponse m_response;

  /**
   * The response must not be null: its message becomes the exception message, and getResponse
   * hands it back.
   */
  public CommunicationServiceException(CommunicationServiceResponse response) {
    super(response.getMessage());
    m_response = response;
  }

  /**
   * Same as above, also keeping the underlying failure as cause.
   */
  public CommunicationServiceException(CommunicationServiceResponse response, Throwable cause) {
    super(response.getMessage(), cause);
    m_response = response;
  }

  public CommunicationServiceResponse getResponse() {
    return m_response;
  }
}
