package ch.local.crm.shared.core.communication.service;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Communications made for other systems: a template e-mail sent to a customer, the entry communication of a case frame
 * and recorded visits.
 */
public interface ILcmCommunicationService extends IService {

  /**
   * Sends the named template, filled for the customer and the variables, to the address and records it as a
   * communication; answers the communication's key as text.
   */
  String loadTemplateAndSendCommunication(CompanyKey customerKey, String templateName, Uid languageUid, String subject, String toEmailAddress, Map<String, String> variableMap) throws CommunicationServiceException;

  /**
   * Unlike the other methods, this declares no checked exception, so any failure here can only
   * surface unchecked.
   */
  CommunicationKey getEntryCommunicationKey(CaseFrameKey caseFrameKey);

  /**
   * Records the visit as a communication and answers its key as text.
   */
  String createAppointmentCommunication(CreateAppointmentCommunicationParameter param) throws ProcessingException;
}
