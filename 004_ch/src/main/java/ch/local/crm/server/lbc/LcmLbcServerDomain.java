/*
 * Registers the offer and service overview entities, their query builder parts and a timemachine
 * adapter. The entities and builder parts go to the server domain registry, while the adapter goes
 * to the shared domain registry. The public constructor uses the default LBC domain support, and
 * getDomainSupport narrows the stored support back to ILcmLbcDomain.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.server.persistence.orm.BsiXOffer;
import ch.local.crm.server.persistence.orm.BsiXOfferChange;
import ch.local.crm.server.persistence.orm.BsiXOfferContract;
import ch.local.crm.server.persistence.orm.BsiXOfferData;
import ch.local.crm.server.persistence.orm.BsiXOfferDirectory;
import ch.local.crm.server.persistence.orm.BsiXOfferDirectoryLocation;
import ch.local.crm.server.persistence.orm.BsiXOfferDocument;
import ch.local.crm.server.persistence.orm.BsiXServiceOverview;
import ch.local.crm.server.persistence.orm.BsiXServiceOverviewDirectory;
import ch.local.crm.server.persistence.orm.BsiXServiceOverviewDirectoryLocation;
import ch.local.crm.shared.lbc.ILcmLbcDomain;
import ch.local.crm.shared.lbc.LcmLbcDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmLbcServerDomain extends AbstractServerDomain implements ILcmLbcServerDomain {

  public LcmLbcServerDomain() {
    this(new LcmLbcDomainSupport());
  }

  /**
   * Subclasses can pass another ILcmLbcDomain. Only that type is handed to super here, so the cast
   * in getDomainSupport relies on getting the same object back.
   */
  protected LcmLbcServerDomain(ILcmLbcDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmLbcDomain getDomainSupport() {
    return (ILcmLbcDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // The first six entities get default access checks, no partition and no row-level constraint.
    // Each is registered with its own class as the registration type.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOffer.class).noPartition().addRegistrationType(BsiXOffer.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXServiceOverview.class).noPartition().addRegistrationType(BsiXServiceOverview.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferContract.class).noPartition().addRegistrationType(BsiXOfferContract.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferData.class).noPartition().addRegistrationType(BsiXOfferData.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferChange.class).noPartition().addRegistrationType(BsiXOfferChange.class).noRowLevelConstraint().accessCheckDefault().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferDocument.class).noPartition().addRegistrationType(BsiXOfferDocument.class).noRowLevelConstraint().accessCheckDefault().build());
    // The four directory entities are built without any of these options, so they keep whatever
    // defaults the builder applies.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferDirectory.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXOfferDirectoryLocation.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXServiceOverviewDirectory.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXServiceOverviewDirectoryLocation.class).build());
  }

  @Override
  protected void initializeQueryBuilder() {
    // All nested classes of both builder-part holders are registered, so a new nested class is
    // picked up without changing this method.
    ServerDomainRegistry.registerBuilderParts(LcmOfferBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmServiceOverviewBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    // The adapter is registered by class in the shared DomainRegistry, not in ServerDomainRegistry
    // like the entities and builder parts.
    DomainRegistry.registerAdapter(LcmOfferTimemachineServerDomainAdapter.class);
  }
}
