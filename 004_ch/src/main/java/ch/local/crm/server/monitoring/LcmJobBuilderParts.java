/*
 * Holds the monitoring query-builder column parts, as static nested classes of a class that cannot
 * be instantiated. JobNameFieldPart supplies the job name column for a job search: the SQL CASE
 * expression from columnClause decides per job row whether to read the name from the job itself or
 * from a linked action row.
 */
package ch.local.crm.server.monitoring;

import com.drasavo.crm.server.core.common.monitoring.JobBuilderParts;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.shared.core.common.monitoring.JobSearchFormData;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class LcmJobBuilderParts implements DataModelConstants {
  private LcmJobBuilderParts() {
  }

  public static class JobNameFieldPart extends AbstractColumnPartByField<JobBuilderParts.IJobEntityPart, JobSearchFormData.Name> {

    /**
     * Action table reference under its own alias from the parent builder, so the correlated
     * subselect does not collide with the job table's alias.
     */
    private final BsiAction_aliased m_action = new BsiAction_aliased(getBuilder().newAlias("a"));

    public JobNameFieldPart(JobBuilderParts.IJobEntityPart parent, JobSearchFormData.Name field) {
      super(parent, field, 1);
    }

    /**
     * When the job's itemKey_typeId matches the bound integer 318600, a subselect returns the
     * action's displayName whose key equals the job's itemKey_key0; any other row falls through to
     * the job's own name.
     */
    @Override
    protected CharSequence columnClause() {
      // for action items the display name of the action is used instead of the job name
      return QL.caseWhen().when(
          QL.eq(getParent().getJob().itemKey_typeId, getBuilder().getBinds().setInteger(318600)),
          QL.select(
              m_action.displayName
              )
              .from(m_action.TABLE)
              .where(
                  QL.eq(m_action.key, getParent().getJob().itemKey_key0)
              )
        )
        .otherwise(
            getParent().getJob().name
        );
    }
  }
}
