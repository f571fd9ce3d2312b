// Stand-in for the host platform's CsvImportServerDomain: registers the entities of the CSV import domain (also the source systems' import settings and the persons and companies an import made).
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.company.BsiCompanyImport;
import com.drasavo.crm.server.core.configuration.code.BsiUcSystem;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.person.BsiPersonImport;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.csvimport.CsvImportDomainSupport;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

public class CsvImportServerDomain extends AbstractServerDomain implements ICsvImportServerDomain {

  public CsvImportServerDomain() {
    this(new CsvImportDomainSupport());
  }

  protected CsvImportServerDomain(ICsvImportDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICsvImportDomain getDomainSupport() {
    return (ICsvImportDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportMeta>(BsiImportMeta.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportData>(BsiImportData.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportCompany>(BsiImportCompany.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportPerson>(BsiImportPerson.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportDataDuplicate>(BsiImportDataDuplicate.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportDataExisting>(BsiImportDataExisting.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyImport>(BsiCompanyImport.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonImport>(BsiPersonImport.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcSystem>(BsiUcSystem.class).noRowLevelConstraint().build());
  }

  /**
   * Import rows carry no owner: the constraints leave them visible (no permission is checked row
   * by row).
   */
  public static class BsiImportMetaRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportMetaRowLevelConstraint() {
      super(BsiImportMeta.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }

  public static class BsiImportDataRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportDataRowLevelConstraint() {
      super(BsiImportData.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }

  public static class BsiImportCompanyRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportCompanyRowLevelConstraint() {
      super(BsiImportCompany.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }

  public static class BsiImportPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiImportPersonRowLevelConstraint() {
      super(BsiImportPerson.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
