// Stand-in for the host platform's AddressServerDomain: registers the entities of the address domain.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.address.AddressFormatter;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.VetoException;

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
  public ElectronicAddressBean createElectronicAddressBean(Uid channelUid) {
    return getDomainSupport().createElectronicAddressBean(channelUid);
  }

  @Override
  public AddressFormatter createPhysicalAddressFormatter() {
    return getDomainSupport().createPhysicalAddressFormatter();
  }

  @Override
  public String normalizeChannelValue(Uid channelUid, String value, Uid countryUid) {
    return getDomainSupport().normalizeChannelValue(channelUid, value, countryUid);
  }

  @Override
  public void validateChannelValue(Uid channelUid, String value) throws VetoException {
    getDomainSupport().validateChannelValue(channelUid, value);
  }

  /**
   * The contributor of address columns, with fixed aliases.
   */
  public AddressColumnContributor createAddressColumnContributor(CoreBinds binds) {
    return new AddressColumnContributor(binds, "adr", "city");
  }

  /**
   * The contributor of address columns, with fresh aliases of the builder.
   */
  public AddressColumnContributor createAddressColumnContributor(IQueryBuilder builder) {
    return new AddressColumnContributor(builder.getBinds(), builder.newAlias("adr"), builder.newAlias("city"));
  }

  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(IQueryBuilder builder) {
    return new AddressWithRecipientColumnContributor(builder.getBinds(), builder.newAlias("adr"), builder.newAlias("city"), builder.newAlias("gtext"), builder.newAlias("adrpers"), builder.newAlias("adrcomp"));
  }

  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(CoreBinds binds) {
    return new AddressWithRecipientColumnContributor(binds, "adr", "city", "gtext", "adrpers", "adrcomp");
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCity>(BsiCity.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAddress>(BsiAddress.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiAddressUsage>(BsiAddressUsage.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiDefaultAddressView>(BsiDefaultAddressView.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CityBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(AddressBuilderParts.class.getDeclaredClasses());
  }
}
