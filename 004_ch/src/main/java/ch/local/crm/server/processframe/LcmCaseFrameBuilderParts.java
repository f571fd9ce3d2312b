/*
 * Query-builder parts for the follow-up reason field of the contact-center inbox search form. In
 * case searches, the field part maps the field onto the remind-reason column of the local case
 * table. In case-frame searches, the form part adds a constraint that can never match whenever a
 * follow-up reason is entered, so no case frame appears in results filtered by that reason.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.processframe.CaseFrameBuilderParts;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmCaseFrameBuilderParts implements DataModelConstants {

  public static class LcmCaseFrameUnsupportedConstraintsFormPart extends AbstractColumnPartByForm<CaseFrameBuilderParts.ICaseFrameEntityPart, LcmContactCenterInboxSearchFormData> {

    public LcmCaseFrameUnsupportedConstraintsFormPart(CaseFrameBuilderParts.ICaseFrameEntityPart parent, LcmContactCenterInboxSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      if (getData().getLcmFollowUpReason().getValue() != null) {
        // The condition 1 = 2 is false for every row, so it removes all case frames from the
        // result. When the reason is null, returning null adds no constraint at all.
        return QL.contribution().where(QL.eq(1L, 2L));
      }
      else {
        return null;
      }
    }

  }

  public static class LcmFollowUpReasonFieldPart extends AbstractColumnPartByField<CaseBuilderParts.ICaseEntityPart, LcmContactCenterInboxSearchFormData.LcmFollowUpReason> {
    private final BsiXCase_aliased m_lcmCase;

    public LcmFollowUpReasonFieldPart(CaseBuilderParts.ICaseEntityPart parent, LcmContactCenterInboxSearchFormData.LcmFollowUpReason data) {
      super(parent, data, 20);
      // The parent's case alias is reused, so remindReasonUid is qualified with the alias of the
      // case row already in the query rather than a second join.
      m_lcmCase = new BsiXCase_aliased(parent.getCase().ALIAS);
    }

    @Override
    protected CharSequence columnClause() {
      return m_lcmCase.remindReasonUid;
    }
  }
}
