/*
 * Plugs the product-period domain into the server. It registers the product-period JPA entity and
 * all builder parts, after whatever the base class registers in each step. The domain support
 * defaults to LcmProductperiodDomainSupport, and a subclass can pass another one through the
 * protected constructor.
 */
package ch.local.crm.server.productperiod;

import ch.local.crm.server.persistence.orm.BsiXExtProductperiod;
import ch.local.crm.shared.productperiod.ILcmProductperiodDomain;
import ch.local.crm.shared.productperiod.LcmProductperiodDomainSupport;
import ch.local.crm.shared.productperiod.LcmProductperiodKey;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmProductperiodServerDomain extends AbstractServerDomain implements ILcmProductperiodServerDomain {

  public LcmProductperiodServerDomain() {
    this(new LcmProductperiodDomainSupport());
  }

  protected LcmProductperiodServerDomain(ILcmProductperiodDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmProductperiodDomain getDomainSupport() {
    // Narrows the base-class result to the product-period domain type that the constructors
    // accept.
    return (ILcmProductperiodDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // Registers the entity without partitioning and with LcmProductperiodKey as its registration
    // type.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXExtProductperiod.class)
        .noPartition()
        .addRegistrationType(LcmProductperiodKey.class)
        .build()
    );
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Every nested class is passed here, including the interfaces and the abstract base.
    ServerDomainRegistry.registerBuilderParts(LcmProductperiodBuilderParts.class.getDeclaredClasses());
  }


}
