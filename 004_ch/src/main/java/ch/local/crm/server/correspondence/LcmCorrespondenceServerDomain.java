/*
 * Server domain for correspondence, which registers its query-builder parts and its JPA entity
 * while the domain initialises.
 */
package ch.local.crm.server.correspondence;

import ch.local.crm.server.persistence.orm.BsiXCorrespondence;
import ch.local.crm.shared.correspondence.ILcmCorrespondenceDomain;
import ch.local.crm.shared.correspondence.LcmCorrespondenceDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

public class LcmCorrespondenceServerDomain extends AbstractServerDomain implements ILcmCorrespondenceServerDomain {

  public LcmCorrespondenceServerDomain() {
    // Uses the default domain support, while the protected constructor lets a subclass pass its
    // own.
    this(new LcmCorrespondenceDomainSupport());
  }

  protected LcmCorrespondenceServerDomain(ILcmCorrespondenceDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses passes every nested class, including the interfaces and the abstract
    // base.
    ServerDomainRegistry.registerBuilderParts(LcmCorrespondenceBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Register all JPA Entities. Look at the ORM
   */
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The correspondence entity is registered with no partition and no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXCorrespondence>(BsiXCorrespondence.class)
        .noPartition()
        .noRowLevelConstraint().build());
  }
}
