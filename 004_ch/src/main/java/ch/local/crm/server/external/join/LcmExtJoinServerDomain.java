/*
 * Configures the external-join server domain by overriding three initialization hooks of
 * AbstractServerDomain: one registers query-builder part classes, one registers a publish-process
 * job, and one registers JPA entity classes with ServerDomainRegistry. The public constructor
 * supplies LcmExtJoinDomainSupport, while the protected one lets a subclass pass another IDomain.
 * Each hook only adds entries to the static registry; when the base class calls the hooks is not
 * decided in this class.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.complex.LcmComplexPublishProcessJob;
import ch.local.crm.server.external.master.LcmMasterSwitchHistoryBuilderParts;
import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXComplexHistory;
import ch.local.crm.server.persistence.orm.BsiXComplexPublish;
import ch.local.crm.server.persistence.orm.BsiXDuplicateReport;
import ch.local.crm.server.persistence.orm.BsiXExtAddress;
import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.server.persistence.orm.BsiXExtJoinToken;
import ch.local.crm.server.persistence.orm.BsiXExtScaAddress;
import ch.local.crm.server.persistence.orm.BsiXExtTentativeJoin;
import ch.local.crm.server.persistence.orm.BsiXMasterSwitchHistory;
import ch.local.crm.shared.external.join.LcmExtJoinDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LcmExtJoinServerDomain extends AbstractServerDomain implements ILcmExtJoinServerDomain {

  public LcmExtJoinServerDomain() {
    this(new LcmExtJoinDomainSupport());
  }

  /**
   * Lets a subclass supply a different IDomain; the public constructor also routes through here.
   */
  protected LcmExtJoinServerDomain(IDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses hands over every nested type of each holder class, including interfaces
    // and abstract classes, so a new part is picked up simply by declaring it inside one of these
    // holders.
    ServerDomainRegistry.registerBuilderParts(LcmExtJoinBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmMasterSwitchHistoryBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmDuplicateReportBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJobs() {
    // A single job instance is created here and handed to the registry; another job for this
    // domain would be registered the same way.
    ServerDomainRegistry.registerJob(new LcmComplexPublishProcessJob());
  }

  @Override
  protected void initializeJPAEntities() {
    // Each entity from here to BsiXExtJoinToken uses the same chain: default access check, no
    // row-level constraint and no partition, and changing a step affects only that entity's
    // registration.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtJoin.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtAddress.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtScaAddress.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXMasterSwitchHistory.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXDuplicateReport.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    // LcmConfigMapping has no import, so it is resolved from this same package.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(LcmConfigMapping.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtTentativeJoin.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXComplexHistory.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtJoinToken.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());

    // Unlike the entities above, this registration calls build() without setting access check,
    // row-level constraint or partition, so it takes whatever the builder yields when those steps
    // are skipped.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXComplexPublish.class)
          .build());
  }
}
