/*
 * Adapts the base communication server domain so that its query builder and JPA entity
 * registrations use the extended types of this package. The two initialize methods first run the
 * base setup and then change the registry. The query builder swaps two base builder parts for the
 * nested classes of LcmCommunicationBuilderParts. The JPA step registers the extended
 * communication, reaction and output entities, each with its own partition and row-level rule.
 */
package ch.local.crm.server.communication;

import ch.local.crm.server.persistence.orm.BsiXCommunication;
import ch.local.crm.server.persistence.orm.BsiXCommunicationOutput;
import ch.local.crm.server.persistence.orm.BsiXUcReaction;
import ch.local.crm.shared.communication.LcmCommunicationDomainSupport;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.communication.CommunicationBuilderParts;
import com.drasavo.crm.server.core.communication.CommunicationServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.communication.ICommunicationDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmCommunicationServerDomain extends CommunicationServerDomain implements ILcmCommunicationServerDomain {

  /**
   * Default construction supplies LcmCommunicationDomainSupport as the domain support; the
   * protected constructor below lets subclasses pass a different ICommunicationDomain.
   */
  public LcmCommunicationServerDomain() {
    this(new LcmCommunicationDomainSupport());
  }

  protected LcmCommunicationServerDomain(ICommunicationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // Runs after the super call, so the two base parts are removed only once the base
    // initialization has finished; getDeclaredClasses then registers every nested class of
    // LcmCommunicationBuilderParts, private ones included.
    ServerDomainRegistry.unregisterBuilderParts(new Class[]{CommunicationBuilderParts.CommunicationEntityPart.class});
    ServerDomainRegistry.unregisterBuilderParts(new Class[]{CommunicationBuilderParts.CommunicationKeywordsFieldPart.class});
    ServerDomainRegistry.registerBuilderParts(LcmCommunicationBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // BsiXCommunication is also registered under the base BsiCommunication type and reuses the
    // base row-level constraint, with no partitioning.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCommunication.class)
        .addRegistrationType(BsiCommunication.class)
        .noPartition()
        .rowLevelConstraint(new CommunicationServerDomain.BsiCommunicationRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcReaction.class)
        .addRegistrationType(BsiUcReaction.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());

    // The output entity has no partition property of its own: its partition is read through the
    // "joinCommunication" many-to-one as that entity's "partitionUid".
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCommunicationOutput.class)
        .partitionByManyToOne("joinCommunication", "partitionUid")
        .noRowLevelConstraint()
        .build());
  }
}
