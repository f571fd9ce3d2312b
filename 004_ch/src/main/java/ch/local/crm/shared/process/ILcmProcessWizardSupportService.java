package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Case support of the process wizard: case notifications and the attribute values of case steps.
 */
public interface ILcmProcessWizardSupportService extends IService {

  void setCaseNotification(CaseKey caseKey, CaseStepKey caseStepKey, UserKey updaterUserKey) throws ProcessingException;

  void storeAttributeBeans(CaseStepKey caseStepKey) throws ProcessingException;
}
