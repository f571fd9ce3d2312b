// Stand-in for the host platform's ICaseProcessService: the case form and the case summary offered to the client.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.CaseFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICaseProcessService extends IService {

  AbstractFormData load(CaseFormParam param) throws ProcessingException;

  /**
   * An html summary of the case of the step, null if there is none.
   */
  String getHtmlPreviewForSummary(CaseStepKey caseStepKey) throws ProcessingException;

  /**
   * The status of the case (a code of the process status code type), null if there is no such case.
   */
  Uid getCaseStatus(CaseKey caseKey) throws ProcessingException;
}
