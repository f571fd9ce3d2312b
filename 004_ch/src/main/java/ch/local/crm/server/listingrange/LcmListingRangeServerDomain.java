/*
 * Registers the listing range domain on the server, meaning its query builder parts and its two
 * JPA entities. The public constructor uses LcmListingRangeDomainSupport, and the protected one
 * lets a subclass supply another domain support.
 */
package ch.local.crm.server.listingrange;

import ch.local.crm.server.persistence.orm.BsiXExtListingRange;
import ch.local.crm.server.persistence.orm.BsiXListingRange;
import ch.local.crm.shared.listingrange.ILcmListingRangeDomain;
import ch.local.crm.shared.listingrange.LcmListingRangeDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

/**
 * Registers the query builder parts and JPA entities of the listing range domain.
 */
public class LcmListingRangeServerDomain extends AbstractServerDomain implements ILcmListingRangeServerDomain {

  public LcmListingRangeServerDomain() {
    this(new LcmListingRangeDomainSupport());
  }

  protected LcmListingRangeServerDomain(ILcmListingRangeDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses passes every nested class and interface of LcmListingRangeBuilderParts,
    // so a new part nested there is registered without changes here.
    ServerDomainRegistry.registerBuilderParts(LcmListingRangeBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // Both listing range entities are registered with no partition and no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtListingRange.class).
        noPartition().noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXListingRange.class).
        noPartition().noRowLevelConstraint()
        .build());
  }
}
