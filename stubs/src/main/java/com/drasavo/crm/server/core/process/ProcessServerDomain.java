// Stand-in for the host platform's ProcessServerDomain: registers the entities of the process domain.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ProcessDomainSupport;

public class ProcessServerDomain extends AbstractServerDomain implements IProcessServerDomain {

  public ProcessServerDomain() {
    this(new ProcessDomainSupport());
  }

  protected ProcessServerDomain(IProcessDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IProcessDomain getDomainSupport() {
    return (IProcessDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcess>(BsiUcProcess.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCase>(BsiCase.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseStep>(BsiCaseStep.class).noRowLevelConstraint().build());
  }
}
