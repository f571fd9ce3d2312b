/*
 * Service contract for CTI sign-on. It loads the sign-on form data and updates it against the pc /
 * phone table for a PC name, reads the current agent number and internal phone, stores a user's
 * agent number and phone number, and maps an agent number back to a user key. Every method reports
 * failure with ProcessingException.
 */
package ch.local.crm.shared.cti.services;

import ch.local.crm.shared.cti.forms.LcmCtiSignOnFormData;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmCtiSignOnProcessService extends IService {

  LcmCtiSignOnFormData load(LcmCtiSignOnFormData formData) throws ProcessingException;

  /**
   * Takes the form data and the PC name and returns form data, so callers use the returned object.
   */
  LcmCtiSignOnFormData updatePcTelTable(LcmCtiSignOnFormData formData, String pcName) throws ProcessingException;

  String getAgentNo() throws ProcessingException;

  String getInternalPhone() throws ProcessingException;

  void storeAgentNo(UserKey userKey, String agentNo) throws ProcessingException;

  boolean hasCTIUserEntries() throws ProcessingException;

  void updatePhoneNumber(UserKey userKey, String phoneNo) throws ProcessingException;

  UserKey getUserKey(String agentNo) throws ProcessingException;
}
