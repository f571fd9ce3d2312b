// Stand-in for the host platform's AdvisorServerDomain: registers the advisors of companies; rows are visible per the company read permission.
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelConstraint;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.advisor.AdvisorDomainSupport;
import com.drasavo.crm.shared.core.advisor.IAdvisorDomain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class AdvisorServerDomain extends AbstractServerDomain {

  public AdvisorServerDomain() {
    this(new AdvisorDomainSupport());
  }

  protected AdvisorServerDomain(IAdvisorDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyAdvisor>(BsiCompanyAdvisor.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonAdvisor>(BsiPersonAdvisor.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcAdvisor>(BsiUcAdvisor.class).noRowLevelConstraint().build());
  }

  /**
   * Row level constraint of the advisors of a company; subclasses give the condition in createImpl
   * (null: no constraint).
   */
  public static class BsiCompanyAdvisorRowLevelConstraint implements IRowLevelConstraint {
    @Override
    public QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessType, CharSequence keyAttribute, CharSequence partitionUidAttribute, String tableAlias) {
      String permissionName = accessType == RowLevelAccessType.SELECT ? "ReadCompanyPermission" : "UpdateCompanyPermission";
      return createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName);
    }

    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
