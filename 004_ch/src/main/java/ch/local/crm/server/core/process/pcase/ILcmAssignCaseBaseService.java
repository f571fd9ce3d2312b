/*
 * Extends case assignment with a method that records who a case step was handed to, and by whom.
 */
package ch.local.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.process.pcase.IAssignCaseBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmAssignCaseBaseService extends IAssignCaseBaseService {

  /**
   * If the case step key is null or zero, the case's current step is used instead.
   */
  void storeLcmCaseStepHistory(CaseKey caseKey, CaseStepKey caseStepKey, UserKey userKey, Uid teamUid) throws ProcessingException;

}
