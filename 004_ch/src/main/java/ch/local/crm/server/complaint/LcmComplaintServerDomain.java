/*
 * Registers the complaint domain with the server: its query builder parts, its JPA entities with
 * their partition and row-level constraint settings, row-level permission checks for update and
 * delete, and two domain adapters. The builder-part, entity and permission-check initializers each
 * call their superclass version before adding their own registrations. Only the main complaint
 * entity gets a row-level constraint. That constraint turns the caller's permission level into an
 * SQL condition that grants every row, rows matched through the OU helper conditions, rows matched
 * through the own-user conditions, or nothing.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.orm.BsiXCaseComplaint;
import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.persistence.orm.BsiXComplaintCommunication;
import ch.local.crm.server.persistence.orm.BsiXComplaintSolution;
import ch.local.crm.server.persistence.orm.BsiXComplaint_aliased;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCategoryProductType;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCause;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCauseCauser;
import ch.local.crm.shared.complaint.DeleteLcmComplaintPermission;
import ch.local.crm.shared.complaint.ILcmComplaintDomain;
import ch.local.crm.shared.complaint.LcmComplaintDomainSupport;
import ch.local.crm.shared.complaint.UpdateLcmComplaintPermission;

import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class LcmComplaintServerDomain extends AbstractServerDomain implements ILcmComplaintServerDomain {

    /**
     * Constraint attached to the complaint entity, tied to the update and delete permission
     * classes that are also used for the permission checks registered further down.
     */
    protected static class BsiXComplaintRowLevelConstraint extends AbstractRowLevelConstraint {

        public BsiXComplaintRowLevelConstraint() {
            super(BsiXComplaint.class, null, UpdateLcmComplaintPermission.class, DeleteLcmComplaintPermission.class);
        }

        @Override
        protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
            // Without a permission name, no condition is built and null is returned.
            if (permissionName == null) {
                return null;
            }
            // The table is aliased with the caller's alias, so the conditions refer to the row of
            // the outer query.
            BsiXComplaint_aliased complaint = new BsiXComplaint_aliased(tableAlias);

            // A row passes only if the outer CASE yields 1. Level 100 always gives 1. Level 30
            // gives 1 if any of the OU conditions on responsible user, person or company holds,
            // and level 10 gives 1 if any of the own-user, own-person or own-company conditions
            // holds. Every other level gives 0. For example, at level 30 a complaint whose person
            // satisfies ownOuPersonCondition evaluates to 1 and is visible. At level 20 the
            // otherwise branch gives 0 and the row is hidden.
            return QL.and(
                    QL.eq(1L,
                            QL.caseWhen(
                                    RowLevelUtility.helper().permissionLevelByPartitionUid("1", permissionName))
                                .when(100L, 1L)
                                .when(30L,
                                        QL.caseWhen()
                                            .when(
                                                    QL.or(
                                                            LcmRowLevelUtility.helper().ownOuCondition(complaint.responsibleUser),
                                                            LcmRowLevelUtility.helper().ownOuPersonCondition(complaint.person),
                                                            LcmRowLevelUtility.helper().ownOuCompanyCondition(complaint.company)
                                                    ), 1L)
                                            .otherwise(0L))
                                .when(10L,
                                        QL.caseWhen()
                                            .when(
                                                    QL.or(
                                                            RowLevelUtility.helper().ownUserCondition(complaint.responsibleUser),
                                                            RowLevelUtility.helper().ownPersonCondition(complaint.person),
                                                           RowLevelUtility.helper().ownCompanyCondition(complaint.company)
                                                    ), 1L)
                                            .otherwise(0L))
                                .otherwise(0L)
                )
            );
        }
    }

    /**
     * The public constructor uses the standard domain support, and the protected one lets a
     * subclass pass another ILcmComplaintDomain.
     */
    public LcmComplaintServerDomain() {
        this(new LcmComplaintDomainSupport());
    }

    protected LcmComplaintServerDomain(ILcmComplaintDomain domainSupport) {
        super(domainSupport);
    }

    @Override
    protected void initializeQueryBuilder() {
        super.initializeQueryBuilder();
        // getDeclaredClasses returns every member class of the two parts holders, so a new nested
        // builder part is registered without any change here.
        ServerDomainRegistry.registerBuilderParts(LcmComplaintBuilderParts.class.getDeclaredClasses());
        ServerDomainRegistry.registerBuilderParts(LcmComplaintSolutionBuilderParts.class.getDeclaredClasses());
    }

    @Override
    protected void initializeJPAEntities() {
        super.initializeJPAEntities();

        // This is the only entity registered with a custom row-level constraint; it also takes the
        // default access check.
        ServerDomainRegistry.registerJPAEntity(
                new JPAEntityRegistrationBuilder(BsiXComplaint.class)
                .noPartition()
                .addRegistrationType(BsiXComplaint.class)
                .rowLevelConstraint(new BsiXComplaintRowLevelConstraint())
                .accessCheckDefault()
                .build()
         );

         // The list and change entities both list their own class as a registration type and carry
         // no partition or row-level constraint.
         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXComplaintList.class)
                 .noPartition()
                 .addRegistrationType(BsiXComplaintList.class)
                 .noRowLevelConstraint()
                 .build()
         );

         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXComplaintChange.class)
                 .noPartition()
                 .addRegistrationType(BsiXComplaintChange.class)
                 .noRowLevelConstraint()
                 .build()
         );

         // The case link takes the default access check but has no row-level constraint.
         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXCaseComplaint.class)
                 .accessCheckDefault()
                 .noPartition()
                 .noRowLevelConstraint()
                 .build()
         );

         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXComplaintSolution.class)
                 .noPartition()
                 .noRowLevelConstraint()
                 .build()
         );

         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXComplaintCommunication.class)
                 .noPartition()
                 .noRowLevelConstraint()
                 .build()
         );

         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXUcComplaintCategoryProductType.class)
                 .noPartition()
                 .noRowLevelConstraint()
                 .build()
         );

         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXUcComplaintCauseCauser.class)
                 .noPartition()
                 .noRowLevelConstraint()
                 .build()
         );

         // The cause entity is the only one here that is partitioned, and it is partitioned by its
         // "key" property.
         ServerDomainRegistry.registerJPAEntity(
                 new JPAEntityRegistrationBuilder(BsiXUcComplaintCause.class)
                 .partitionByUidProperty("key")
                 .noRowLevelConstraint()
                 .build()
         );

    }

    @Override
    protected void initializeRowLevelPermissionChecks() {
        super.initializeRowLevelPermissionChecks();
        // Both checks identify the row through the "complaintKey" property and use the same
        // permission classes as the row-level constraint's constructor.
        easyRegisterRowLevelPermissionCheck(UpdateLcmComplaintPermission.class, RowLevelAccessType.UPDATE, "complaintKey");
        easyRegisterRowLevelPermissionCheck(DeleteLcmComplaintPermission.class, RowLevelAccessType.DELETE, "complaintKey");
    }

    @Override
    protected void initializeAdapters() {
        // Registers the time machine and attribute adapters for the complaint domain by class.
        DomainRegistry.registerAdapter(LcmComplaintTimemachineServerDomainAdapter.class);
        DomainRegistry.registerAdapter(LcmComplaintAttributeServerDomainAdapter.class);
    }

}
