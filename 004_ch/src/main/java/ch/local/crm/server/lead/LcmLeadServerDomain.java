/*
 * Registers the lead domain with the server: its query builder parts, a timemachine adapter, the
 * JPA entities for leads, lead contracts and lead changes, and the row-level permission checks.
 * Access to a lead depends on a permission level for the partition. Level 100 grants everything
 * and level 0 grants nothing. At level 10 the Java check admits the current user and their
 * substitutes, and level 30 adds the region leader, the region director and the sales structure.
 * The same levels appear twice: as Java evaluators that judge a single permission object, and as
 * an SQL condition that filters lead rows in queries.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.persistence.orm.BsiXLeadChange;
import ch.local.crm.server.persistence.orm.BsiXLeadContract;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.CreateLcmLeadPermission;
import ch.local.crm.shared.lead.DeleteLcmLeadPermission;
import ch.local.crm.shared.lead.ILcmLeadDomain;
import ch.local.crm.shared.lead.LcmLeadDomainSupport;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.ReadLcmLeadPermission;
import ch.local.crm.shared.lead.UpdateLcmLeadPermission;
import ch.local.crm.shared.lead.UpdateLcmLeadResponsiblePermission;
import ch.local.crm.shared.lead.UpdateLcmLostLeadPermission;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmLeadServerDomain extends AbstractServerDomain implements ILcmLeadServerDomain {

  /**
   * Uses the default lead domain support; the protected constructor lets a subclass supply another
   * ILcmLeadDomain.
   */
  public LcmLeadServerDomain() {
    this(new LcmLeadDomainSupport());
  }

  protected LcmLeadServerDomain(ILcmLeadDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmLeadDomain getDomainSupport() {
    // The cast holds because both constructors hand an ILcmLeadDomain to the superclass.
    return (ILcmLeadDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    // Every member class declared inside LcmLeadBuilderParts is registered as a query builder
    // part, so adding a nested class there is enough to register it.
    ServerDomainRegistry.registerBuilderParts(LcmLeadBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
    // Calls super first so the base domain's adapters stay registered, then adds the timemachine
    // adapter that keeps the lead change history.
    DomainRegistry.registerAdapter(LcmLeadTimemachineServerDomainAdapter.class);
  }

  @Override
  protected void initializeJPAEntities() {
    // Only the lead table gets a row-level constraint and the default access check; contract and
    // change rows are registered without partition and without constraint, so queries on them are
    // not filtered by lead permissions.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXLead>(BsiXLead.class)
        .noPartition()
        .addRegistrationType(BsiXLead.class)
        .rowLevelConstraint(new BsiXLeadRowLevelConstraint())
        .accessCheckDefault()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXLeadContract>(BsiXLeadContract.class)
        .noPartition()
        .addRegistrationType(BsiXLeadContract.class)
        .noRowLevelConstraint()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiXLeadChange>(BsiXLeadChange.class)
        .noPartition()
        .addRegistrationType(BsiXLeadChange.class)
        .noRowLevelConstraint()
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // Read and update use the generic registration for the select and update access types, with
    // "leadKey" given as the key name.
    easyRegisterRowLevelPermissionCheck(ReadLcmLeadPermission.class, RowLevelAccessType.SELECT,
        "leadKey");

    easyRegisterRowLevelPermissionCheck(UpdateLcmLeadPermission.class, RowLevelAccessType.UPDATE,
        "leadKey");

    // A lead being created has no stored row yet, so the check goes by the responsible user
    // carried in the permission, which selects the user-key overload.
    ServerDomainRegistry.registerRowLevelPermissionCheck(CreateLcmLeadPermission.class, new IRowLevelPermissionEvaluator<CreateLcmLeadPermission>() {
      @Override
      public Boolean evaluate(CreateLcmLeadPermission p) throws ProcessingException {
        // The level is the one granted for CreateLcmLeadPermission in the current partition, read
        // at the moment of evaluation.
        return checkLeadPermission(p.getResponsibleUserKey(), CoreAccess.getLevel(CreateLcmLeadPermission.class, PartitionUid.get()).getValue());
      }
    });

    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateLcmLostLeadPermission.class, new IRowLevelPermissionEvaluator<UpdateLcmLostLeadPermission>() {
      @Override
      public Boolean evaluate(UpdateLcmLostLeadPermission p) throws ProcessingException {
        // Lost-lead and responsible changes name an existing lead, so the lead-key overload loads
        // it to find its responsible user, region leader and region director.
        return checkLeadPermission(p.getLeadKey(), CoreAccess.getLevel(UpdateLcmLostLeadPermission.class, PartitionUid.get()).getValue());
      }
    });

    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateLcmLeadResponsiblePermission.class, new IRowLevelPermissionEvaluator<UpdateLcmLeadResponsiblePermission>() {
      @Override
      public Boolean evaluate(UpdateLcmLeadResponsiblePermission p) throws ProcessingException {
        return checkLeadPermission(p.getLeadKey(), CoreAccess.getLevel(UpdateLcmLeadResponsiblePermission.class, PartitionUid.get()).getValue());
      }
    });
  }

  private Boolean checkLeadPermission(LcmLeadKey leadKey, int permissionLevel) {
    return checkLeadPermission(leadKey, null, permissionLevel);
  }

  private Boolean checkLeadPermission(UserKey responsibleUserKey, int permissionLevel) {
    return checkLeadPermission(null, responsibleUserKey, permissionLevel);
  }

  /**
   * Each overload above passes one of leadKey and responsibleUser as null. Levels other than 0,
   * 10, 30 and 100 fall through to false, so a level of 20 is refused.
   */
  private Boolean checkLeadPermission(LcmLeadKey leadKey, UserKey responsibleUser, int permissionLevel) {

    // full permission -> all rights
    if (permissionLevel == 100) {
      return Boolean.TRUE;
    }
    // no permission -> no rights
    if (permissionLevel == 0) {
      return Boolean.FALSE;
    }

    // Leader and director are filled only from a stored lead; when the responsible user is passed
    // in, as on create, they stay null and the level 30 equals checks against them are false.
    UserKey responsibleLeader = null;
    UserKey responsibleDirector = null;

    if (responsibleUser == null) {
      BsiXLead lead = JPA.get(BsiXLead.class, leadKey);
      if (lead != null && lead.getResponsibleUserKey() != null) {
        responsibleUser = lead.getResponsibleUserKey();
        responsibleLeader = lead.getRegionLeaderUserKey();
        responsibleDirector = lead.getRegionDirectorUserKey();
      } else {
        // Returns true rather than false, so a missing lead or one without a responsible user
        // passes at any level other than 0 and 100, even at a level such as 20 that would
        // otherwise be refused.
        return Boolean.TRUE; // Edge Case: no lead or no responsible user => no permission check.
      }
    }

    UserKey currentUser = AbstractCoreServerSession.get().getUserKey();

    // minimum permission -> list of substitute users + myself
    if (permissionLevel == 10) {
      if (currentUser.equals(responsibleUser)) {
        return true;
      }

      // The list returned for the current user is searched for the lead's responsible user.
      // Example: if the list is [B, C], a lead whose responsible user is C passes and one whose
      // responsible user is D does not.
      List<UserKey> substitutes = LcmRowLevelUtility.helper().getSubstitutes(AbstractCoreServerSession.get().getUserKey());
      for (UserKey substite : substitutes) {
        if (substite.equals(responsibleUser)) {
          return true;
        }
      }
      return false;
    }

    // medium permission -> myself + region leader/director + sales structure including substitutes
    if (permissionLevel == 30) {
      // The sales-structure service is reached only when none of the three key comparisons
      // matched, because || stops at the first true operand.
      if (currentUser.equals(responsibleUser)
          || currentUser.equals(responsibleLeader) // check if currentUser is TL
          || currentUser.equals(responsibleDirector) // check if currentUser is DL
          || SERVICES.getService(ILcmFieldSalesProcessService.class).checkSalesStructureWithSubstitutes(responsibleUser, currentUser)) {
        return true;
      }

      return false;
    }

    return Boolean.FALSE; // Edge Case: permission doesn't exist
  }

  /**
   * Turns the lead permissions into an SQL condition on BsiXLead rows for the read, update and
   * delete permissions.
   */
  protected static class BsiXLeadRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiXLeadRowLevelConstraint() {
      super(BsiXLead.class,
          ReadLcmLeadPermission.class,
          UpdateLcmLeadPermission.class,
          DeleteLcmLeadPermission.class);
    }

    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiXLead_aliased L = new BsiXLead_aliased(tableAlias);

      // The CASE maps the level of the permission named by permissionName in partition "1" to 1 or
      // 0, and a row passes only when the result equals 1. Level 100 admits every row, level 30
      // admits rows whose responsible user matches ownOuCondition, level 10 admits rows matching
      // ownUserCondition, and any other level admits none.
      return QL.and(QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByPartitionUid("1", permissionName))
          .when(100L, 1L)

          .when(30L,
              QL.caseWhen()
                  .when(LcmRowLevelUtility.helper().ownOuCondition(L.responsibleUserKey), 1L)
                  .otherwise(0L))

          .when(10L,
              QL.caseWhen()
                  .when(RowLevelUtility.helper().ownUserCondition(L.responsibleUserKey), 1L)
                  .otherwise(0L))

          .otherwise(0L)));
    }

  }

}
