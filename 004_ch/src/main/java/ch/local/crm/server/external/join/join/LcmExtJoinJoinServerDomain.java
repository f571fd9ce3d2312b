/*
 * Server domain for the join-join entity, set up like the external-join domain but registering
 * only BsiXExtJoinJoin as a JPA entity.
 */
package ch.local.crm.server.external.join.join;

import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.shared.external.join.join.LcmExternalJoinJoinDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LcmExtJoinJoinServerDomain extends AbstractServerDomain implements ILcmExternalJoinJoinServerDomain {

  public LcmExtJoinJoinServerDomain() {
    this(new LcmExternalJoinJoinDomainSupport());
  }

  protected LcmExtJoinJoinServerDomain(IDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    // Runs the base registration first, then adds this domain's entity on top of it.
    super.initializeJPAEntities();

    // Registers BsiXExtJoinJoin also as its own registration type, and leaves the access check at
    // the builder's default.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtJoinJoin.class)
        .noPartition()
        .addRegistrationType(BsiXExtJoinJoin.class)
        .noRowLevelConstraint()
        .build());

  }
}
