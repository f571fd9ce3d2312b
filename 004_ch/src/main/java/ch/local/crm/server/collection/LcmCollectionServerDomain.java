/*
 * Registers the server-side parts of the collection domain: query builder parts, four JPA
 * entities, the timemachine adapter and the samba locking job. The no-argument constructor wires
 * in LcmCollectionDomainSupport, and the protected one lets a subclass supply another
 * ILcmCollectionDomain, which getDomainSupport casts back to.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.novis.LcmProcessSambaLockingJob;
import ch.local.crm.server.persistence.orm.BsiXCollection;
import ch.local.crm.server.persistence.orm.BsiXCollectionChange;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt;
import ch.local.crm.server.persistence.orm.BsiXSambaLockCandidate;
import ch.local.crm.shared.collection.ILcmCollectionDomain;
import ch.local.crm.shared.collection.LcmCollectionDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmCollectionServerDomain extends AbstractServerDomain implements ILcmCollectionServerDomain {

  public LcmCollectionServerDomain() {
    this(new LcmCollectionDomainSupport());
  }

  protected LcmCollectionServerDomain(ILcmCollectionDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmCollectionDomain getDomainSupport() {
    return (ILcmCollectionDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // Every nested class declared in LcmCollectionBuilderParts is registered, so adding a nested
    // class there is enough to make it a builder part.
    ServerDomainRegistry.registerBuilderParts(LcmCollectionBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // All four entities are registered with no partition and no row-level constraint. Only the
    // collection entity asks for the default access check, and only the collection and change
    // entities add themselves as registration type.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCollection.class)
        .noPartition()
        .addRegistrationType(BsiXCollection.class)
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCollectionChange.class)
        .noPartition()
        .addRegistrationType(BsiXCollectionChange.class)
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCollectionReceipt.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXSambaLockCandidate.class)
        .noPartition()
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(LcmCollectionTimemachineServerDomainAdapter.class);
  }

  @Override
  protected void initializeJobs() {
    // One job instance is created when the domain registers its jobs.
    ServerDomainRegistry.registerJob(new LcmProcessSambaLockingJob());
  }
}
