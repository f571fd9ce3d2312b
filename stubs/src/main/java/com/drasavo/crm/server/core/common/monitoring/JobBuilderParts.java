// Stand-in for the host platform's JobBuilderParts: the query builder parts of scheduled jobs (the job table and its search fields).
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.common.monitoring.JobSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class JobBuilderParts implements DataModelConstants {

  private JobBuilderParts() {
  }

  public interface IJobEntityPart extends IEntityPart {
    BsiJob_aliased getJob();
  }

  /**
   * The job table as root of a query.
   */
  public static class JobEntityPart extends AbstractEntityPart<IEntityPart> implements IJobEntityPart {
    private final BsiJob_aliased m_job;

    public JobEntityPart(IQueryBuilder builder, Object entity) {
      super(builder, null);
      m_job = new BsiJob_aliased(builder.newAlias("j"));
    }

    @Override
    public BsiJob_aliased getJob() {
      return m_job;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_job.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_job.TABLE;
    }
  }

  /**
   * Jobs whose name contains the searched text.
   */
  public static class JobNameFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.Name> {

    public JobNameFieldPart(IJobEntityPart parent, JobSearchFormData.Name field) {
      super(parent, field, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJob().name;
    }
  }
}
