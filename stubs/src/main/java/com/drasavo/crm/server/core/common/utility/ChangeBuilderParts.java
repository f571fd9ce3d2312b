// Stand-in for the host platform's change builder parts: an item's change history table (IBsiChange) as query entity joined to the item.
package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;

public final class ChangeBuilderParts {

  private ChangeBuilderParts() {
  }

  public static interface IChangeEntityPart extends IEntityPart {

    /** The change table of this part with its alias. */
    IBsiChange_aliased getChangeTable();
  }

  public abstract static class AbstractChangeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IChangeEntityPart {
    private final List<ICondition> m_constraints = new ArrayList<ICondition>();

    protected AbstractChangeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public String getPrimaryAttribute() {
      return getChangeTable().ALIAS + ".key";
    }

    /**
     * Adds a condition that goes with this part wherever it is joined.
     */
    protected void addConstraint(ICondition condition) {
      m_constraints.add(condition);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      for (ICondition c : m_constraints) {
        defaults.where(c);
      }
    }
  }
}
