// Stand-in for the host platform's CaseProcessService: loads the case form (the case and its steps) and makes the case summary.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CaseFormData;
import com.drasavo.crm.shared.core.process.CaseFormParam;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CaseProcessService extends AbstractService implements ICaseProcessService {

  @Override
  public AbstractFormData load(CaseFormParam param) throws ProcessingException {
    CaseFormData formData = DomainRegistry.newFormData(CaseFormData.class);
    formData.setCaseKey(param.getCaseKey());
    loadStepTable(formData);
    return formData;
  }

  /**
   * One row per step of the case, oldest first.
   */
  protected void loadStepTable(CaseFormData formData) throws ProcessingException {
    formData.getStepsTable().clearRows();
    if (formData.getCaseKey() == null) {
      return;
    }
    BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
    CoreBinds binds = new CoreBinds();
    for (BsiCaseStep step : binds.applyQueryParameters(JPA.createSQL92Query(BsiCaseStep.class,
        QL.select(cs.ALIAS).from(cs.TABLE).where(QL.eq(cs.caseKey, binds.setDomainKey(formData.getCaseKey()))).orderBy(cs.key))).list()) {
      CaseFormData.StepsTable.StepsTableRowData row = formData.getStepsTable().addRow();
      row.setCaseStepKey(step.getKey());
      row.setStepUid(step.getStepUid());
      row.setStartDate(step.getEvtStart());
      row.setEndDate(step.getEvtEnd());
    }
  }

  /**
   * The case number of the step's case as html, null if there is none.
   */
  @Override
  public String getHtmlPreviewForSummary(CaseStepKey caseStepKey) throws ProcessingException {
    BsiCaseStep step = caseStepKey != null ? JPA.get(BsiCaseStep.class, caseStepKey) : null;
    BsiCase bsiCase = step != null ? JPA.get(BsiCase.class, step.getCaseKey()) : null;
    if (bsiCase == null) {
      return null;
    }
    return "<html><body>" + StringUtility.htmlEncode(bsiCase.getCaseNo()) + "</body></html>";
  }

  /**
   * The text telling when the case is (or was) overdue, null if it has no overdue date.
   */
  protected String createOverdueInfoText(BsiCase bsiCase) throws ProcessingException {
    return bsiCase.getEvtOverdue() != null ? StringUtility.htmlEncode(TEXTS.get("Overdue") + ": " + DateUtility.formatDateTime(bsiCase.getEvtOverdue())) : null;
  }

  /**
   * The text telling when the case is (or was) escalated, null if it has no escalation date.
   */
  protected String createEscalationInfoText(BsiCase bsiCase) throws ProcessingException {
    return bsiCase.getEvtEscalation() != null ? StringUtility.htmlEncode(TEXTS.get("Escalation") + ": " + DateUtility.formatDateTime(bsiCase.getEvtEscalation())) : null;
  }

  @Override
  public Uid getCaseStatus(CaseKey caseKey) throws ProcessingException {
    BsiCase bean = caseKey != null ? JPA.get(BsiCase.class, caseKey) : null;
    return bean != null ? bean.getStatusUid() : null;
  }
}
