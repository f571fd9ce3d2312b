/*
 * Service contract for rejecting an order in a case and sending the case back to an earlier user.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmRejectOrderProcessService extends IService {

  /**
   * Resolves the user key tied to the step that came before the given current step.
   */
  UserKey getPreviousUserKey(CaseStepKey currentStepKey) throws ProcessingException;

  /**
   * Takes the filled form data and returns form data, so callers should go on with the returned
   * object.
   */
  LcmRejectOrderFormData rejectOrder(LcmRejectOrderFormData formData) throws ProcessingException;

  LcmRejectOrderFormData load(LcmRejectOrderFormData formData) throws ProcessingException;
}
