// Stand-in for the host platform's time machine server domain: registers the change history of communications and its adapter.
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

public class TimemachineServerDomain extends AbstractServerDomain {

  public TimemachineServerDomain() {
    super(null);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCommunicationChange>(BsiCommunicationChange.class).noPartition().noRowLevelConstraint().build());
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(CommunicationTimemachineServerDomainAdapter.class);
  }
}
