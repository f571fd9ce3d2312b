/*
 * Server-side contract for the reject-order form. Its form-data methods take and return
 * LcmRejectOrderFormData, and one lookup resolves the previous user for a given case step. Every
 * method may fail with ProcessingException.
 */
package ch.local.crm.server.process;

import ch.local.crm.shared.process.LcmRejectOrderFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmRejectOrderBaseService extends IServerService {
  UserKey getPreviousUserKey(CaseStepKey caseStepKey) throws ProcessingException;

  LcmRejectOrderFormData rejectOrder(LcmRejectOrderFormData lcmRejectOrderFormData) throws ProcessingException;

  LcmRejectOrderFormData load(LcmRejectOrderFormData formData) throws ProcessingException;
}
