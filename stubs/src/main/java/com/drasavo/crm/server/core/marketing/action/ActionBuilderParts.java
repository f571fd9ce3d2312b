// Stand-in for the host platform's ActionBuilderParts: the query builder parts over the recipients of a marketing action (root of the execution query).
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public final class ActionBuilderParts {

  private ActionBuilderParts() {
  }

  public interface IActionRecipientEntityPart extends IEntityPart {

    BsiActionRecipient_aliased getActionRecipient();
  }

  public static class ActionRecipientEntityPart extends AbstractEntityPart<IEntityPart> implements IActionRecipientEntityPart {
    private final BsiActionRecipient_aliased m_actionRecipient;

    public ActionRecipientEntityPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, parent);
      m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ar"));
    }

    @Override
    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_actionRecipient.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_actionRecipient.TABLE;
    }

    /**
     * A contribution that already names its tables (the execution query selects from the recipients itself) is the
     * whole statement.
     */
    @Override
    public IContribution createRoot(IContribution contribution) {
      if (contribution != null && !contribution.getFromParts().isEmpty()) {
        return QL.contribution().addContribution(contribution);
      }
      return super.createRoot(contribution);
    }
  }
}
