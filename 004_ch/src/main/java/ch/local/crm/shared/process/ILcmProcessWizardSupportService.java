package ch.local.crm.shared.process;


import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CommunicationHistoryTableBean;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Case support of the process wizard: case notifications and the attribute values of case steps.
 */
public interface ILcmProcessWizardSupportService extends IService {

  /**
   * Sets the case notification for the given step; updaterUserKey is passed on with it.
   */
  void setCaseNotification(CaseKey caseKey, CaseStepKey caseStepKey, UserKey updaterUserKey) throws ProcessingException;

  /**
   * Stores the attribute values of the case step; loadAttributeBeans reads them back.
   */
  void storeAttributeBeans(CaseStepKey caseStepKey) throws ProcessingException;

  /**
   * The reopen method below acts only on finished cases, which this check tells apart.
   */
  boolean isCaseFinished(CaseKey caseKey) throws ProcessingException;

  /**
   * Reopens the finished case for the user who closed it, if it was closed at most maxAgeInDays days ago.
   */
  void reopenCaseAndAssignToCloseUser(CaseKey caseKey, Long maxAgeInDays) throws ProcessingException;

  /**
   * The attribute values stored with the case step.
   */
  AttributeBean[] loadAttributeBeans(CaseStepKey caseStepKey) throws ProcessingException;

  CommunicationHistoryTableBean[] getCommunicationHistoryTableData(CaseKey caseKey, CaseFrameKey caseFrameKey, PersonKey personKey, Long filterType) throws ProcessingException;
}
