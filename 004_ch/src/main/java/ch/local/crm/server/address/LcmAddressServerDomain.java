/*
 * Address server domain registered at priority 2000, built on LcmAddressDomainSupport unless a
 * subclass passes another ILcmAddressDomain. It adds its own city timemachine adapter, returns
 * recipient-aware column contributors, registers the LCM address JPA entities and swaps core query
 * builder parts for LCM ones. Street splitting is passed on to the domain support. Each initialize
 * method calls the base version first and then changes what the base registered.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.core.address.BsiXTypeUsageMapping;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXAddressMapping;
import ch.local.crm.server.persistence.orm.BsiXCity;
import ch.local.crm.server.persistence.orm.BsiXCityChange;
import ch.local.crm.server.persistence.orm.BsiXExtLcmAddress;
import ch.local.crm.server.persistence.orm.BsiXHousenumber;
import ch.local.crm.server.persistence.orm.BsiXHousenumberAlternative;
import ch.local.crm.server.persistence.orm.BsiXReplacePoBoxStringView;
import ch.local.crm.server.persistence.orm.BsiXStreet;
import ch.local.crm.shared.address.ILcmAddressDomain;
import ch.local.crm.shared.address.LcmAddressDomainSupport;

import com.drasavo.crm.server.core.address.AddressBuilderParts;
import com.drasavo.crm.server.core.address.AddressColumnContributor;
import com.drasavo.crm.server.core.address.AddressServerDomain;
import com.drasavo.crm.server.core.address.AddressWithRecipientColumnContributor;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.address.CityBuilderParts;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

/**
 * @see AddressServerDomain
 */
@Priority(2000)
public class LcmAddressServerDomain extends AddressServerDomain implements ILcmAddressServerDomain {

  public LcmAddressServerDomain() {
    // The public constructor uses LcmAddressDomainSupport. The protected one lets subclasses
    // supply a different ILcmAddressDomain.
    this(new LcmAddressDomainSupport());
  }

  protected LcmAddressServerDomain(ILcmAddressDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmAddressDomain getDomainSupport() {
    // The cast relies on both constructors accepting only an ILcmAddressDomain.
    return (ILcmAddressDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    // Registered after the base adapters.
    DomainRegistry.registerAdapter(LcmCityTimemachineServerDomainAdapter.class);
  }

  @Override
  public AddressColumnContributor createAddressColumnContributor(CoreBinds binds) {
    // Both overloads of createAddressColumnContributor return the recipient variant, so callers
    // asking for plain address columns also get LcmAddressWithRecipientColumnContributor.
    return createAddressWithRecipientColumnContributor(binds);
  }

  @Override
  public AddressColumnContributor createAddressColumnContributor(IQueryBuilder builder) {
    return createAddressWithRecipientColumnContributor(builder);
  }

  @Override
  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(IQueryBuilder builder) {
    // One LCM contributor class serves both builder-based and binds-based callers.
    return new LcmAddressWithRecipientColumnContributor(builder);
  }

  @Override
  public AddressWithRecipientColumnContributor createAddressWithRecipientColumnContributor(CoreBinds binds) {
    return new LcmAddressWithRecipientColumnContributor(binds);
  }

  @Override
  protected void initializeJPAEntities() {
    // Only BsiXAddress and BsiXCity are also registered under core types (BsiAddress and BsiCity)
    // and request the default access check. Every entity below opts out of partitioning, and all
    // except BsiXAddress drop the row level constraint.
    super.initializeJPAEntities();

    //BsiAddress
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAddress.class)
        .addRegistrationType(BsiAddress.class)
        .accessCheckDefault()
        .noPartition()
        .build());

    //BsiCity
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCity.class)
        .addRegistrationType(BsiCity.class)
        .accessCheckDefault()
        .noPartition()
        .noRowLevelConstraint()
        .build());

    //LCM Municipality
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXMunicipality.class)
        .addRegistrationType(BsiXMunicipality.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    //LCM Mapping
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAddressMapping.class)
        .addRegistrationType(BsiXAddressMapping.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // The type usage and external address tables below are registered under their own classes.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXTypeUsageMapping.class)
        .addRegistrationType(BsiXTypeUsageMapping.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtLcmAddress.class)
        .addRegistrationType(BsiXExtLcmAddress.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // This is the only registration here without addRegistrationType.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCityChange.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // View
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXReplacePoBoxStringView.class)
        .addRegistrationType(BsiXReplacePoBoxStringView.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // LCM Street
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXStreet.class)
        .addRegistrationType(BsiXStreet.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // LCM Housenumber
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXHousenumber.class)
        .addRegistrationType(BsiXHousenumber.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

    // LCM Housenumber Alternative
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXHousenumberAlternative.class)
        .addRegistrationType(BsiXHousenumberAlternative.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());

  }

  @Override
  protected void initializeQueryBuilder() {
    // The base registers its parts first. This method then removes chosen core parts and adds the
    // LCM parts in their place.
    super.initializeQueryBuilder();

    // The core physical-address entity and attribute parts are removed before the nested classes
    // of LcmAddressBuilderParts are registered, so the LCM versions are not registered alongside
    // them.
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressZipCodeAttributePart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.CompanyPhysicalAddressEntityPart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PersonPhysicalAddressEntityPart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.DefaultAddressesPhysicalAddressEntityPart.class);

    // unregister final overridden attribute parts
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressStreetAttributePart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressAdditionalLine1AttributePart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressAdditionalLine2AttributePart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressPoBoxAttributePart.class);
    ServerDomainRegistry.unregisterBuilderParts(AddressBuilderParts.PhysicalAddressZipCodeAttributePart.class);

    // Address
    ServerDomainRegistry.registerBuilderParts(LcmAddressBuilderParts.class.getDeclaredClasses());

    // City
    ServerDomainRegistry.unregisterBuilderParts(CityBuilderParts.CityEntityPart.class);
    // getDeclaredClasses returns every nested class declared directly in LcmCityBuilderParts, so
    // adding a nested class there registers it without further changes. The core CityEntityPart is
    // removed just before.
    ServerDomainRegistry.registerBuilderParts(LcmCityBuilderParts.class.getDeclaredClasses());

    // Street
    ServerDomainRegistry.registerBuilderParts(LcmStreetBuilderParts.class.getDeclaredClasses());

    // HouseNumber Alternatives
    ServerDomainRegistry.registerBuilderParts(LcmHousenumberAlternativeBuilderParts.class.getDeclaredClasses());
  }

  @Override
  public String[] splitPostalDisplayStreet(String postalDisplayStreet) {
    // The format of the split parts is defined by the domain support, which this method calls
    // without changing the result.
    return getDomainSupport().splitPostalDisplayStreet(postalDisplayStreet);
  }

}
