/*
 * Communication service contract that adds one operation taking a company's form data before and
 * after a change.
 */
package ch.local.crm.server.communication;

import ch.local.crm.shared.company.LcmCompanyFormData;

import com.drasavo.crm.server.core.communication.ICommunicationBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmCommunicationBaseService extends ICommunicationBaseService {
  void createEntryCommunication(LcmCompanyFormData oldCompanyFormData, LcmCompanyFormData newCompanyFormData) throws ProcessingException;
}
