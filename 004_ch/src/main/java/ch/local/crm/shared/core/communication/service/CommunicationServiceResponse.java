/*
 * Fixed set of failure outcomes of the communication service, each carrying a readable message
 * that CommunicationServiceException takes over as its own exception text.
 */
package ch.local.crm.shared.core.communication.service;

/**
 * The outcomes of the communication service that callers are told about, each with its message.
 */
public enum CommunicationServiceResponse {
  TEMPLATE_NAME_MISSING("No template name given"),
  WRONG_TEMPLATE_NAME("No template with this name"),
  TEMPLATE_LOADING("The template could not be loaded"),
  PLACEHOLDER_REPLACEMENT("The placeholders of the template could not be replaced"),
  NO_EMAIL_ADDRESS("No e-mail address to send to"),
  ERROR_RECEIVING_TO_EMAIL_ADDRESS("The e-mail address to send to could not be read"),
  CREATE_MESSAGE("The e-mail could not be created"),
  SEND_EMAIL("The e-mail could not be sent"),
  CREATE_COMMUNICATION("The communication could not be created");

  private final String m_message;

  CommunicationServiceResponse(String message) {
    m_message = message;
  }

  /**
   * CommunicationServiceException hands this text to its superclass constructor, so it becomes the
   * exception's message.
   */
  public String getMessage() {
    return m_message;
  }
}
