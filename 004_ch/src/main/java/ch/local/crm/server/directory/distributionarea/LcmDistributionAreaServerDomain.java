/*
 * Registers the distribution-area pieces with the server: query-builder parts, the code transfer
 * handler, two JPA entities, and a row-level evaluator for ReadLcmCustomerBaseDetailPermission.
 * The code entity is registered with no partition and no row-level constraint. The customer-base
 * entity gets the default access check plus BsiXCustomerBaseRowLevelConstraint, which builds a SQL
 * condition from the caller's permission level and their sales structures. The evaluator answers a
 * single permission instance, running a lookup query only for the OWN level.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerBase;
import ch.local.crm.server.persistence.orm.BsiXCustomerBase_aliased;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.server.sales.BsiXUcStructureSales_aliased;
import ch.local.crm.shared.directory.distributionarea.ILcmDistributionAreaDomain;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeType;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaDomainSupport;
import ch.local.crm.shared.directory.distributionarea.ReadLcmCustomerBaseDetailPermission;
import ch.local.crm.shared.directory.distributionarea.ReadLcmCustomerBasePermission;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserSubstitute_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class LcmDistributionAreaServerDomain extends AbstractServerDomain implements ILcmDistributionAreaServerDomain {

  /**
   * Uses LcmDistributionAreaDomainSupport by default, while the protected constructor lets a
   * subclass pass another ILcmDistributionAreaDomain.
   */
  public LcmDistributionAreaServerDomain() {
    this(new LcmDistributionAreaDomainSupport());
  }

  protected LcmDistributionAreaServerDomain(ILcmDistributionAreaDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ILcmDistributionAreaDomain getDomainSupport() {
    // Both constructors pass an ILcmDistributionAreaDomain to super, so the cast matches what was
    // handed in.
    return (ILcmDistributionAreaDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // Register entity Part classes
    ServerDomainRegistry.registerBuilderParts(LcmDistributionAreaBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    // Configuration transfer of LcmDistributionAreaCodeType items goes through
    // LcmDistributionAreaCodeTransferHandler.
    ServerDomainRegistry.registerCodeTransferHandler(LcmDistributionAreaCodeType.class, LcmDistributionAreaCodeTransferHandler.class);
  }

  @Override
  protected void initializeJPAEntities() {
    // The code table is registered without partition and without a row-level constraint, so no row
    // filter is attached to it.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXUcDistributionArea.class)
        .noPartition()
        .addRegistrationType(BsiXUcDistributionArea.class)
        .noRowLevelConstraint()
        .build());
    // Customer-base rows get the default access check plus the row-level condition built in
    // BsiXCustomerBaseRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCustomerBase.class)
        .noPartition()
        .accessCheckDefault()
        .rowLevelConstraint(new BsiXCustomerBaseRowLevelConstraint())
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    // Decides per permission instance. A missing distribution area or level NONE gives false,
    // level OWN runs the lookup query, and any other level gives true with no query.
    ServerDomainRegistry.registerRowLevelPermissionCheck(ReadLcmCustomerBaseDetailPermission.class, new IRowLevelPermissionEvaluator<ReadLcmCustomerBaseDetailPermission>() {
      @Override
      public Boolean evaluate(ReadLcmCustomerBaseDetailPermission p) throws ProcessingException {
        if (p.getDistributionAreaUid() == null) {
          return false;
        }
        // The level is looked up for the permission's class in the current partition, not read
        // from the instance.
        final IPermissionLevel level = CoreAccess.getLevel(p.getClass(), PartitionUid.get());
        if (level == IPermissionLevel.NONE) {
          return false;
        }
        if (level == IPermissionLevel.OWN) {
          // Every bind value set through binds is applied to the query by applyQueryParameters
          // below.
          LcmBinds binds = new LcmBinds();
          BsiXCity_aliased c = new BsiXCity_aliased("c");
          BsiUserSubstitute_aliased s = new BsiUserSubstitute_aliased("s");
          BsiXUcStructureSales_aliased ssf = new BsiXUcStructureSales_aliased("ssf");
          BsiXStructureSales_aliased ss = new BsiXStructureSales_aliased("ss");

          // a city of the distribution area must belong to a sales structure of the calling user or a user they substitute
          Object row = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
              QL.select("1")
                  .from(c.TABLE)
                  .where(
                      QL.eq(c.distributionAreaUid, binds.setUid(p.getDistributionAreaUid())),
                      QL.in(c.structureSalesUid,
                          QL.select(ssf.key)
                              .from(ssf.TABLE)
                              .where(
                                  QL.in(ssf.userKey,
                                      QL.select(binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
                                          .from("BsiDual")
                                          .unionSelect(s.userKey)
                                          .from(s.TABLE)
                                          .where(QL.eq(s.substituteUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                                  )
                              )
                              .unionAllSelect(ss.key)
                              .from(ss.TABLE)
                              .where(QL.in(ss.leader,
                                  QL.select(binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
                                      .from("BsiDual")
                                      .unionSelect(s.userKey)
                                      .from(s.TABLE)
                                      .where(QL.eq(s.substituteUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                              )
                              )
                              .unionAllSelect(ss.key)
                              .from(ss.TABLE)
                              .where(QL.in(ss.director,
                                  QL.select(binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
                                      .from("BsiDual")
                                      .unionSelect(s.userKey)
                                      .from(s.TABLE)
                                      .where(QL.eq(s.substituteUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                              )
                              )
                      )
                  )
          ))
              .uniqueResult();

          // Any returned row means at least one matching city exists, which grants access.
          if (row != null) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          // Reached for every level other than NONE and OWN, and grants access without querying.
          return true;
        }
      }
    });

  }

  /* ### Row Level Constraints ### */
  protected static class BsiXCustomerBaseRowLevelConstraint extends AbstractRowLevelConstraint {

    /**
     * Guards BsiXCustomerBase rows with ReadLcmCustomerBasePermission and passes null for the two
     * remaining arguments.
     */
    public BsiXCustomerBaseRowLevelConstraint() {
      super(BsiXCustomerBase.class, ReadLcmCustomerBasePermission.class, null, null);
    }

    /**
     * Delegates unchanged to createImpl.
     */
    protected QL.ICondition createWrappedImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return createImpl(accessType, tableAlias, keyAttribute, partitionUidAttribute, permissionName);
    }

    /**
     * For SELECT, a row passes only if the case expression yields 1. A permission level of 100
     * gives 1 for every row, a level of 10 runs the nested checks, and any other level gives 0.
     * For example, at level 10, a customer whose director is also the director of a 128618
     * structure belonging to the caller yields 1 and is visible. The caller is referenced by the
     * named bind :callingUser.userNr in raw strings, not by typed binds as in the evaluator.
     */
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiXCustomerBase_aliased c = new BsiXCustomerBase_aliased(tableAlias);

      if (accessType == RowLevelAccessType.SELECT) {
        return QL.eq(1L,
            QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid("1", permissionName))
                .when(100L, 1L)
                .when(10L,
                    QL.caseWhen()
                        .when(
                            QL.and(
                                // customer has a director and the calling user (or a user they substitute) has sales function 128617
                                QL.ne(c.directorUserKey, QL.NULL_KEY),
                                QL.exists(QL.select("1")
                                    .from("BsiXStructureSales")
                                    .where(
                                        QL.eq("fieldSalesFunction", "128617"),
                                        QL.in("userKey", QL.select(":callingUser.userNr")
                                            .from("BsiDual")

                                            .unionSelect("userKey")
                                            .from("BsiUserSubstitute")
                                            .where(QL.eq("substituteUserKey", ":callingUser.userNr"))
                                        )
                                    )
                                )
                            ), 1L)

                        .when(
                            QL.and(
                                // customer's director is the director of a sales structure with function 128618 of the calling user (or a user they substitute)
                                QL.ne(c.directorUserKey, QL.NULL_KEY),
                                QL.in(c.directorUserKey, QL.select("director").from("BsiXStructureSales").
                                    where(QL.eq("fieldSalesFunction", "128618"),
                                        QL.in("userKey", QL.select(":callingUser.userNr")
                                            .from("BsiDual")
                                            .unionSelect("userKey")
                                            .from("BsiUserSubstitute")
                                            .where(QL.eq("substituteUserKey", ":callingUser.userNr"))
                                        )
                                    )
                                )
                            ), 1L)
                        .otherwise(0L)
                )
                .otherwise(0L)
        );
      }
      // Any access type other than SELECT gets 1 = 0, which matches no row.
      return QL.eq(1L, 0L);
    }
  }

}
