// Stand-in for the host platform's TaskServerDomain: the task server domain (registers its entities).
package com.drasavo.crm.server.core.task;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.task.ITaskDomain;
import com.drasavo.crm.shared.core.task.TaskDomainSupport;

public class TaskServerDomain extends AbstractServerDomain implements ITaskServerDomain {

  public TaskServerDomain() {
    this(new TaskDomainSupport());
  }

  protected TaskServerDomain(ITaskDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ITaskDomain getDomainSupport() {
    return (ITaskDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiTask>(BsiTask.class).noRowLevelConstraint().build());
  }
}
