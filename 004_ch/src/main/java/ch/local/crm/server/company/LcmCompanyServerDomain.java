/*
 * Extends the core company server domain with this project's entity registrations, row-level
 * permission checks, query builder parts and company name helpers. Each initialize method first
 * runs the parent version and then changes what it registered, so the project registrations
 * replace or add to the core ones. The domain support defaults to LcmCompanyDomainSupport and has
 * to implement ILcmCompanyDomain, because getDomainSupport casts to it and the name, id and role
 * overrides at the end delegate to it. The nested row-level constraint limits which companies a
 * query returns according to the caller's permission level.
 */
package ch.local.crm.server.company;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.orm.BsiXAuszahlungen;
import ch.local.crm.server.persistence.orm.BsiXBankInformation;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXCompanyCompany;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety;
import ch.local.crm.server.persistence.orm.BsiXIban;
import ch.local.crm.server.persistence.orm.BsiXJoinSelection;
import ch.local.crm.server.persistence.orm.BsiXSelection;
import ch.local.crm.shared.company.CreateCompanyPermission;
import ch.local.crm.shared.company.ILcmCompanyDomain;
import ch.local.crm.shared.company.LcmCompanyDomainSupport;
import ch.local.crm.shared.company.ReadCompanyPermission;
import ch.local.crm.shared.company.UpdateCompanyPermission;
import ch.local.crm.shared.company.UpdateLcmKAMCompanyPermission;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.CompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

@Priority(2000)
public class LcmCompanyServerDomain extends CompanyServerDomain implements ILcmCompanyServerDomain {

  public LcmCompanyServerDomain() {
    this(new LcmCompanyDomainSupport());
  }

  /**
   * Any ICompanyDomain is accepted here, but one that does not implement ILcmCompanyDomain makes
   * getDomainSupport throw ClassCastException on first use.
   */
  protected LcmCompanyServerDomain(ICompanyDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ILcmCompanyDomain getDomainSupport() {
    return (ILcmCompanyDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // The parent registrations run first. The BsiXCompany entry below is also registered under the
    // BsiCompany type and gets partitioning by partitionUid and the BsiXCompanyRowLevelConstraint.
    super.initializeJPAEntities();

    // overwrite default handling of entities
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXCompany.class)
            .addRegistrationType(BsiCompany.class)
            .accessCheckDefault()
            .partitionByProperty("partitionUid")
            .rowLevelConstraint(new BsiXCompanyRowLevelConstraint())
            .build());

    // Company persons are partitioned through their company key and carry no row-level constraint
    // of their own.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiCompanyPerson.class)
            .accessCheckDefault()
            .partitionByCompanyKey("companyKey")
            .noRowLevelConstraint()
            .build());

    // The selection, join selection and variety entities are checked by the default access check
    // only, with neither partition nor row-level constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXSelection.class)
            .accessCheckDefault()
            .noRowLevelConstraint()
            .noPartition()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXJoinSelection.class)
            .accessCheckDefault()
            .noRowLevelConstraint()
            .noPartition()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXCompanyVariety.class)
            .accessCheckDefault()
            .noRowLevelConstraint()
            .noPartition()
            .build());

    // Company-company relations are partitioned by companyKey and filtered by the inherited
    // BsiCompanyCompanyRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXCompanyCompany.class)
            .accessCheckDefault()
            .partitionByProperty("companyKey")
            .rowLevelConstraint(new BsiCompanyCompanyRowLevelConstraint())
            .build());

    // Unlike the entries above, the bank information, BsiXIban and BsiXAuszahlungen entries call
    // no accessCheckDefault() and have neither partition nor row-level constraint.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXBankInformation.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXIban.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());

    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXAuszahlungen.class)
            .noPartition()
            .noRowLevelConstraint()
            .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
    // Create is checked at SELECT against the userKey attribute, while read and update check the
    // companyKey attribute at SELECT and UPDATE.
    easyRegisterRowLevelPermissionCheck(CreateCompanyPermission.class, RowLevelAccessType.SELECT, "userKey");
    easyRegisterRowLevelPermissionCheck(ReadCompanyPermission.class, RowLevelAccessType.SELECT, "companyKey");
    easyRegisterRowLevelPermissionCheck(UpdateCompanyPermission.class, RowLevelAccessType.UPDATE, "companyKey");
    // Full level 100 always permits. Otherwise the company is loaded and update is refused only
    // while its advisory status is advised by KAM field sales. The status is compared by value
    // with equals, so any equal Uid instance matches.
    ServerDomainRegistry.registerRowLevelPermissionCheck(
        UpdateLcmKAMCompanyPermission.class,
        new IRowLevelPermissionEvaluator<UpdateLcmKAMCompanyPermission>() {
          @Override
          public Boolean evaluate(UpdateLcmKAMCompanyPermission permission) throws ProcessingException {
            // The level is read for the current partition only. Any value other than 100,
            // including lower granted levels, falls through to the check on the company's status.
            int permissionLevel = CoreAccess.getLevel(UpdateLcmKAMCompanyPermission.class, PartitionUid.get()).getValue();
            if (permissionLevel == 100) {
              return Boolean.TRUE;
            }
            BsiXCompany company = JPA.get(BsiXCompany.class, permission.getCompanyKey());
            if (LcmAdvisoryStatusCodeType.AdvisedByKamFieldsalesCode.UID.equals(company.getAdvisoryStatusUid())) {
              return Boolean.FALSE;
            }
            return Boolean.TRUE;
          }
        });
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Six core builder parts are removed after the parent has registered them. Every nested class
    // declared in LcmCompanyBuilderParts is then registered in their place; getDeclaredClasses
    // returns these in no specified order and includes non-public ones.
    ServerDomainRegistry.unregisterBuilderParts(
        CompanyBuilderParts.CompanyOwnFieldPart.class,
        CompanyBuilderParts.CompanyNameFieldPart.class,
        CompanyBuilderParts.AddressFormPart.class,
        CompanyBuilderParts.CompanyEntityPart.class,
        CompanyBuilderParts.CompanyKeywordsFieldPart.class,
        CompanyBuilderParts.CompanySegmentationAttributePart.class);
    ServerDomainRegistry.registerBuilderParts(LcmCompanyBuilderParts.class.getDeclaredClasses());
  }

  /**
   * Used as the row-level constraint of BsiXCompany in initializeJPAEntities.
   */
  public static class BsiXCompanyRowLevelConstraint extends BsiCompanyRowLevelConstraint {
    /**
     * A row passes if its key is 0, or if the caller's level for that company is 100, or 30 with
     * the own-OU condition met, or 10 with the own-company condition met. Any other level yields
     * 0, which filters the row out. For example, a level-30 user does not see a company that fails
     * the OU condition, even if the own-company condition holds. The table alias argument is
     * ignored.
     */
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAliasUnused, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return QL.or(
          QL.eq(keyAttribute, 0L),
          QL.eq(
              1L,
              QL
                  .caseWhen(RowLevelUtility.helper().permissionLevelByCompanyKey(keyAttribute, partitionUidAttribute, permissionName))
                  .when(100L, 1L)
                  .when(30L, QL.caseWhen().when(LcmRowLevelUtility.helper().ownOuCompanyCondition(keyAttribute), 1L).otherwise(0L))
                  .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownCompanyCondition(keyAttribute), 1L).otherwise(0L))
                  .otherwise(0L)));
    }
  }

  /**
   * Returns an SQL expression, not a value. name1 to name3 are joined with newlines and trailing
   * newlines are trimmed, so Alpha with empty name2 and name3 gives Alpha, while an empty name2
   * before a set name3 keeps the blank middle line. The bind values go into the given binds, which
   * must be the ones applied to the query that uses this expression.
   */
  public String getCompanyNameMultiLined(BsiCompany_aliased company, CoreBinds binds) {
    return QL.rtrim(binds.setString("\n"), QL.castString(binds.printf("%s\n%s\n%s", company.name1, company.name2, company.name3)));
  }

  /**
   * This and the five overrides after it pass straight through to the domain support, so their
   * results depend only on the object given to the constructor.
   */
  @Override
  public String getCompanyName1(String companyName) {
    return getDomainSupport().getCompanyName1(companyName);
  }

  @Override
  public String getCompanyName2(String companyName) {
    return getDomainSupport().getCompanyName2(companyName);
  }

  @Override
  public String getCompanyName3(String companyName) {
    return getDomainSupport().getCompanyName3(companyName);
  }

  @Override
  public String getNormalizedFederalCompanyId(String federalCompanyId) {
    return getDomainSupport().getNormalizedFederalCompanyId(federalCompanyId);
  }

  @Override
  public String getFormattedFederalCompanyId(String federalCompanyId) {
    return getDomainSupport().getFormattedFederalCompanyId(federalCompanyId);
  }

  @Override
  public Uid[] getCompanyPersonRoleCodeUids(Boolean useForDisplayName) {
    return getDomainSupport().getCompanyPersonRoleCodeUids(useForDisplayName);
  }
}
