// Stand-in for the host platform's AddressServerDomain: registers the entities of the address domain.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
  public AbstractAddressBean createAddressBean(Uid channelUid) {
    return getDomainSupport().createAddressBean(channelUid);
  }

  @Override
  public IAddressFormatter<AbstractAddressBean> createAddressFormatter() {
    return getDomainSupport().createAddressFormatter();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCity>(BsiCity.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAddress>(BsiAddress.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAddressUsage>(BsiAddressUsage.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CityBuilderParts.class.getDeclaredClasses());
  }
}
