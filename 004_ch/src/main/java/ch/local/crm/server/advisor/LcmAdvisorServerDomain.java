/*
 * Registers the advisor-specific JPA entities and a row-level permission check for updating a
 * company's field sales advisor, after the base advisor domain's own registrations. The permission
 * evaluator reads the caller's access level for the current partition. It then looks up the
 * entity's field sales advisor and grants the update by level: unrestricted, own advisorship
 * (including substitutes), or own advisorship or sales structure.
 */
package ch.local.crm.server.advisor;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.orm.BsiXAdvisoryStatus;
import ch.local.crm.shared.advisor.ILcmAdvisorDomain;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.LcmAdvisorDomainSupport;
import ch.local.crm.shared.advisor.UpdateLcmCompanyFieldsalesAdvisorPermission;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.advisor.AdvisorServerDomain;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmAdvisorServerDomain extends AdvisorServerDomain implements ILcmAdvisorServerDomain {

  /**
   * The default constructor supplies an LcmAdvisorDomainSupport; subclasses can pass their own
   * ILcmAdvisorDomain through the protected constructor.
   */
  public LcmAdvisorServerDomain() {
    this(new LcmAdvisorDomainSupport());
  }

  protected LcmAdvisorServerDomain(ILcmAdvisorDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    // The base registrations run first, so the custom entities below are added on top of them.
    super.initializeJPAEntities();

    //custom entities
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCompanyAdvisor.class).addRegistrationType(BsiCompanyAdvisor.class)
        .accessCheckDefault()
        .partitionByCompanyKey("companyKey")
        .rowLevelConstraint(new BsiCompanyAdvisorRowLevelConstraint())
        .build());
    // Unlike the company advisor entity, which is partitioned by companyKey and guarded by a
    // row-level constraint, the advisory status entity has neither.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXAdvisoryStatus.class)
        .noPartition()
        .addRegistrationType(BsiXAdvisoryStatus.class)
        .noRowLevelConstraint()
        .build());

  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // The evaluator combines the permission's company key with the caller's level for
    // UpdateLcmCompanyFieldsalesAdvisorPermission in the current partition, so the same permission
    // object can be allowed for one company and denied for another.
    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateLcmCompanyFieldsalesAdvisorPermission.class, new IRowLevelPermissionEvaluator<UpdateLcmCompanyFieldsalesAdvisorPermission>() {
      @Override
      public Boolean evaluate(UpdateLcmCompanyFieldsalesAdvisorPermission p) throws ProcessingException {
        return checkAdvisorUpdateAllowed(p.getCompanyKey(), CoreAccess.getLevel(UpdateLcmCompanyFieldsalesAdvisorPermission.class, PartitionUid.get()).getValue());
      }
    });

  }

  // levels: 0 excluded, 10 own, 30 own or own unit, 100 unrestricted
  private Boolean checkAdvisorUpdateAllowed(ILegalEntityKey entityKey, int permissionLevel) throws ProcessingException {
    // A missing entity key or level 100 allows the update without querying the advisor.
    if (entityKey == null || permissionLevel == 100) {
      return true;
    }
    UserKey advisorUserKey = SERVICES.getService(ILcmAdvisorProcessService.class).getFieldsalesAdvisorKeyForLegalEntityKey(entityKey);
    // When the entity has no field sales advisor, the update is allowed at every level, even 0,
    // because this check comes before the level-0 denial.
    if (advisorUserKey == null) {
      return true;
    }
    if (permissionLevel == 0) {
      return false;
    }
    if (permissionLevel == 10) {
      return checkOwnPermission(advisorUserKey);
    }
    if (permissionLevel == 30) {
      if (checkOwnPermission(advisorUserKey) || checkOwnOEPermission(advisorUserKey)) {
        return true;
      }
      else {
        return false;
      }
    }
    // Any level other than 0, 10, 30 or 100 (for example 20) is denied.
    return false;
  }

  /**
   * Grants when the sales structure service reports a relation between the current advisor and the
   * session user, with substitutes taken into account.
   */
  private boolean checkOwnOEPermission(UserKey oldAdvisorUserKey) throws ProcessingException {
    UserKey currentUser = AbstractCoreServerSession.get().getUserKey();
    return SERVICES.getService(ILcmFieldSalesProcessService.class).checkSalesStructureWithSubstitutes(oldAdvisorUserKey, currentUser);
  }

  /**
   * Grants if the session user is the advisor or if the advisor appears in the session user's
   * substitute list.
   */
  private boolean checkOwnPermission(UserKey oldAdvisorUserKey) {
    if (AbstractCoreServerSession.get().getUserKey().equals(oldAdvisorUserKey)) {
      return true;
    }
    List<UserKey> substitutes = LcmRowLevelUtility.helper().getSubstitutes(AbstractCoreServerSession.get().getUserKey());
    for (UserKey substitute : substitutes) {
      if (substitute.equals(oldAdvisorUserKey)) {
        return true;
      }
    }
    return false;
  }
}
