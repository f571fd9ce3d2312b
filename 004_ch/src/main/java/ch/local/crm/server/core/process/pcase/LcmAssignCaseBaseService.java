/*
 * Extends case assignment so that forwarding cases also updates complaint responsibilities, writes
 * LCM case step history and resets notification badges before the inherited storage runs. The
 * history logic either moves the timestamp of the latest matching row or writes a new row keyed by
 * step and second. A separate method reassigns open case frames while each frame is held under a
 * semaphore lock, and reports how many frames it changed.
 */
package ch.local.crm.server.core.process.pcase;

import ch.local.crm.server.persistence.orm.BsiXCaseStepHistory;
import ch.local.crm.server.persistence.orm.BsiXCaseStepHistory_aliased;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.core.processframe.CaseFrameResponsible;
import ch.local.crm.shared.core.processframe.ILcmCaseFrameSupportService;
import ch.local.crm.shared.process.pcase.LcmCaseStepHistoryKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.AssignCaseBaseService;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.AssignCaseFormData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

@Priority(2000f)
public class LcmAssignCaseBaseService extends AssignCaseBaseService implements ILcmAssignCaseBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmAssignCaseBaseService.class);

  @Override
  protected int storeResponsibleForCases(AssignCaseFormData formData, boolean force) throws ProcessingException {

    // The target user, target team and responsible type are read once and applied to every
    // selected case.
    UserKey forwardToUserKey = formData.getForwardToUser().getValue();
    Uid forwardToTeamUid = formData.getForwardToTeam().getValue();
    Uid responsibleTypeUid = formData.getForwardToType().getValue();
    
    CaseKey[] caseKeys = formData.getCaseKeys();
    for (CaseKey caseKey : caseKeys) {
      // For each case, complaint responsibility and step history are updated first, then the
      // notification badges, and only after the loop does the base class store the assignment.
      SERVICES.getService(ILcmComplaintProcessService.class).updateResponsibleByCreatedCase(caseKey, forwardToUserKey, forwardToTeamUid, responsibleTypeUid);
      storeLcmCaseStepHistory(caseKey, null, forwardToUserKey, forwardToTeamUid);

      // Set LCM NotificationBadge
      SERVICES.getService(INotificationBaseService.class).removeNotifications(caseKey);
      // A target user takes precedence over a team. If neither is set, the case's notifications
      // are only removed.
      if (forwardToUserKey != null) {
        SERVICES.getService(INotificationBaseService.class).setNotifications(caseKey, new UserKey[]{forwardToUserKey});
      }
      else if (forwardToTeamUid != null) {
        BsiCase currentCase = JPA.get(BsiCase.class, caseKey);
        if (currentCase != null) {
          SERVICES.getService(INotificationBaseService.class).removeNotifications(caseKey);
          // Team members are looked up by team, the case's partition and the selected team role,
          // and each one receives a badge.
          List<BsiTeamUser> teamMember = BsiTeamUser.find(forwardToTeamUid, currentCase.getPartitionUid(), formData.getForwardToTeamRole().getValue(), null);
          UserKey[] userKeyList = new UserKey[teamMember.size()];
          for (int i = 0; i < teamMember.size(); i++) {
            userKeyList[i] = teamMember.get(i).getUserKey();
          }
          SERVICES.getService(INotificationBaseService.class).setNotifications(caseKey, userKeyList);
        }
      }

    }
    // The inherited method still performs the actual responsibility change and returns its count.
    return super.storeResponsibleForCases(formData, force);
  }

  @Override
  public void storeLcmCaseStepHistory(CaseKey caseKey, CaseStepKey currentCaseStepKey, UserKey responsibleUserKey, Uid responsibleTeamUid) throws ProcessingException {
    // The time is truncated to whole seconds because it forms part of the history key. Two calls
    // in the same second therefore target the same row.
    Date evtChange = DateUtility.truncDateToSecond(CoreUtility.now());
    if (currentCaseStepKey == null || currentCaseStepKey.unwrap() == 0) {
      currentCaseStepKey = getCurrentCaseStep(caseKey);
    }

    // If no current step is found either, nothing is recorded.
    if (currentCaseStepKey != null && currentCaseStepKey.unwrap() != 0) {
      // try updating only evtchange, if 0 -> no existing history table line
      int updateEvtChangeOnly = updateEvtChangeOnly(currentCaseStepKey, responsibleUserKey, responsibleTeamUid, evtChange);
      // Zero updated rows means the latest history entry does not match, so a new entry is needed.
      // For example, if user A assigned a step to U at 10:00:05 and assigns it to U again at
      // 10:03:00, the existing row just moves to 10:03:00. Assigning it to V instead updates
      // nothing and creates a row keyed by the step and 10:03:00.
      if (updateEvtChangeOnly == 0) {
        BsiXCaseStepHistory lcmCaseStepHistory = JPA.get(BsiXCaseStepHistory.class, LcmCaseStepHistoryKey.createEx(currentCaseStepKey, evtChange));
        // A row may already exist for this step and second, in which case it is overwritten rather
        // than duplicated.
        if (lcmCaseStepHistory == null) {
          lcmCaseStepHistory = new BsiXCaseStepHistory();
          lcmCaseStepHistory.setCompositeKey(LcmCaseStepHistoryKey.createEx(currentCaseStepKey, evtChange));
        }
        // The acting session user is stored separately from the responsible user and team.
        lcmCaseStepHistory.setUserKey(AbstractCoreServerSession.get().getUserKey());
        lcmCaseStepHistory.setResponsibleUserKey(responsibleUserKey);
        lcmCaseStepHistory.setResponsibleTeamUid(responsibleTeamUid);

        JPA.persistOrOverwrite(lcmCaseStepHistory);
      }
    }

  }

  private CaseStepKey getCurrentCaseStep(CaseKey caseKey) throws ProcessingException {
    BsiCase bsiCase = JPA.get(BsiCase.class, caseKey);
    return bsiCase.getCurrentCaseStepKey();
  }

  /**
   * Returns the number of rows changed. Only the step's most recent history row (the one with the
   * maximum evtChange) can match, and only if the same session user wrote it.
   */
  private int updateEvtChangeOnly(CaseStepKey currentCaseStepKey, UserKey responsibleUserKey, Uid responsibleTeamUid, Date evtChange) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiXCaseStepHistory_aliased caseStepHistory = new BsiXCaseStepHistory_aliased("csh");
    BsiXCaseStepHistory_aliased innerCaseStepHistory = new BsiXCaseStepHistory_aliased("xcsh");

    QL.ICondition additionWhereCondition;
    // A responsible user is matched on the user column; otherwise the row is matched on the team
    // column.
    if (responsibleUserKey != null) {
      additionWhereCondition = QL.eq(caseStepHistory.responsibleUserKey, binds.setUserKey(responsibleUserKey));
    }
    else {
      additionWhereCondition = QL.eq(caseStepHistory.responsibleTeamUid, binds.setUid(responsibleTeamUid));
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(
            QL.update(caseStepHistory.TABLE)
              .set(caseStepHistory.evtChange, binds.setDate(evtChange))
              .where(QL.eq(caseStepHistory.caseStepKey, binds.setCaseStepKey(currentCaseStepKey)),
                     QL.eq(caseStepHistory.evtChange, QL.select(QL.max(innerCaseStepHistory.evtChange))
                                                        .from(innerCaseStepHistory.TABLE)
                                                        .where(QL.eq(innerCaseStepHistory.caseStepKey, binds.setCaseStepKey(currentCaseStepKey)))),
                     QL.eq(caseStepHistory.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
                     additionWhereCondition))).executeUpdate();
  }

  /**
   * Returns how many case frames actually had their responsible changed. Frames that were null,
   * locked and skipped, missing or already ended are not counted.
   */
  protected int storeResponsibleForCaseFrames(AssignCaseFormData formData, boolean force) throws ProcessingException {
    final ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    int count = 0;
    Uid responsibleTypeUid = formData.getForwardToType().getValue();
    UserKey forwardToUserKey = formData.getForwardToUser().getValue();
    Uid forwardToTeamUid = formData.getForwardToTeam().getValue();
    Uid forwardToTeamRoleUid = formData.getForwardToTeamRole().getValue();
    // For a Team assignment the user is cleared, so the frame records only the team and role.
    if (CompareUtility.equals(responsibleTypeUid, ProcessResponsibleCodeType.Team.UID)) {
      forwardToUserKey = null;
    }
    for (CaseFrameKey caseFrameKey : formData.getCaseFrameKeys()) {
      // getLock
      if (caseFrameKey != null) {
        SemaphoreToken semaphoreToken = null;
        try {
          semaphoreToken = semaphoreService.acquire(caseFrameKey);
        }
        catch (VetoException e) {
          // If a frame is locked and force is off, a single-frame request fails with the veto,
          // while a batch skips that frame. With force on, processing goes ahead without a token.
          if (!force) {
            if (formData.getCaseFrameKeys().length == 1) {
              throw e;
            }
            else {
              continue;
            }
          }
        }
        try {
          BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
          // Only frames that still exist and have no end time are reassigned.
          if (caseFrame != null && caseFrame.getEvtEnd() == null) {
            // store responsibility to BsiCaseFrame object
            CaseFrameResponsible previousResponsible = CaseFrameResponsible.create(caseFrame.getResponsibleUid(), caseFrame.getResponsibleUserKey(), caseFrame.getResponsibleTeamUid(), caseFrame.getResponsibleTeamRoleUid());
            caseFrame.setResponsibleTeamRoleUid(forwardToTeamRoleUid);
            caseFrame.setResponsibleTeamUid(forwardToTeamUid);
            caseFrame.setResponsibleUserKey(forwardToUserKey);
            caseFrame.setResponsibleUid(responsibleTypeUid);
            ICaseFrameSupportService service = SERVICES.getService(ICaseFrameSupportService.class);
            service.updateCommunicationFromCaseFrame(caseFrameKey);

            ILcmCaseFrameSupportService lcmCaseFrameService = SERVICES.getService(ILcmCaseFrameSupportService.class);
            lcmCaseFrameService.handleCaseFrameResponsibleChanged(caseFrameKey, previousResponsible);

            count++;

            ////////////// CONTACTCENTER SPECIAL ////////////////////////////
            SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(caseFrameKey, caseFrame.getStatusUid());
            ////////////// CONTACTCENTER SPECIAL ////////////////////////////

          }
        }
        finally {
          try {
            // This runs even when the token is null or the update threw. Release errors are only
            // logged, so they do not mask the result or an exception from the update.
            semaphoreService.release(semaphoreToken);
          }
          catch (Throwable e) {
            LOG.warn("Error while releasing semaphore (will be ignored)", e);
          }
        }

      }
    }
    return count;

  }
}
