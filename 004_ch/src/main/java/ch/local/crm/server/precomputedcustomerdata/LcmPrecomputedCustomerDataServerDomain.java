/*
 * Registers the precomputed customer data domain with the server: both builder-part holders, three
 * JPA entities, the attribute adapter and the user and system recalculation jobs. The base class
 * calls the initialize hooks, and each hook only hands classes or instances to the registries.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataDomain;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmPrecomputedCustomerDataServerDomain extends AbstractServerDomain implements ILcmPrecomputedCustomerDataServerDomain {

  /**
   * Uses the standard domain support; the protected constructor lets a subclass pass a different
   * ILcmPrecomputedCustomerDataDomain.
   */
  public LcmPrecomputedCustomerDataServerDomain() {
    this(new LcmPrecomputedCustomerDataDomainSupport());
  }

  protected LcmPrecomputedCustomerDataServerDomain(ILcmPrecomputedCustomerDataDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmPrecomputedCustomerDataDomain getDomainSupport() {
    // The cast holds because both constructors pass an ILcmPrecomputedCustomerDataDomain to super.
    return (ILcmPrecomputedCustomerDataDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses returns every nested type, including interfaces and abstract parts, so a
    // new part class nested in either holder is registered without a change here.
    ServerDomainRegistry.registerBuilderParts(LcmPrecomputedCustomerDataColumnBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmPrecomputedCustomerDataBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    //Custom Columns
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcPrecomputedCustomerDataColumn.class)
        .partitionByUidProperty("key")
        .noRowLevelConstraint()
        .build());

    //pre computed values
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPrecomputedCustomerData.class)
        .addRegistrationType(BsiXPrecomputedCustomerData.class).accessCheckDefault()
        .noPartition()
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPrecomputedCustomerDataList.class)
        .noPartition()
        .addRegistrationType(BsiXPrecomputedCustomerDataList.class)
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeAdapters() {
    DomainRegistry.registerAdapter(LcmPrecomputedCustomerDataAttributeServerDomainAdapter.class);
  }

  @Override
  protected void initializeJobs() {
    // One instance per job is created at registration, and its constructor writes a debug log
    // line.
    ServerDomainRegistry.registerJob(new LcmComputePrecomputedUserCustomerDataJob());
    ServerDomainRegistry.registerJob(new LcmComputePrecomputedSystemCustomerDataJob());
  }

}
