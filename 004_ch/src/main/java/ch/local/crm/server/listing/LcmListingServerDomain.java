/*
 * Sets up the server domain for listings. The default constructor supplies a
 * LcmListingDomainSupport, and the two initialization hooks add to the superclass setup. One
 * registers the query builder parts of the listing and listing action history holders. The other
 * registers the listing and ext listing entities with neither a partition nor a row-level
 * constraint.
 */
package ch.local.crm.server.listing;

import ch.local.crm.server.persistence.orm.BsiXExtListing;
import ch.local.crm.server.persistence.orm.BsiXListing;
import ch.local.crm.shared.listing.ILcmListingDomain;
import ch.local.crm.shared.listing.LcmListingDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public class LcmListingServerDomain extends AbstractServerDomain implements ILcmListingServerDomain {

  public LcmListingServerDomain() {
    this(new LcmListingDomainSupport());
  }

  protected LcmListingServerDomain(ILcmListingDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses returns every member class nested in the holder, so a new part is
    // registered just by nesting it there.
    ServerDomainRegistry.registerBuilderParts(LcmListingBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmNovisListingActionHistoryBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Both entities are registered without a partition or a row-level constraint, so neither is
    // split by partition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXListing.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtListing.class).noPartition().noRowLevelConstraint().build());
  }
}
