// Stand-in for the host platform's ICaseFrameSupportService: creation, loading, storing and finishing of case frames.
package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseFrameSupportService extends IService {

  /**
   * Creates a case frame from the parameter and answers its data (with its new key).
   */
  CaseFrameData create(CaseFrameParam param) throws ProcessingException;

  /**
   * The data of the case frame, null if there is none.
   */
  CaseFrameData load(CaseFrameKey caseFrameKey) throws ProcessingException;

  void store(CaseFrameData data) throws ProcessingException;

  boolean isCaseFrameFinished(CaseFrameKey caseFrameKey) throws ProcessingException;

  /**
   * Writes the case frame's values into its master communication.
   */
  void updateCommunicationFromCaseFrame(CaseFrameKey caseFrameKey) throws ProcessingException;
}
