// Stand-in for the host platform's CompanyServerDomain: registers the entities of the company domain.
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.UpdateCompanyPermission;
import com.drasavo.crm.shared.core.company.ReadCompanyPermission;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.company.CompanyDomainSupport;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.ICompanyDomain;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class CompanyServerDomain extends AbstractServerDomain implements ICompanyServerDomain {

  public CompanyServerDomain() {
    this(new CompanyDomainSupport());
  }

  protected CompanyServerDomain(ICompanyDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICompanyDomain getDomainSupport() {
    return (ICompanyDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompany>(BsiCompany.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyCompany>(BsiCompanyCompany.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyPerson>(BsiCompanyPerson.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcCompanyPersonRole>(BsiUcCompanyPersonRole.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanyChange>(BsiCompanyChange.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCompanySegmentation>(BsiCompanySegmentation.class).noRowLevelConstraint().build());
  }

  @Override
  public String getCompanyNameSingleLined(String... nameLines) {
    return getDomainSupport().getCompanyNameSingleLined(nameLines);
  }

  @Override
  public String getCompanyNameSingleLined(CompanyFormData.Name name) {
    return getDomainSupport().getCompanyNameSingleLined(name);
  }

  @Override
  public CompanyFormData createCompanyFormData() {
    return getDomainSupport().createCompanyFormData();
  }

  @Override
  public String getCompanyNameMultiLined(String[] nameLines) {
    return getDomainSupport().getCompanyNameMultiLined(nameLines);
  }

  @Override
  public String getCompanyNameSingleLined(BsiCompany_aliased company, CoreBinds binds) {
    return singleLined(binds, company.name1, company.name2, company.name3);
  }

  @Override
  public String getCompanyNameSingleLined(BsiImportData_aliased importLine, CoreBinds binds) {
    return singleLined(binds, importLine.companyName1, importLine.companyName2, importLine.companyName3);
  }

  private static String singleLined(CoreBinds binds, String name1, String name2, String name3) {
    return binds.printf("%s%s%s", name1,
        QL.unlessEmptyString(name2, binds.printf(" %s", name2)),
        QL.unlessEmptyString(name3, binds.printf(" %s", name3)));
  }

  @Override
  public String getCompanyNameMultiLined(BsiCompany_aliased company, CoreBinds binds) {
    return QL.rtrim(binds.setString("\n"), QL.castString(binds.printf("%s\n%s\n%s", company.name1, company.name2, company.name3)));
  }

  /**
   * Row level constraint of the companys: key 0 is always visible; level 100 sees all companys, level
   * 10 only the own ones, other levels none.
   */
  public static class BsiCompanyRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCompanyRowLevelConstraint() {
      super(BsiCompany.class, ReadCompanyPermission.class, UpdateCompanyPermission.class, UpdateCompanyPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return QL.or(
          QL.eq(keyAttribute, 0L),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByCompanyKey(keyAttribute, partitionUidAttribute, permissionName))
              .when(100L, 1L)
              .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownCompanyCondition(keyAttribute), 1L).otherwise(0L))
              .otherwise(0L)));
    }
  }

  /**
   * Row level constraint of the relations between companies: none of its own (the companies are
   * checked by their own constraint).
   */
  public static class BsiCompanyCompanyRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCompanyCompanyRowLevelConstraint() {
      super(BsiCompanyCompany.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
