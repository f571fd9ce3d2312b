/*
 * Sets up the NOVIS server domain by adding registrations to the shared ServerDomainRegistry. It
 * registers the persistence entities of the NOVIS tables, two jobs and the builder parts used by
 * the monitoring page query. The default constructor supplies LcmNovisDomainSupport, and the
 * protected constructor lets a subclass pass a different ILcmNovisDomain to the base class.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.persistence.orm.BsiXNovisActionStatus;
import ch.local.crm.server.persistence.orm.BsiXNovisAdStarAction;
import ch.local.crm.server.persistence.orm.BsiXNovisContactAction;
import ch.local.crm.server.persistence.orm.BsiXNovisCreateOffer;
import ch.local.crm.server.persistence.orm.BsiXNovisCustomerDataPaymentFlagsAction;
import ch.local.crm.server.persistence.orm.BsiXNovisDirectoryLocation;
import ch.local.crm.server.persistence.orm.BsiXNovisInvoiceActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisLcmActionStatus;
import ch.local.crm.server.persistence.orm.BsiXNovisLetterChannelAction;
import ch.local.crm.server.persistence.orm.BsiXNovisListTypeAction;
import ch.local.crm.server.persistence.orm.BsiXNovisListingActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisModifyEntry;
import ch.local.crm.server.persistence.orm.BsiXNovisMonitoring;
import ch.local.crm.server.persistence.orm.BsiXNovisOfferReplace;
import ch.local.crm.server.persistence.orm.BsiXNovisOverdueBlockAction;
import ch.local.crm.server.persistence.orm.BsiXNovisProductActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisProductToPurge;
import ch.local.crm.server.persistence.orm.BsiXNovisPurgeProductAction;
import ch.local.crm.server.persistence.orm.BsiXNovisReverseInvoiceAction;
import ch.local.crm.server.persistence.orm.BsiXNovisSector;
import ch.local.crm.server.persistence.orm.BsiXNovisSendInvoice;
import ch.local.crm.server.persistence.orm.BsiXNovisSendLetterAction;
import ch.local.crm.server.persistence.orm.BsiXNovisUpdEntryOverview;
import ch.local.crm.server.persistence.orm.BsiXNovisWebserviceData;
import ch.local.crm.shared.novis.ILcmNovisDomain;
import ch.local.crm.shared.novis.LcmNovisDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public class LcmNovisServerDomain extends AbstractServerDomain implements ILcmNovisServerDomain{

  /**
   * Delegates to the protected constructor with the default domain support, so a plain instance
   * always uses LcmNovisDomainSupport.
   */
  public LcmNovisServerDomain() {
    this(new LcmNovisDomainSupport());
  }

  /**
   * A subclass can pass its own domain support here, and it goes unchanged to
   * AbstractServerDomain.
   */
  protected LcmNovisServerDomain(ILcmNovisDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    // Runs first, so whatever the base class registers is kept alongside the entities below.
    super.initializeJPAEntities();
    // Every entity in this method is registered with the same builder chain, with no partition and
    // no row-level constraint, 24 entities in all. A new NOVIS table entity added here would
    // follow the same pattern unless it needs partitioning or row-level rules.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisListTypeAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisSendInvoice.class).noPartition().noRowLevelConstraint().build());	
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisActionStatus.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisLcmActionStatus.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisSendLetterAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisReverseInvoiceAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisAdStarAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisPurgeProductAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisProductToPurge.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisOverdueBlockAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisInvoiceActionHistory.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisListingActionHistory.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisProductActionHistory.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisUpdEntryOverview.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisSector.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisDirectoryLocation.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisCreateOffer.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisOfferReplace.class).noPartition().noRowLevelConstraint().build());

    // This second group is registered in exactly the same way as the first; the blank line has no
    // effect on order or behaviour.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisModifyEntry.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisLetterChannelAction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisCustomerDataPaymentFlagsAction.class).noPartition().noRowLevelConstraint().build());
    // This is the table the monitoring page query selects from. Without this registration the
    // entity would not be known to the registry alongside the others.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisMonitoring.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisWebserviceData.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXNovisContactAction.class).noPartition().noRowLevelConstraint().build());
  }
  
  @Override
  protected void initializeJobs() {
    // Registers one new instance of each job. These two are the only jobs this domain adds to the
    // registry.
    ServerDomainRegistry.registerJob(new LcmFetchOfferJob());
    ServerDomainRegistry.registerJob(new LcmFetchServiceOverviewJob());
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses passes every member class declared in LcmNovisMonitoringBuilderParts, and
    // ILcmNovisMonitoringEntityPart is one of them; the monitoring page query asks its builder for
    // that part as its root entity. A new nested part class added there is passed here without
    // changing this line.
    ServerDomainRegistry.registerBuilderParts(LcmNovisMonitoringBuilderParts.class.getDeclaredClasses());
    
  }
 }
