// Stand-in for the host platform's LegalEntityServerDomain: registers the legal entity view (persons and companies in one).
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelConstraint;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityDomain;
import com.drasavo.crm.shared.core.legalentity.LegalEntityDomainSupport;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class LegalEntityServerDomain extends AbstractServerDomain implements ILegalEntityServerDomain {

  public LegalEntityServerDomain() {
    this(new LegalEntityDomainSupport());
  }

  protected LegalEntityServerDomain(ILegalEntityDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILegalEntityDomain getDomainSupport() {
    return (ILegalEntityDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiLegalEntityView>(BsiLegalEntityView.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiLegalEntityChannel>(BsiLegalEntityChannel.class).noRowLevelConstraint().build());
  }

  /**
   * Row level constraint of the legal entity view; subclasses give the condition in createImpl
   * (null: no constraint).
   */
  public static class BsiLegalEntityViewRowLevelConstraint implements IRowLevelConstraint {
    @Override
    public QL.ICondition createConstraintOnPrimaryKey(RowLevelAccessType accessType, CharSequence keyAttribute, CharSequence partitionUidAttribute, String tableAlias) {
      return createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, accessType == RowLevelAccessType.SELECT ? "ReadLegalEntityPermission" : "UpdateLegalEntityPermission");
    }

    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
