/*
 * Server-side CTI domain that extends CtiServerDomain with three more JPA entities and their
 * query-builder parts. The default constructor supplies LcmCtiDomainSupport as the domain support.
 * Each initialize hook first runs the superclass setup. It then registers the agent, PcTelMap and
 * CTI state change types with ServerDomainRegistry, so those registrations come after the
 * inherited ones.
 */
package ch.local.crm.server.cti.model;

import ch.local.crm.server.persistence.orm.BsiXAgent;
import ch.local.crm.server.persistence.orm.BsiXCtiStateChange;
import ch.local.crm.server.persistence.orm.BsiXPcTelMap;
import ch.local.crm.shared.cti.model.LcmCtiDomainSupport;

import com.drasavo.crm.server.core.cti.CtiServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.cti.ICtiDomain;

import org.eclipse.scout.commons.annotations.Priority;

/**
 * Scout priority value used when the framework picks among several implementations of the domain.
 */
@Priority(2000)
public class LcmCtiServerDomain extends CtiServerDomain implements ILcmCtiServerDomain {

  public LcmCtiServerDomain() {
    // Subclasses can pass a different ICtiDomain through the protected constructor instead of this
    // default.
    this(new LcmCtiDomainSupport());
  }

  protected LcmCtiServerDomain(ICtiDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Each entity uses its own class as the registration type and is registered without
    // partitioning; the same pattern is used for the two lines below.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAgent.class).addRegistrationType(BsiXAgent.class).noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPcTelMap.class).addRegistrationType(BsiXPcTelMap.class).noPartition().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCtiStateChange.class).addRegistrationType(BsiXCtiStateChange.class).noPartition().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // getDeclaredClasses hands over every nested type of each holder, including its interface and
    // abstract base. Part classes added to those holders are therefore picked up without touching
    // this method.
    ServerDomainRegistry.registerBuilderParts(LcmAgentBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmPcTelMapBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmCtiStateChangeBuilderParts.class.getDeclaredClasses());

  }


}
