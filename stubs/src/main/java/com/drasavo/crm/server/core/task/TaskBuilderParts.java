// Stand-in for the host platform's TaskBuilderParts: query builder parts of the task entity (the task table and its keyword search).
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.task.TaskSearchFormData;

public final class TaskBuilderParts {

  private TaskBuilderParts() {
  }

  public static interface ITaskEntityPart extends IEntityPart {

    BsiTask_aliased getTask();
  }

  public static abstract class AbstractTaskEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITaskEntityPart {
    private final BsiTask_aliased m_task;

    protected AbstractTaskEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_task = new BsiTask_aliased(getBuilder().newAlias("t"));
    }

    @Override
    public BsiTask_aliased getTask() {
      return m_task;
    }

    @Override
    protected CharSequence tableClause() {
      return m_task.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_task.key;
    }
  }

  /**
   * The keywords of the task search: tasks whose text contains them.
   */
  public static class TaskKeywordsFieldPart extends AbstractColumnPartByField<ITaskEntityPart, TaskSearchFormData.Keywords> {

    public TaskKeywordsFieldPart(ITaskEntityPart parent, TaskSearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTask().textLob;
    }
  }
}
