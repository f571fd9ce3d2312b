// Stand-in for the host platform's AddressServerDomain: registers the entities of the address domain.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.address.IAddressDomain;

public class AddressServerDomain extends AbstractServerDomain implements IAddressServerDomain {

  public AddressServerDomain() {
    this(new AddressDomainSupport());
  }

  protected AddressServerDomain(IAddressDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IAddressDomain getDomainSupport() {
    return (IAddressDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCity>(BsiCity.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAddress>(BsiAddress.class).noRowLevelConstraint().build());
  }
}
