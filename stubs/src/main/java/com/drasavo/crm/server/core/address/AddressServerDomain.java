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

  @Override
  public boolean isSameAddress(BsiAddress a, BsiAddress b, boolean ignoreEmptyFields, boolean channel, boolean channelValue, boolean city, boolean street, boolean poBox,
      boolean additionalLine, boolean displayStreet) {
    return (!channel || same(ignoreEmptyFields, a.getChannelUid(), b.getChannelUid()))
        && (!channelValue || same(ignoreEmptyFields, a.getChannelValue(), b.getChannelValue()))
        && (!city || same(ignoreEmptyFields, a.getCityKey(), b.getCityKey()))
        && (!(street || displayStreet) || same(ignoreEmptyFields, a.getPostalDisplayStreet(), b.getPostalDisplayStreet()))
        && (!poBox || (same(ignoreEmptyFields, a.getPostalPoBoxText(), b.getPostalPoBoxText()) && same(ignoreEmptyFields, a.getPostalPoBoxGlobalTextKey(), b.getPostalPoBoxGlobalTextKey())))
        && (!additionalLine || same(ignoreEmptyFields, a.getPostalAdditionalLine1(), b.getPostalAdditionalLine1()));
  }

  private static boolean same(boolean ignoreEmpty, Object a, Object b) {
    if (ignoreEmpty && (isEmpty(a) || isEmpty(b))) {
      return true;
    }
    return isEmpty(a) ? isEmpty(b) : a.equals(b);
  }

  private static boolean isEmpty(Object o) {
    return o == null || (o instanceof String && ((String) o).trim().isEmpty());
  }

  @Override
  public void fillEmptyPhysicalAddressFieldsRightToLeft(BsiAddress target, BsiAddress source) {
    if (isEmpty(target.getCityKey())) {
      target.setCityKey(source.getCityKey());
    }
    if (isEmpty(target.getCountryUid())) {
      target.setCountryUid(source.getCountryUid());
    }
    if (isEmpty(target.getPostalDisplayStreet())) {
      target.setPostalDisplayStreet(source.getPostalDisplayStreet());
    }
    if (isEmpty(target.getPostalAdditionalLine1())) {
      target.setPostalAdditionalLine1(source.getPostalAdditionalLine1());
    }
    if (isEmpty(target.getPostalAdditionalLine2())) {
      target.setPostalAdditionalLine2(source.getPostalAdditionalLine2());
    }
    if (isEmpty(target.getPostalPoBoxText()) && isEmpty(target.getPostalPoBoxGlobalTextKey())) {
      target.setPostalPoBoxText(source.getPostalPoBoxText());
      target.setPostalPoBoxGlobalTextKey(source.getPostalPoBoxGlobalTextKey());
    }
  }
}
