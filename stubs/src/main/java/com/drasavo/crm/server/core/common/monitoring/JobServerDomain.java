// Stand-in for the host platform's JobServerDomain: registers the entities of the job domain.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.common.monitoring.IJobDomain;
import com.drasavo.crm.shared.core.common.monitoring.JobDomainSupport;

public class JobServerDomain extends AbstractServerDomain implements IJobServerDomain {

  public JobServerDomain() {
    this(new JobDomainSupport());
  }

  protected JobServerDomain(IJobDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IJobDomain getDomainSupport() {
    return (IJobDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJob>(BsiJob.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiJobLog>(BsiJobLog.class).noRowLevelConstraint().build());
  }
}
