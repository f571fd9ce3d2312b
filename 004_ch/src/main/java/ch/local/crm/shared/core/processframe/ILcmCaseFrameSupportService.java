package ch.local.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The case frame support with the history of the responsibles.
 */
public interface ILcmCaseFrameSupportService extends ICaseFrameSupportService {

  /**
   * Records how long the previous responsible held the case frame.
   */
  void handleCaseFrameResponsibleChanged(CaseFrameKey caseFrameKey, CaseFrameResponsible previousResponsible) throws ProcessingException;

  /**
   * Whether the case frame may be finished although it holds no case.
   */
  boolean finishCaseFrameWithoutCase(CaseFrameKey caseFrameKey) throws ProcessingException;

  /**
   * The keys are varargs, so a call may pass none, one or an existing array.
   */
  int remove(boolean force, CaseFrameKey... caseFrameKeys) throws ProcessingException;
}
