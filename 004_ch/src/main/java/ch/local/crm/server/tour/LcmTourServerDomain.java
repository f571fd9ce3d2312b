/*
 * Registers the tour domain with the server domain framework: its query builder parts, the two JPA
 * entities and the row-level permission checks. Read, update and delete rights on a tour are
 * resolved by its tour key. Create rights depend on the permission level: 100 grants, 30 grants
 * only for the user's own sales unit, any other level denies. BsiXTourRowLevelConstraint applies
 * the same level rule as an SQL condition when tour rows are read, updated or deleted.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.tour.CreateLcmTourPermission;
import ch.local.crm.shared.tour.DeleteLcmTourPermission;
import ch.local.crm.shared.tour.ILcmTourDomain;
import ch.local.crm.shared.tour.LcmTourDomainSupport;
import ch.local.crm.shared.tour.ReadLcmTourPermission;
import ch.local.crm.shared.tour.UpdateLcmTourPermission;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

@Priority(2000)
public class LcmTourServerDomain extends AbstractServerDomain implements ILcmTourServerDomain {

  /**
   * The default constructor wraps a new LcmTourDomainSupport.
   */
  public LcmTourServerDomain() {
    this(new LcmTourDomainSupport());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(LcmTourBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    // Only the tour table gets a row-level constraint; the mapping table is registered without
    // one, and neither is partitioned.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXTour.class)
        .accessCheckDefault()
        .noPartition()
        .rowLevelConstraint(new BsiXTourRowLevelConstraint())
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXTourMapping.class)
        .accessCheckDefault()
        .noRowLevelConstraint()
        .noPartition()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Each check is tied to one access type and looks the row up through the tourKey attribute.
    easyRegisterRowLevelPermissionCheck(ReadLcmTourPermission.class, RowLevelAccessType.SELECT, "tourKey");
    easyRegisterRowLevelPermissionCheck(UpdateLcmTourPermission.class, RowLevelAccessType.UPDATE, "tourKey");
    easyRegisterRowLevelPermissionCheck(DeleteLcmTourPermission.class, RowLevelAccessType.DELETE, "tourKey");

    ServerDomainRegistry.registerRowLevelPermissionCheck(CreateLcmTourPermission.class, new IRowLevelPermissionEvaluator<CreateLcmTourPermission>() {
      @Override
      public Boolean evaluate(CreateLcmTourPermission permission) throws ProcessingException {
        // The level is read for the current partition, and the switch on its value decides the
        // result.
        switch (CoreAccess.getLevel(CreateLcmTourPermission.class, PartitionUid.get()).getValue()) {
          case 100:
            return true;
          case 30:
            LcmBinds binds = new LcmBinds();
            // Selects a constant from BsiDual under the own-sales-unit condition bound to the
            // permission's structure sales uid; any row found grants the right.
            if (binds.applyQueryParameters(JPA.createSQL92Query(QL.select("1").from("BsiDual").where(LcmRowLevelUtility.helper().ownOuSalesUidCondition(binds.setUid(permission.getStructureSalesUid()))))).uniqueResult() != null) {
              return true;
            }
            else {
              return false;
            }
          // Levels other than 100 and 30 deny creation.
          default:
            return false;
        }
      }
    });

  }

  protected LcmTourServerDomain(ILcmTourDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmTourDomain getDomainSupport() {
    // Narrows to ILcmTourDomain, the type both constructors pass to super.
    return (ILcmTourDomain) super.getDomainSupport();
  }

  /**
   * Restricts rows of BsiXTour for the read, update and delete permissions.
   */
  protected static class BsiXTourRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiXTourRowLevelConstraint() {
      super(BsiXTour.class,
          ReadLcmTourPermission.class,
          UpdateLcmTourPermission.class,
          DeleteLcmTourPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased entity makes the condition refer to the alias the surrounding query uses for
      // the tour table.
      final BsiXTour_aliased tour = new BsiXTour_aliased(tableAlias);

      // The condition is 1 = CASE on the level: 100 gives 1, 30 gives 1 only if the row's
      // structureSalesUid meets the own-sales-unit condition, any other level gives 0. For
      // example, at level 30 a tour of another unit yields 1 = 0, so that row is filtered out.
      return QL.and(
          // level 100 grants access, level 30 only for the own structure sales
          QL.eq(
              1L,
              QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid(String.valueOf(1), permissionName))
                  .when(100L, 1L)
                  .when(30L,
                      QL.caseWhen()
                          .when(LcmRowLevelUtility.helper().ownOuSalesUidCondition(tour.structureSalesUid), 1L)
                          .otherwise(0L))
                  .otherwise(0L)));
    }

  }

}
