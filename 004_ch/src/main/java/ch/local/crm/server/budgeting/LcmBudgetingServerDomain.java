/*
 * Registers the budgeting domain with the server: a code transfer handler for the budgeting period
 * code type, and the budgeting JPA entities with their partition and row-level settings. It also
 * registers the builder parts nested in two builder-part classes and row-level permission checks
 * on two key attributes. Most entities are registered without a row-level constraint; the
 * budgeting company and reference growth entities get the constraints defined below. Both
 * constraints map the caller's permission level to a condition on the row's sales uid.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.shared.budgeting.DeleteBudgetingPeriodSalesPermission;
import ch.local.crm.shared.budgeting.ILcmBudgetingDomain;
import ch.local.crm.shared.budgeting.LcmBudgetingDomainSupport;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeType;
import ch.local.crm.shared.budgeting.ReadBudgetingPeriodSalesPermission;
import ch.local.crm.shared.budgeting.ReadLcmBudgetingPeriodProductSalesPermission;
import ch.local.crm.shared.budgeting.UpdateBudgetingPeriodSalesPermission;
import ch.local.crm.shared.budgeting.UpdateLcmBudgetingPeriodProductSalesPermission;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

@Priority(2000)
public class LcmBudgetingServerDomain extends AbstractServerDomain implements ILcmBudgetingServerDomain {

  /**
   * Default constructor uses LcmBudgetingDomainSupport as domain support.
   */
  public LcmBudgetingServerDomain() {
    this(new LcmBudgetingDomainSupport());
  }

  /**
   * Lets a subclass pass another ILcmBudgetingDomain implementation.
   */
  protected LcmBudgetingServerDomain(ILcmBudgetingDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmBudgetingDomain getDomainSupport() {
    // The constructors hand super only an ILcmBudgetingDomain, which this cast relies on.
    return (ILcmBudgetingDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeAdapters() {
    ServerDomainRegistry.registerCodeTransferHandler(LcmBudgetingPeriodCodeType.class, LcmBudgetingPeriodCodeTransferHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXUcBudgetingPeriod.class)
            .noRowLevelConstraint()
            .build()
        );
    // Unlike the other entities, reference growth rows are registered without partition, with the
    // default access check and with a row-level constraint on their sales uid.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXBudgetingPeriodReferenceGrowth.class)
            .noPartition()
            .rowLevelConstraint(new BsiXBudgetingPeriodReferenceGrowthRowLevelConstraint())
            .accessCheckDefault()
            .build()
        );
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXUcBudgetingPeriodReference.class)
            .noRowLevelConstraint()
            .build()
        );
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXBudgetingPotential.class)
            .noRowLevelConstraint()
            .build()
        );
    // Budgeting company rows get the company row-level constraint defined below.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXBudgetingCompany.class)
            .rowLevelConstraint(new BsiXBudgetingCompanyRowLevelConstraint())
            .build()
        );
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder(BsiXBudgetingPeriodReferenceGrowthChange.class)
            .noRowLevelConstraint()
            .build()
        );
  }

  @Override
  protected void initializeQueryBuilder() {
    // getDeclaredClasses registers every nested class of each builder-part holder, so a new nested
    // part class is picked up without another registration here.
    ServerDomainRegistry.registerBuilderParts(LcmBudgetingPeriodBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(LcmBudgetingPeriodCompanyDataBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // The sales permissions check the budgetingPeriodSalesGrowthKey attribute, while the product
    // sales update permission checks budgetingPeriodReferenceGrowthKey.
    easyRegisterRowLevelPermissionCheck(ReadBudgetingPeriodSalesPermission.class, RowLevelAccessType.SELECT, "budgetingPeriodSalesGrowthKey");
    easyRegisterRowLevelPermissionCheck(UpdateBudgetingPeriodSalesPermission.class, RowLevelAccessType.UPDATE, "budgetingPeriodSalesGrowthKey");
    easyRegisterRowLevelPermissionCheck(DeleteBudgetingPeriodSalesPermission.class, RowLevelAccessType.UPDATE, "budgetingPeriodSalesGrowthKey");
    easyRegisterRowLevelPermissionCheck(UpdateLcmBudgetingPeriodProductSalesPermission.class, RowLevelAccessType.UPDATE, "budgetingPeriodReferenceGrowthKey");
  }

  /**
   * The super call names BsiXBudgetingCompany as the entity, and createImpl builds its condition
   * on budgeting company columns through the given alias.
   */
  protected static class BsiXBudgetingCompanyRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiXBudgetingCompanyRowLevelConstraint() {
      super(BsiXBudgetingCompany.class,
          ReadBudgetingPeriodSalesPermission.class,
          UpdateBudgetingPeriodSalesPermission.class,
          DeleteBudgetingPeriodSalesPermission.class);
    }

    /**
     * The outer CASE switches on the permission level for partition "1": 100 grants every row, 30
     * rows matching ownOuSalesUidCondition, 10 rows matching ownSalesUidCondition and 5 rows
     * matching ownSubordinatesSalesUidCondition. Any other level grants none. Each branch yields 1
     * or 0 and the row passes only when that equals 1; with level 10 and a row whose salesUid
     * fails ownSalesUidCondition the CASE gives 0, so the row is hidden.
     */
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // Columns are resolved through the alias passed in, so the condition refers to the table
      // instance being filtered.
      BsiXBudgetingCompany_aliased budgetingCompany = new BsiXBudgetingCompany_aliased(tableAlias);

      return QL.and(
          QL.eq(1L,
              QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid("1", permissionName))
                  .when(100L, 1L)
                  .when(30L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownOuSalesUidCondition(budgetingCompany.salesUid), 1L)
                          .otherwise(0L))
                  .when(10L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownSalesUidCondition(budgetingCompany.salesUid), 1L)
                          .otherwise(0L))
                  .when(5L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownSubordinatesSalesUidCondition(budgetingCompany.salesUid), 1L)
                          .otherwise(0L))
                  .otherwise(0L)
              )
          );
    }
  }

  /**
   * Same mapping from permission level to condition as the company constraint, applied to the
   * growth table's salesUid; the growth entity registration above attaches it.
   */
  protected static class BsiXBudgetingPeriodReferenceGrowthRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiXBudgetingPeriodReferenceGrowthRowLevelConstraint() {
      super(BsiXBudgetingPeriodReferenceGrowth.class,
          ReadLcmBudgetingPeriodProductSalesPermission.class,
          UpdateLcmBudgetingPeriodProductSalesPermission.class,
          UpdateLcmBudgetingPeriodProductSalesPermission.class);
    }

    /**
     * Example: level 30 keeps a growth row only when ownOuSalesUidCondition holds for its
     * salesUid, while level 100 keeps every row without looking at the sales uid.
     */
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiXBudgetingPeriodReferenceGrowth_aliased budgetingPeriodReference = new BsiXBudgetingPeriodReferenceGrowth_aliased(tableAlias);

      return QL.and(
          QL.eq(1L,
              QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid("1", permissionName))
                  .when(100L, 1L)
                  .when(30L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownOuSalesUidCondition(budgetingPeriodReference.salesUid), 1L)
                          .otherwise(0L))
                  .when(10L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownSalesUidCondition(budgetingPeriodReference.salesUid), 1L)
                          .otherwise(0L))
                  .when(5L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownSubordinatesSalesUidCondition(budgetingPeriodReference.salesUid), 1L)
                          .otherwise(0L))
                  .otherwise(0L)
              )
          );
    }
  }

}
