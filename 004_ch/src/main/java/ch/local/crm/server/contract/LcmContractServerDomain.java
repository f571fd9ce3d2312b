/*
 * Registers the contract domain with the server registries: query builder parts, the JPA entities
 * for contract changes, contract data and external contracts, and the contract timemachine
 * adapter. The public constructor supplies LcmContractDomainSupport as the shared domain
 * definition, while the protected one lets a subclass pass another definition. Each initialize
 * method calls its base first and then adds the contract-specific registrations.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.persistence.orm.BsiXContractData;
import ch.local.crm.server.persistence.orm.BsiXExtContract;
import ch.local.crm.shared.contract.LcmContractDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LcmContractServerDomain extends AbstractServerDomain implements ILcmContractServerDomain
{

  public LcmContractServerDomain()
  {
    this(new LcmContractDomainSupport());
  }

  protected LcmContractServerDomain(IDomain domainSupport)
  {
    super(domainSupport);
  }

  @Override
  protected void initializeQueryBuilder()
  {
    super.initializeQueryBuilder();
    // Every nested class declared in LcmContractBuilderParts is registered as a builder part, so
    // adding a nested class there registers it without a change here.
    ServerDomainRegistry.registerBuilderParts(LcmContractBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities()
  {
    super.initializeJPAEntities();
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXContractChange.class).accessCheckDefault().noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXContractData.class).accessCheckDefault().noPartition().noRowLevelConstraint().build());
    // Unlike the two entities above, the external contract entity is registered without the
    // default access check; all three use no partition and no row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtContract.class).noPartition().noRowLevelConstraint().build());
  }

  @Override
  protected void initializeAdapters()
  {
    DomainRegistry.registerAdapter(LcmContractTimemachineServerDomainAdapter.class);
  }

}
