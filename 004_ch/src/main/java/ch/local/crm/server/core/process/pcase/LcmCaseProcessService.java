/*
 * Extends the core case process service with a complaint number on load, extra history columns in
 * the steps table and an HTML summary of a case step. load and loadStepTable call the superclass
 * first and then add their values on top of its result. The preview finds the case that owns a
 * step, checks whether any step of that case has stored attributes, and builds a two-column HTML
 * table from it. Two public helpers return the newest step key of a case and the stored form-state
 * XML bytes of a step, so a caller can find the latest step and then read its form state.
 */
package ch.local.crm.server.core.process.pcase;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCaseComplaint;
import ch.local.crm.server.persistence.orm.BsiXCaseStep_aliased;
import ch.local.crm.shared.core.process.LcmCaseFormData;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.pcase.ILcmCaseProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseProcessService;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.process.CaseFormData;
import com.drasavo.crm.shared.core.process.CaseFormParam;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;
import com.drasavo.crm.shared.core.user.UserLookupCall;

import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.LongArrayHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringArrayHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * The priority ranks this implementation against other services registered for the same
 * interfaces.
 */
@Priority(2000)
public class LcmCaseProcessService extends CaseProcessService implements ILcmCaseProcessService {

	@Override
	public AbstractFormData load(CaseFormParam input) throws ProcessingException {
		// The superclass builds the form data; the complaint field is filled only when the
		// concrete type is LcmCaseFormData, and any other type is returned as the superclass built
		// it.
		AbstractFormData formData = super.load(input);

		if (formData instanceof LcmCaseFormData) {
			loadComplaintNr((LcmCaseFormData) formData);
		}

		return formData;
	}

	/**
	 * Reads the complaint rows linked to the form's case; if there are several, the first row
	 * returned is used with no ordering, and if there are none the field keeps its value.
	 */
	private void loadComplaintNr(LcmCaseFormData formData) {
		LcmBinds binds = new LcmBinds();
		// The value returned by binds.setCaseKey is placed into the condition, and
		// applyQueryParameters is called on the finished query, so the same binds object must be
		// used for both.
		List<BsiXCaseComplaint> list = binds.applyQueryParameters(JPA.createSQL92Query(BsiXCaseComplaint.class, QL.select("*")
				.from("BsiXCaseComplaint")
				.where(
						QL.eq("caseKey", binds.setCaseKey(formData.getCaseKey()))))).list();
		if (list.size() > 0) {
			formData.getLcmComplaint().setValue(list.get(0).getComplaintKey());
		}
	}

	/**
	 * Returns the highest step key of the case for the given step definition, or null when either
	 * key is null; when onlyIncludeStepsWithFormState is true, steps without stored form-state XML
	 * are left out, and otherwise a null condition takes their place.
	 */
	public CaseStepKey getLastCaseStepForCaseKey(CaseKey caseKey, ProcessStepDefinitionKey stepDefinitionKey, boolean onlyIncludeStepsWithFormState) {
		if (caseKey == null || stepDefinitionKey == null) {
			return null;
		}

		LcmBinds binds = new LcmBinds();
		return binds.applyQueryParameters(JPA.createSQL92Query(CaseStepKey.class, QL.select(QL.max("key"))
				.from("BsiCaseStep")
				.where(
						QL.eq("caseKey", binds.setCaseKey(caseKey)),
						QL.eq("stepDefinitionKey", binds.setDomainKey(stepDefinitionKey)),
						onlyIncludeStepsWithFormState ? QL.isNotNull("formStateXml") : null))).uniqueResult();
	}

	/**
	 * Returns the raw form-state XML of one step, or null for a null key; it is meant to be used
	 * together with getLastCaseStepForCaseKey to read the newest stored form state.
	 */
	public byte[] loadXMLFormDataForCaseStepKey(CaseStepKey caseStepKey) {
		if (caseStepKey == null) {
			return null;
		}
		LcmBinds binds = new LcmBinds();
		return binds.applyQueryParameters(JPA.createSQL92Query(byte[].class, QL.select("formStateXml")
				.from("BsiCaseStep")
				.where(
						QL.eq("key", binds.setCaseStepKey(caseStepKey))))).uniqueResult();
	}

	@Override
	protected void loadStepTable(CaseFormData formData) throws ProcessingException {
		super.loadStepTable(formData);

		// The four holders are filled in parallel by the SELECT INTO, so index i in each of them
		// belongs to the same case step.
		LongArrayHolder caseStepNrs = new LongArrayHolder();
		StringArrayHolder responsibles = new StringArrayHolder();
		StringArrayHolder caseStepModifiedOn = new StringArrayHolder();
		StringArrayHolder caseStepModifiedBy = new StringArrayHolder();

	    try {
	    	// The inner query yields one row per history entry of each step of the case,
	    	// outer-joined to person and code rows so a missing person falls back to the code text
	    	// in the session language; a zero user and team give ' '. The outer query groups by
	    	// step and joins each column with newlines, each ordered by evt_change, so line k of
	    	// every column describes the same entry: two changes by A at 10:00 and B at 11:30 give
	    	// "A\nB" and two "dd.mm.yyyy hh24:mi" times in the same order.
	    	SQL.selectInto(""
	    			+ "SELECT h.case_step_nr, "
	    			+ "       LISTAGG(h.responsible, CHR(10)) WITHIN GROUP (ORDER BY h.evt_change), "
	    			+ "       LISTAGG(h.changed_by_user, CHR(10)) WITHIN GROUP (ORDER BY h.evt_change), "
	    			+ "       LISTAGG(TO_CHAR(h.evt_change, 'dd.mm.yyyy hh24:mi'), chr(10)) WITHIN GROUP (ORDER BY h.evt_change) "
					+ "FROM ("
					+ "   SELECT csh.case_step_nr, "
					+ "         CASE WHEN (csh.responsible_user_nr = 0 AND csh.responsible_team_nr = 0) THEN ' ' "
					+ "         ELSE DECODE (r2.last_name, NULL, bsiutl_uctext(t2.uc_uid, :languageUid), r2.last_name || DECODE (r2.first_name, '', '', ', ' || r2.first_name)) "
					+ "         END AS responsible, "
					+ "        DECODE(csh.user_nr, 0, ' ', DECODE(r1.last_name, NULL, bsiutl_uctext(t1.uc_uid, :languageUid), r1.last_name || DECODE(r1.first_name, '', '', ', ' || r1.first_name))) AS changed_by_user, "
					+ "         csh.evt_change "
					+ "  FROM   bsi_x_case_step_history csh, "
					+ "         bsi_person r1, "
					+ "         bsi_uc t1, "
					+ "         bsi_person r2, "
					+ "         bsi_uc t2 "
					+ "  WHERE  csh.case_step_nr IN (SELECT case_step_nr FROM bsi_case_step WHERE case_nr = :caseNr) "
					+ "  AND    csh.user_nr = r1.person_nr(+) "
					+ "  AND    csh.user_nr = t1.uc_uid(+) "
					+ "  AND    t1.code_type (+) = 109730 "
					+ "  AND    csh.responsible_user_nr = r2.person_nr(+) "
					+ "  AND    csh.responsible_team_nr = t2.uc_uid(+) "
					+ "  AND    t2.code_type (+) = 109730 "
					+ ") H "
					+ "GROUP BY h.case_step_nr "
					+ "INTO   :caseStepNrs, "
					+ "       :lcmResponsibles, "
					+ "       :lcmModifiedBy, "
					+ "       :lcmModifiedOn ",
			new NVPair("caseNr", formData.getCaseKey().unwrap()),
			new NVPair("caseStepNrs", caseStepNrs),
			new NVPair("lcmResponsibles", responsibles),
			new NVPair("lcmModifiedOn", caseStepModifiedOn),
			new NVPair("lcmModifiedBy", caseStepModifiedBy),
			new NVPair("languageUid", AbstractCoreServerSession.get().getLanguageUid().unwrap()));
	    } catch (ProcessingException ex) {
	      // When the query fails, the stack trace is printed and the step table keeps only what
	      // the superclass loaded.
	      ex.printStackTrace();
	    	return;
	    }

	    // The holder value is checked for null before it is read, and the loop only runs when it
	    // is set.
	    if (caseStepNrs.getValue() != null) {
		    Long[] stepNrsArr = caseStepNrs.getValue();
		    // Each aggregated step number is compared with every table row; rows whose step has no
		    // history keep the superclass values.
		    for (int i=0; i<stepNrsArr.length; i++) {
		    	for (LcmCaseFormData.LcmStepsTable.LcmStepsTableRowData row : ((LcmCaseFormData.LcmStepsTable) formData.getStepsTable()).getRows()) {
		    		if (row.getCaseStepKey().unwrap() == caseStepNrs.getValue()[i].longValue()) {
		    			row.setResponsible(responsibles.getValue()[i]);
		    			row.setLcmModifiedBy(caseStepModifiedBy.getValue()[i]);
		    			row.setLcmModifiedOn(caseStepModifiedOn.getValue()[i]);
		    		}
		    	}
		    }
	    }
	}

	/**
	 * Returns null for a null step key or when no case is found for the step; otherwise returns a
	 * complete HTML document.
	 */
	@Override
	public String getHtmlPreviewForSummary(CaseStepKey caseStepKey) throws ProcessingException {
		if (caseStepKey == null) {
			return null;
		}

		LcmBinds binds = new LcmBinds();

		BsiCase_aliased ALIAS_C = new BsiCase_aliased("c");

		BsiXCaseStep_aliased ALIAS_CS = new BsiXCaseStep_aliased("cs");
		// The subquery finds the case key of the given step, so the outer query loads the case
		// that owns that step.
		BsiCase bsiCase = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class, QL.select(ALIAS_C.ALIAS)
				.from(ALIAS_C.TABLE)
				.where(
						QL.eq(
								ALIAS_C.key,
								QL.select(ALIAS_CS.caseKey)
								.from(ALIAS_CS.TABLE)
								.where(
										QL.eq(ALIAS_CS.key, binds.setCaseStepKey(caseStepKey))))))).uniqueResult();
		if (bsiCase == null) {
			return null;
		}

		// The binds are cleared so the step key from the first query is not applied to the second.
		binds.clear();
		// attributesSet is true when a row is returned, that is, when some step of this case has
		// non-null attributes.
		boolean attributesSet = binds.applyQueryParameters(JPA.createSQL92Query(QL.select("1")
				.from(ALIAS_CS.TABLE)
				.where(
						QL.eq(ALIAS_CS.caseKey, binds.setCaseKey(bsiCase.getKey())),
						QL.isNotNull(ALIAS_CS.attributes)))).uniqueResult() != null;

		StringBuilder htmlCase = new StringBuilder();
		htmlCase.append(new StringBuilder()
				.append("<html>")
				.append(CoreHtmlUtility.getHTMLHeadWithCorrectFontSize(0))
				.append("<body>")
				.toString());
		// The outer table has one row with two 50% cells: case fields on the left, attributes on
		// the right.
		htmlCase.append("<table cellspacing='0' style='vertical-align:top;width:100%;border-collapse:collapse'>");
		htmlCase.append("<tr><td style='width:50%;border:0px;' valign='top'>");
		htmlCase.append("<table style='vertical-align:top;width:100%;border-collapse:collapse;'>");
		htmlCase.append("<tr>");
		// Labels take 10 percent and values width 150; case number, registration time and creator
		// are always shown, and the other rows only when their value is non-null.
		htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("CaseNo"), 10));
		htmlCase.append(CoreHtmlUtility.getTd(bsiCase.getCaseNo(), 150));
		htmlCase.append("</tr>");
		if (bsiCase.getServiceLineKey() != null) {
			htmlCase.append("<tr>");
			htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("ServiceLine"), 10));
			htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getKeyLookupText(ServiceLineLookupCall.class, bsiCase.getServiceLineKey()), 150));
			htmlCase.append("</tr>");
		}
		if (bsiCase.getInputChannelUid() != null) {
			htmlCase.append("<tr>");
			htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("IncomingChannel"), 10));
			htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getCodeText(bsiCase.getInputChannelUid()), 150));
			htmlCase.append("</tr>");
		}
		if (bsiCase.getChannelUid() != null) {
			htmlCase.append("<tr>");
			htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("ExitChannel"), 10));
			htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getCodeText(bsiCase.getChannelUid()), 150));
			htmlCase.append("</tr>");
		}
		htmlCase.append("<tr>");
		htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("RegisteredOn"), 10));
		htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtStart()), 150));
		htmlCase.append("</tr>");
		htmlCase.append("<tr>");
		htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("CreatedBy"), 10));
		htmlCase.append(CoreHtmlUtility.getTd(CoreUtility.getKeyLookupText(UserLookupCall.class, bsiCase.getCreateUserKey()), 150));
		htmlCase.append("</tr>");
		if (bsiCase.getEvtRemind() != null) {
			htmlCase.append("<tr>");
			htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("FollowUp"), 10));
			htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtRemind()), 150));
			htmlCase.append("</tr>");
		}
		if (bsiCase.getEvtEnd() != null) {
			htmlCase.append("<tr>");
			htmlCase.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get("EndDate"), 10));
			htmlCase.append(CoreHtmlUtility.getTd(DateUtility.formatDateTime(bsiCase.getEvtEnd()), 150));
			htmlCase.append("</tr>");
		}
		// Overdue and escalation texts span both columns, are added only when they have text, and
		// are inserted without HTML encoding.
		String overdueInfo = createOverdueInfoText(bsiCase);
		if (StringUtility.hasText(overdueInfo)) {
			htmlCase.append("<tr>");
			htmlCase.append(new StringBuilder().append("<td colspan=2>").append(overdueInfo).append("</td>").toString());
			htmlCase.append("</tr>");
		}
		String escaInfo = createEscalationInfoText(bsiCase);
		if (StringUtility.hasText(escaInfo)) {
			htmlCase.append("<tr>");
			htmlCase.append(new StringBuilder().append("<td colspan=2>").append(escaInfo).append("</td>").toString());
			htmlCase.append("</tr>");
		}
		htmlCase.append("</table>");
		htmlCase.append("</td>");

		AttributeBean[] attributeBeans = null;
		// When some step of the case has stored attributes, the beans are loaded for this step;
		// otherwise the visible beans for the case and its process are used.
		if (attributesSet) {
			attributeBeans = SERVICES.getService(ILcmProcessWizardSupportService.class).loadAttributeBeans(caseStepKey);
		} else {
			attributeBeans = SERVICES.getService(IProcessWizardSupportService.class).getVisibleAttributeBeans(bsiCase.getKey(), bsiCase.getProcessUid());
		}
		// Without beans the right cell is left out, so the outer row holds only the case cell.
		if (attributeBeans != null && attributeBeans.length > 0) {
			htmlCase.append("<td style='width:50%;border:0px;' valign='top'>");
			htmlCase.append("<table style='vertical-align:top;width:100%;border-collapse:collapse'>");
			for (AttributeBean bean : attributeBeans) {
				htmlCase.append("<tr>");
				// Labels and display texts are HTML-encoded here, and an empty display text is
				// turned into null before encoding.
				htmlCase.append(CoreHtmlUtility.getTdBoldPercent(StringUtility.htmlEncode(bean.getAttributeDefinition().getLabel()), 20));
				htmlCase.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(StringUtility.isNullOrEmpty(bean.getDisplayText()) ? null : bean.getDisplayText()), 150));
				htmlCase.append("</tr>");
			}
			htmlCase.append("</table>");
			htmlCase.append("</td>");
		}
		// The outer row and table are closed whether or not the attribute cell was added.
		htmlCase.append("</tr>");
		htmlCase.append("</table>");
		htmlCase.append("</body></html>");
		return htmlCase.toString();
	}

}
