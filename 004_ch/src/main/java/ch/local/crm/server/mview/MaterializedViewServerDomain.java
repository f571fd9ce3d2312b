/*
 * Registers materialized-view support with the server: the BsiXMaterializedView entity, the job
 * factory for refresh jobs, and the choice of refresh handler per view. The init hooks call super
 * first so the base domain's registrations are kept.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.common.monitoring.LcmJobTypeCodeType;
import ch.local.crm.shared.mview.IMaterializedViewDomain;
import ch.local.crm.shared.mview.MaterializedViewDomainSupport;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class MaterializedViewServerDomain extends AbstractServerDomain implements IMaterializedViewServerDomain {
  
  public MaterializedViewServerDomain() {
    // Uses MaterializedViewDomainSupport, while the protected constructor lets a subclass supply
    // another IMaterializedViewDomain.
    this(new MaterializedViewDomainSupport());
  }
  
  protected MaterializedViewServerDomain(IMaterializedViewDomain domainSupport) {
    super(domainSupport);
  }
  
  @Override
  public IMaterializedViewDomain getDomainSupport() {
    // The cast relies on the constructors, which only accept an IMaterializedViewDomain.
    return (IMaterializedViewDomain) super.getDomainSupport();
  }
  
  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();
    // The entity is registered with the default access check and without partition or row-level
    // constraint, so no row-level constraint is added for it.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXMaterializedView.class)
        .accessCheckDefault()
        .noPartition()
        .noRowLevelConstraint()
        .build());
  }
  
  @Override
  protected void initializeJobFactories() {
    super.initializeJobFactories();
    // Stored jobs of type RefreshMaterializedViewsCode are built through
    // MaterializedViewJobFactory.
    ServerDomainRegistry.registerJobFactory(MaterializedViewJobFactory.class, new Uid[]{LcmJobTypeCodeType.RefreshMaterializedViewsCode.UID});
  }

  @Override
  public IRefreshHandler createRefreshHandler(MaterializedViewKey mvKey) {
    // specific views have their own refresh handler, all others use the default one
    if(CompareUtility.equals(132123L, mvKey.unwrap())) {
      // Keys are compared by their unwrapped value.
      return new CaseInfoRefreshHandler();
    }
    else if(CompareUtility.equals(133334L, mvKey.unwrap())) {
      return new BudgetingMviewRefreshHandler();
    }
    // Any key other than the two above gets DefaultRefreshHandler, so a view needing its own logic
    // must be added as another branch here.
    return new DefaultRefreshHandler();
  }

}
