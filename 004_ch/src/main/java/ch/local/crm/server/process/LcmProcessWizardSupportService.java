/*
 * Extends the base process wizard service with local case fields: company key, close user,
 * follow-up reason, a deletable flag and a linked complaint. fillCaseData and fillCaseStepDataList
 * rebuild a case and its ordered steps from persistence, and storeCaseData and storeCaseStepData
 * write them back. storeAndNextImpl advances a case: it stores the case, completes the current
 * step and picks the next one. It then runs checkResponsibility, which shows a switch-user step
 * when the session user may not work on the step. Step stores also record history and notify newly
 * responsible users or teams. The remaining methods build HTML communication history rows, rewrite
 * HTML step content with placeholder values, reopen or merge cases, and snapshot attributes per
 * step.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.core.process.pcase.ILcmAssignCaseBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCase;
import ch.local.crm.server.persistence.orm.BsiXCaseComplaint;
import ch.local.crm.server.persistence.orm.BsiXCaseStep;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintStatusCodeType;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.process.LcmCaseData;
import ch.local.crm.shared.process.LcmCaseParam;
import ch.local.crm.shared.process.LcmCaseStepData;
import ch.local.crm.shared.process.LcmInteractionStepData;
import ch.local.crm.shared.process.LcmProcessCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.BsiStepBindingDynamic;
import com.drasavo.crm.server.core.process.BsiUcStepBinding;
import com.drasavo.crm.server.core.process.BsiUcStepLanguage_aliased;
import com.drasavo.crm.server.core.process.ProcessWizardSupportService;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractExecuteAutomaticallyStepData;
import com.drasavo.crm.shared.core.process.AbstractNonlinearFlowStepData;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CommunicationHistoryTableBean;
import com.drasavo.crm.shared.core.process.CustomerServiceStepData;
import com.drasavo.crm.shared.core.process.HtmlContentStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.NewReminderDate;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessSwitchUserStepData;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.ICaseProcessService;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.SERVICES;

/**
 * The priority ranks this implementation against other registrations of the same service
 * interfaces in the service registry.
 */
@Priority(2000f)
public class LcmProcessWizardSupportService extends ProcessWizardSupportService implements ILcmProcessWizardSupportService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessWizardSupportService.class);

  @Override
  protected void updateStatus(CaseData caseData) throws ProcessingException {
    // A set finish date means the case is being closed, so the session user is recorded as close
    // user before the base status update. reopenCaseAndAssignToCloseUser later uses this user as
    // the editor of the reopened case.
    if (caseData.getFinishDate() != null && caseData instanceof LcmCaseData) {
      ((LcmCaseData) caseData).setCloseUserKey(ServerSession.get().getUserKey());
    }
    super.updateStatus(caseData);
  }

  /**
   * Reads the responsible user and team from the persisted step row, so it must run after the step
   * has been written. The history service then receives case key, step key, user and team
   * together.
   */
  private void storeCaseStepHistory(CaseStepKey caseStepKey) throws ProcessingException {
    BsiCaseStep bean = JPA.get(BsiCaseStep.class, caseStepKey);
    ILcmAssignCaseBaseService svc = SERVICES.getService(ILcmAssignCaseBaseService.class);
    svc.storeLcmCaseStepHistory(bean.getCaseKey(), bean.getKey(), bean.getResponsibleUserKey(), bean.getResponsibleTeamUid());
  }

  @Override
  protected CaseData loadImpl(CaseKey caseKey, SemaphoreToken semaphore) throws ProcessingException {
    // The base load runs first, so the complaint and notification steps below see the case data it
    // filled in.
    CaseData caseData = super.loadImpl(caseKey, semaphore);

    // Opening a case that is linked to a complaint moves that complaint to the processing status.
    if (caseData instanceof LcmCaseData && ((LcmCaseData) caseData).getComplaintKey() != null) {
      ILcmComplaintProcessService svc = SERVICES.getService(ILcmComplaintProcessService.class);
      svc.updateStatusByCaseThatCreatedComplaint(caseData.getCaseKey(), LcmComplaintStatusCodeType.ProcessingCode.UID);
    }

    // A semaphore is only present when the load also locked the case. In that case the pending
    // notification for this case is cleared through the notification service.
    if (caseData.getSemaphore() != null) {
      SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(caseKey);
    }

    return caseData;
  }

  /**
   * Loads every step row of the case, orders the rows along their ancestor chain, and turns each
   * row into step data with responsibility, dates, form state and bindings. Afterwards it selects
   * the current step, which may be replaced by a switch-user step.
   */
  protected void fillCaseStepDataList(CaseData caseData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiXCaseStep> caseSteps = binds.applyQueryParameters(JPA.createSQL92Query(BsiXCaseStep.class,
                QL.
                select("*").
                from("BsiXCaseStep").
                where(
                QL.
                eq("caseKey", binds.setCaseKey(caseData.getCaseKey())))
                )).
        list();

    // sort steps
    List<BsiXCaseStep> orderedCaseSteps = new ArrayList<BsiXCaseStep>(caseSteps.size());
    // Steps form a singly linked chain: the first step has ancestor key 0 and each later step
    // names its predecessor. Each pass looks for the step whose ancestor is the last one placed.
    // Example: rows A(ancestor 0), C(ancestor B), B(ancestor A) are ordered A, B, C after three
    // passes. The cost grows with the square of the step count.
    CaseStepKey ancestorCaseStepKey = CaseStepKey.create(0);
    while (orderedCaseSteps.size() < caseSteps.size()) {
      boolean foundAncestor = false;
      for (BsiXCaseStep caseStep : caseSteps) {
        if (CompareUtility.equals(caseStep.getAncestorCaseStepKey(), ancestorCaseStepKey)) {
          orderedCaseSteps.add(caseStep);
          ancestorCaseStepKey = caseStep.getKey();
          foundAncestor = true;
          break;
        }
      }
      // A broken chain stops the ordering. Steps that were not reached are left out of the case
      // data, and only an error is logged. This also happens when two steps name the same
      // ancestor: only the first match in query order is placed, and the search for the other one
      // fails later.
      if (!foundAncestor) {
        LOG.error("Failed to find ancestor for ancestorCaseStepKey=" + ancestorCaseStepKey);
        break;
      }
    }

    for (BsiXCaseStep caseStep : orderedCaseSteps) {
      IProcessStepData stepData;
      // A step uid takes precedence over the step definition key when looking up the step
      // definition.
      if (caseStep.getStepUid() != null) {
        stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(caseStep.getStepUid());
      } else {
        stepData = ProcessUtility.getProcessStepData(caseStep.getStepDefinitionKey());
      }
      // Rows whose step definition cannot be resolved are skipped. They are missing from the
      // case's step list, and the steps after them still load.
      if (stepData == null) {
        LOG.warn("Could not determine stepData for caseKey=" + caseData.getCaseKey() +
            ", caseStepKey=" + caseStep.getCaseKey() +
            ", stepKey=" + caseStep.getStepUid() +
            ", stepDefinitionKey=" + caseStep.getStepDefinitionKey());
        continue;
      }
      // The cast expects the process domain to create local step data. A different step data class
      // would fail here with a ClassCastException.
      LcmCaseStepData< ? extends IProcessStepData> caseStepData = ((LcmCaseStepData< ? extends IProcessStepData>) DomainRegistry.getDomain(IProcessDomain.class)
          .getCaseSupport()
          .createCaseStepData(stepData));
      // The responsibility descriptor is rebuilt from the five responsibility columns of the row.
      CaseResponsibilityDescriptor responsibility = DomainRegistry.getDomain(IProcessDomain.class).createResponsibilityDescriptor();
      responsibility.setResponsibleTypeUid(caseStep.getResponsibleUid());
      responsibility.setUserKey(caseStep.getResponsibleUserKey());
      responsibility.setAdvisorUid(caseStep.getResponsibleAdvisorUid());
      responsibility.setTeamUid(caseStep.getResponsibleTeamUid());
      responsibility.setTeamRoleUid(caseStep.getResponsibleTeamRoleUid());
      caseStepData.setCaseStepKey(caseStep.getKey());
      caseStepData.setCreationDate(caseStep.getEvtCreate());
      caseStepData.setStartDate(caseStep.getEvtStart());
      caseStepData.setPlannedStartDate(caseStep.getEvtPlannedStart());
      caseStepData.setDueDate(caseStep.getEvtPlanned());
      caseStepData.setCompletionDate(caseStep.getEvtEnd());
      caseStepData.setResponsibility(responsibility);
      // The display text is resolved against the case's person key as well as the descriptor.
      String responsibleDisplayText = resolveResponsibleDisplayText(responsibility, caseData.getPersonKey());
      caseStepData.setResponsibleDisplayTextInternal(responsibleDisplayText);
      caseStepData.setCompletionUserKey(caseStep.getEndUserKey());
      String formStateXml = null;
      // Form state is stored compressed. It is decompressed only when present, so a missing value
      // stays null.
      if (caseStep.getFormStateXml() == null) {
        formStateXml = null;
      } else {
        formStateXml = StringUtility.decompress(caseStep.getFormStateXml());
      }
      caseStepData.setFormStateXml(formStateXml);
      caseStepData.setEditInconsistentProduct(caseStep.isEditInconsistentProduct());
      caseStepData.setFormdataSer(caseStep.getFormdataSer());
      caseData.addCaseStepData(caseStepData);
      // The save flag is cleared after the step is attached to the case, so a freshly loaded step
      // starts out unmodified.
      caseStepData.setSaveNeeded(false);
      // Placeholders, output values and bindings run per step in chain order. Binding can
      // therefore read the outputs of the earlier steps that have already been added to the list.
      replaceHtmlPlaceholders(caseData, caseStepData);
      fillOutputValues(caseStepData);
      bindStep(caseData, caseStepData);
    }

    // The current step is looked up by the key that fillCaseData copied from the case row.
    // checkResponsibility may swap in a switch-user step before it becomes current.
    CaseStepData< ? extends IProcessStepData> currentCaseStepData = caseData.getCaseStepData(caseData.getCurrentCaseStepNrInternal());
    currentCaseStepData = checkResponsibility(currentCaseStepData);
    caseData.setCurrentCaseStepData(currentCaseStepData);
    if (currentCaseStepData != null) {
      // A current step that was never started gets its start date now. Dates that are already
      // stored are kept.
      if (currentCaseStepData.getStartDate() == null) {
        currentCaseStepData.setStartDate(CoreUtility.now());
      }
    }
  }

  @Override
  protected void storeCaseStepData(CaseStepData< ? extends IProcessStepData> caseStepData, CaseStepData< ? extends IProcessStepData> ancestorCaseStepData) throws ProcessingException {
    // The extended row is read by the step key, so the base store must come first. The two local
    // fields are then persisted on top of it.
    super.storeCaseStepData(caseStepData, ancestorCaseStepData);
    if (caseStepData instanceof LcmCaseStepData) {
      BsiXCaseStep bean = JPA.get(BsiXCaseStep.class, caseStepData.getCaseStepKey());
      boolean editInconisitentProduct = ((LcmCaseStepData< ? extends IProcessStepData>) caseStepData).isEditInconsistentProduct();
      bean.setEditInconsistentProduct(editInconisitentProduct);
      bean.setFormdataSer(((LcmCaseStepData< ? extends IProcessStepData>) caseStepData).getFormdataSer());

      JPA.persist(bean);
    }
    // Notification and history come last, so both read the responsibility that has just been
    // stored.
    notifyResponsibiltyChange(caseStepData, ancestorCaseStepData);

    storeCaseStepHistory(caseStepData.getCaseStepKey());
  }

  /**
   * Notifies only when responsibility moves away from the ancestor step. The first step of a case
   * has no ancestor and triggers nothing.
   */
  private void notifyResponsibiltyChange(CaseStepData< ? extends IProcessStepData> caseStepData, CaseStepData< ? extends IProcessStepData> ancestorCaseStepData) throws ProcessingException {
    if (ancestorCaseStepData == null) {
      return;
    }

    CaseResponsibilityDescriptor currentResponsibility = caseStepData.getResponsibility();
    CaseResponsibilityDescriptor ancestorResponsibility = ancestorCaseStepData.getResponsibility();

    CaseKey caseKey = caseStepData.getCaseKey();
    // A user assignment takes precedence. The new user is notified when the user key differs from
    // the ancestor's. If the user key is unchanged, or there is none, the team comparison below is
    // checked instead. Example: same user, team T1 changed to T2 leads to the T2 members being
    // notified.
    if (currentResponsibility.getUserKey() != null && !currentResponsibility.getUserKey().equals(ancestorResponsibility.getUserKey())) {
      SERVICES.getService(INotificationBaseService.class).setNotifications(caseKey, new UserKey[]{currentResponsibility.getUserKey()});
    } else if (currentResponsibility.getTeamUid() != null && !currentResponsibility.getTeamUid().equals(ancestorResponsibility.getTeamUid())) {
      BsiCase currentCase = JPA.get(BsiCase.class, caseKey);
      if (currentCase != null) {
        // Team members are filtered by the case's partition and by the step's team role, which may
        // be null.
        List<BsiTeamUser> teamMember = BsiTeamUser.find(currentResponsibility.getTeamUid(), currentCase.getPartitionUid(), currentResponsibility.getTeamRoleUid(), null);
        UserKey[] userKeyList = new UserKey[teamMember.size()];
        for (int j = 0; j < teamMember.size(); j++) {
          userKeyList[j] = teamMember.get(j).getUserKey();
        }
        SERVICES.getService(INotificationBaseService.class).setNotifications(caseKey, userKeyList);
      }
    }
  }

  /**
   * Returns the step data that should be shown: the given step, an existing switch-user step, or a
   * newly inserted switch-user step. A null step gives null, and a completed step is returned
   * unchanged without any check.
   */
  protected CaseStepData< ? extends IProcessStepData> checkResponsibility(CaseStepData< ? extends IProcessStepData> caseStepData) throws ProcessingException {
    if (caseStepData == null) {
      return null;
    }

    if (caseStepData.getCompletionDate() != null) {
      return caseStepData;
    }

    // Backend and virtual steps are not worked by a person. The session user becomes editor and no
    // access check follows.
    if (ProcessUtility.isBackendStep(caseStepData.getStepData()) || ProcessUtility.isVirtualStep(caseStepData.getStepData())) {
      caseStepData.setResponsibility(CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()));
    } else {
      updateResponsibility(caseStepData);
      CaseKey caseKey = caseStepData.getCaseKey();
      UserKey responsibleUserKey = caseStepData.getResponsibility().getUserKey();
      Uid responsibleTeamUid = caseStepData.getResponsibility().getTeamUid();
      Uid responsibleTypeUid = caseStepData.getResponsibility().getResponsibleTypeUid();
      // Responsibility is pushed to the complaint service only for persisted cases that have a
      // user or a team assigned. The case status is recomputed afterwards either way.
      if (caseKey != null && (responsibleTeamUid != null || responsibleUserKey != null)) {
        SERVICES.getService(ILcmComplaintProcessService.class).updateResponsibleByCreatedCase(caseKey, responsibleUserKey, responsibleTeamUid, responsibleTypeUid);
      }
      updateStatus(caseStepData.getCaseData());

      boolean currentUserIsResponsible = false;
      CaseResponsibilityDescriptor responsibility = caseStepData.getResponsibility();
      // Checks run in order: direct user, then advisor, then team. A step with none of these keeps
      // currentUserIsResponsible false and ends up behind a switch-user step.
      if (responsibility.getUserKey() != null) {
        currentUserIsResponsible = CompareUtility.equals(responsibility.getUserKey(), AbstractCoreServerSession.get().getUserKey());
      } else if (responsibility.isAdvisor()) {
        CoreBinds binds = new CoreBinds();
        IContribution contrib = QL.
                            select("advisorUid").
                            from("BsiPersonAdvisor").
                            where(
                            QL.
                            eq("personKey", binds.setPersonKey(caseStepData.getCaseData().getPersonKey())),
                            QL.
                            eq("advisorUserKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                            .
                            toContribution();
        // With no advisor uid set, any advisor role of the current user on this person matches in
        // the query. Any returned row then makes the current user responsible.
        if (responsibility.getAdvisorUid() != null) {
          // With an advisor uid set, the query also filters on that advisor role.
          contrib.where(
              QL.
              eq("advisorUid", binds.setUid(responsibility.getAdvisorUid())));
        }
        List<Uid> advisorUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
                    contrib.toString())).
            list();
        // Example: with no advisor uid, a result of [X] is enough. With advisor uid A, the
        // restricted query must return A. Either way the current user needs an advisor row for the
        // case's person.
        currentUserIsResponsible = responsibility.getAdvisorUid() == null ? !advisorUids.isEmpty() : advisorUids.contains(responsibility.getAdvisorUid());
      } else if (responsibility.isTeam()) {
        CoreBinds binds = new CoreBinds();
        IContribution contrib = QL.
                            select("teamUid").
                            from("BsiTeamUser").
                            where(
                            QL.eq("userKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
                            .
                            toContribution();
        // A required team role limits the user's team memberships to those held in that role.
        if (responsibility.getTeamRoleUid() != null) {
          contrib.where(
              QL.
              eq("roleUid", binds.setUid(responsibility.getTeamRoleUid())));
        }
        List<Uid> teamUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
                    contrib.toString())).
            list();
        // Example: the user belongs to teams T and U and the step needs T, so the result [T, U]
        // contains T. If a role is required and the user holds T only in another role, the query
        // returns nothing and the result is false.
        currentUserIsResponsible = teamUids.contains(responsibility.getTeamUid());
      }
      // The first switch-user step already in the case is reused. The reminder date is cleared and
      // that step is returned in place of the requested one.
      if (!currentUserIsResponsible) {
        // look for process switch step
        for (CaseStepData< ? > step : caseStepData.getCaseData().getCaseStepList()) {
          if (step.getStepData() instanceof ProcessSwitchUserStepData) {
            updateReminderDate(caseStepData.getCaseKey(), null);// Set reminderDate
            // to null
            return step; // Select the switch step
          }
        }
        // The message names the responsible party by kind: team, advisor or user, with the user
        // text as the fallback.
        String message = null;
        if (responsibility.isTeam()) {
          message = TEXTS.get("ProcessSwitchTeamX", caseStepData.getResponsibleDisplayText());
        } else if (responsibility.isAdvisor()) {
          message = TEXTS.get("ProcessSwitchAdvisorX", caseStepData.getResponsibleDisplayText());
        } else {
          message = TEXTS.get("ProcessSwitchUserX", caseStepData.getResponsibleDisplayText());
        }
        CaseStepData< ? extends IProcessStepData> switchUserStepData = getProcessSwitchUserStepForStep(caseStepData, message, "(" + TEXTS.get("Forwarded") + ")");
        CaseData caseData = caseStepData.getCaseData();
        // The new switch-user step is inserted at the index of the requested step, so it comes
        // directly before that step in the case's step list.
        caseData.getCaseStepListInternal().add(caseData.getCaseStepList().indexOf(caseStepData), switchUserStepData);
        return switchUserStepData;
      }
    }
    return caseStepData;
  }

  @Override
  public void storeCurrentActiveTimeOnCaseStep(CaseStepData< ? extends IProcessStepData> currentCaseStepData) throws ProcessingException {
    super.storeCurrentActiveTimeOnCaseStep(currentCaseStepData);

    // History is written only for switch-user steps. Their active time marks a hand-over between
    // users.
    if (ProcessUtility.isSwitchUserStep(currentCaseStepData.getStepData())) {
      storeCaseStepHistory(currentCaseStepData.getCaseStepKey());
    }
  }

  @Override
  public void updateCurrentCaseStepKey(CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException {
    super.updateCurrentCaseStepKey(caseKey, caseStepKey);

    // Every change of the current step is recorded in the step history after the base update.
    storeCaseStepHistory(caseStepKey);
  }

  /**
   * Builds one HTML summary bean per communication. Filter types 0 and 1 select the communications
   * of the case: type 1 with a case frame widens the set to every case of the frame, and the
   * frame's own entry communications are added whenever a frame key is given. Types 2 and 3 take
   * the person's 20 newest communications. Any other filter value, or 2 or 3 without a person,
   * gives an empty array.
   */
  public CommunicationHistoryTableBean[] getCommunicationHistoryTableData(CaseKey caseKey, CaseFrameKey caseFrameKey, PersonKey personKey, Long filterType) throws ProcessingException {
    List<CommunicationHistoryTableBean> beans = new ArrayList<CommunicationHistoryTableBean>();
    ICommunicationBaseService service = SERVICES.getService(ICommunicationBaseService.class);
    CoreBinds binds = new CoreBinds();
    List<CommunicationKey> communications = new ArrayList<CommunicationKey>();
    HashMap<CaseKey, String> caseNoMap = new HashMap<CaseKey, String>();

    // Filled only in frame mode. The header code uses it to tell whether a communication belongs
    // to another case of the frame.
    List<CaseStepKey> caseStepKeysOfCase = null;

    // get communication
    if (CompareUtility.isOneOf(filterType, 0L, 1L)) {
      // Type 0, or a missing frame key, falls through to the else branch and selects the
      // communications of this case only.
      if (!CompareUtility.equals(filterType, 0L) && caseFrameKey != null) {
        // find all cases with same caseframe
        binds.clear();
        List<Object[]> caseRows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
                QL.
                select("key", "caseNo").
                from("BsiCase").
                where(
                QL.
                eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))
                )).
            list();
        // The case number of each case in the frame is kept for the "of case" header built further
        // down.
        ArrayList<CaseKey> keys = new ArrayList<CaseKey>();
        for (Object[] row : caseRows) {
          CaseKey key = (CaseKey) row[0];
          keys.add(key);
          caseNoMap.put(key, (String) row[1]);
        }

        // find all communications for the cases
        binds.clear();
        BsiCommunication_aliased communication = new BsiCommunication_aliased("cc");
        BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("ccs");

        // Selects communications whose step belongs to any case of the frame, through an exists
        // subquery on the step table.
        communications = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
                QL.
                select(communication.key).
                from(communication.TABLE).
                where(
                QL.
                existsInTable(caseStep.TABLE).
                where(
                QL.in(caseStep.caseKey, binds.setList(keys)),
                QL.eq(communication.caseStepKey, caseStep.key))))).list();
        binds.clear();

        caseStepKeysOfCase = binds.applyQueryParameters(JPA.createSQL92Query(CaseStepKey.class,
                 QL.
                 select("key").
                 from("BsiCaseStep").
                 where(
                 QL.
                 eq("caseKey", binds.setCaseKey(caseKey))))).list();
      } else {
        binds.clear();
        BsiCommunication_aliased communication = new BsiCommunication_aliased("cc");
        BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("ccs");

        communications = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
                QL.
                select(communication.key).
                from(communication.TABLE).
                where(
                QL.
                existsInTable(caseStep.TABLE).
                where(
                QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)),
                QL.eq(communication.caseStepKey, caseStep.key))))).list();
      }

      if (caseFrameKey != null) {
        binds.clear();
        // Entry communications are attached to the frame itself rather than to a step. They are
        // appended for both filter types 0 and 1.
        List<CommunicationKey> entryCommunication = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
                    QL.
                    select("key").
                    from("BsiCommunication").
                    where(
                    QL.
                    eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))
                    )).
            list();
        if (entryCommunication != null) {
          communications.addAll(entryCommunication);
        }
      }

    } else if (CompareUtility.isOneOf(filterType, 2L, 3L) && personKey != null) {
      // filter for person
      binds.clear();
      // Newest first, and setMaxResults below caps the result at 20 rows.
      IContribution contrib = QL.
                          select("key").
                          from("BsiCommunication").
                          where(
                          QL.
                          eq("personKey", binds.setPersonKey(personKey)))
                          .
                          orderBy("evtStart DESC").
                          toContribution();
      if (CompareUtility.equals(filterType, 2L)) {
        // Filter type 2 also excludes communications with the status uid given here, while type 3
        // keeps every status.
        contrib.where(QL.ne("statusUid", 3513L));
      }
      List<CommunicationKey> customerCommunication = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, contrib.toString()).setMaxResults(20)).list();
      if (customerCommunication != null) {
        communications.addAll(customerCommunication);
      }

    }

    if (communications == null) {
      return null;
    }
    // fill bean
    IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);

    // Each key is loaded as flat form data and read through a communication facade.
    for (CommunicationKey communicationKey : communications) {
      CommunicationFormParam param = DomainRegistry.<CommunicationFormParam>newFormParam(CommunicationFormParam.class, PartitionUid.get());
      AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
      param.setCommunicationKey(communicationKey);
      service.loadFlat(param, formData);
      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);

      CommunicationHistoryTableBean tableBean = new CommunicationHistoryTableBean();
      beans.add(tableBean);

      // create html name
      StringBuilder buf = new StringBuilder();

      // Each row is a small standalone HTML page. Font sizes use the unit reported for the current
      // user agent.
      buf.append("<html><head>" +
          "   <style type=\"text/css\">" +
          "   body, td {" +
          "     font-family:arial;" +
          "     font-size:12" + UserAgentUtility.getFontSizeUnit() + "; " +
          "    margin:0; " +
          "  } " +
          "  td.tableheader { " +
          "    font-family:arial; " +
          "    font-size:9" + UserAgentUtility.getFontSizeUnit() + "; " +
          "    margin:0; " +
          "  }" +
          "  td.tablefooter { " +
          "    font-family:arial; " +
          "    font-size:9" + UserAgentUtility.getFontSizeUnit() + "; " +
          "    margin:0; " +
          "  }" +
          "  a { " +
          "   color: #" + "5B95C2" + "; " +
          "  } " +
          "  td { " +
          "    vertical-align: top; " +
          "  } " +
          "  </style> " +
          "</head> " +
          "<body>");

      buf.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-left:2px;margin-right:2px;margin-top:0px;margin-bottom:2px;\">");
      // Header variants in order: a frame entry communication; in case mode, a communication of
      // another case or of one of this case's steps; otherwise the status text in parentheses.
      if (facade.getCaseFrameKey() != null) {
        buf.append(StringUtility.concatenateTokens("<tr><td class=\"tableheader\" colspan=\"2\">",
            TEXTS.get("On") + " ",
            DateUtility.formatDateTime(facade.getStartDate()),
            ": ",
            TEXTS.get("EntryCommunication"),
            " ",
            TEXTS.get("From"),
            " ",
            StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
            "</td></tr>"));
      } else if (CompareUtility.isOneOf(filterType, 0L, 1L)) {
        // Only frame mode sets caseStepKeysOfCase. A communication whose step is not one of this
        // case's steps belongs to a sibling case, so its case number is looked up through the
        // step.
        if (caseStepKeysOfCase != null && !caseStepKeysOfCase.contains(facade.getCaseStepKey())) {
          binds.clear();
          CaseKey id = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class,
                      QL.
                      select("caseKey").
                      from("BsiCaseStep").
                      where(
                      QL.
                      eq("key", binds.setCaseStepKey(facade.getCaseStepKey())))
                      )).
              uniqueResult();

          buf.append(StringUtility.concatenateTokens("<tr><td class=\"tableheader\" colspan=\"2\">",
              TEXTS.get("On") + " ",
              DateUtility.formatDateTime(facade.getStartDate()),
              " ",
              TEXTS.get("OfCase", "" + caseNoMap.get(id)),
              " ",
              TEXTS.get("From"),
              " ",
              StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
              "</td></tr>"));
        } else {
          // A communication without a step key gets no header row in this branch.
          if (facade.getCaseStepKey() != null) {
            BsiCaseStep caseBean = JPA.get(BsiCaseStep.class, facade.getCaseStepKey());

            String stepName = null;
            if (caseBean != null) {
              stepName = StringUtility.nvl(processDomain.getStepDisplayName(caseBean.getStepUid(), caseBean.getStepDefinitionKey()), "");
            }

            buf.append(StringUtility.concatenateTokens("<tr><td class=\"tableheader\" colspan=\"2\">",
                TEXTS.get("On") + " ",
                DateUtility.formatDateTime(facade.getStartDate()),
                " ",
                TEXTS.get("OfStep", "'" + stepName + "'"),
                " ",
                TEXTS.get("From"),
                " ",
                StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
                "</td></tr>"));
          }
        }
      } else {
        buf.append(StringUtility.concatenateTokens("<tr><td class=\"tableheader\" colspan=\"2\">",
            TEXTS.get("On") + " ",
            DateUtility.formatDateTime(facade.getStartDate()),
            " ",
            StringUtility.box("(", CoreUtility.getCodeText(facade.getStatusUid()), ")"),
            " ",
            TEXTS.get("From"),
            " ",
            StringUtility.nvl(DomainUtility.getDisplayName(facade.getResponsibleUserKey()), ""),
            "</td></tr>"));
      }
      // The subject is HTML-encoded. A null subject gives an empty cell.
      buf.append(StringUtility.concatenateTokens("<tr><td colspan=\"2\">",
          facade.getSubject() == null ? "" : StringUtility.htmlEncode(facade.getSubject()),
          "</td></tr>"));
      buf.append("<tr><td width=\"99%\"/><td class=\"td.tablefooter\" width=\"1%\" align=\"right\" valign=\"top\">");
      binds.clear();
      // Documents attached to the communication, with the location taken from the location column
      // or else from the large-object column.
      List<Object[]> documentData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.
          select("key", QL.coalesce("location", "locationLob")).
          from("BsiDocument").
          where(
          QL.eq("itemKey", binds.setCommunicationKey(facade.getCommunicationKey())))
          )).
      list();
      if (!documentData.isEmpty()) {
        IEmailDomain emailDomain = DomainRegistry.getDomain(IEmailDomain.class);
        DocumentKey documentKey = null;
        // Chooses the document to link. A mail document (MIME or .msg) whose location contains the
        // subject wins at once. Otherwise the last mail document seen wins, and without any mail
        // document the first row is used. Example: [report.pdf, a.msg, b.msg] with no subject
        // match links b.msg.
        for (Object[] documentRow : documentData) {
          DocumentKey key = (DocumentKey) documentRow[0];
          String location = (String) documentRow[1];
          if (emailDomain.isMimeMessage(location) || (location != null && location.endsWith(".msg"))) {
            if (location != null && facade.getSubject() != null && location.contains(facade.getSubject())) {
              documentKey = key;
              break;
            }
            documentKey = key;
          }
        }
        if (documentKey == null) {
          documentKey = (DocumentKey) documentData.get(0)[0];
        }

        buf.append(DomainUtility.createHtmlLink(documentKey, TEXTS.get("Show_")));
      } else {
        // Without documents the link points at the communication itself.
        buf.append(DomainUtility.createHtmlLink(facade.getCommunicationKey(), TEXTS.get("Show_")));
      }
      buf.append("</td></tr>");
      buf.append("</table>");

      buf.append("</body></html>");

      tableBean.setCommunicationKey(facade.getCommunicationKey());
      tableBean.setCaseStepKey(facade.getCaseStepKey());
      tableBean.setName(buf.toString());
      tableBean.setChannelUid(facade.getChannelUid());
      tableBean.setSentDate(facade.getStartDate());
      tableBean.setInbound(facade.isIncoming());
    }
    return beans.toArray(new CommunicationHistoryTableBean[beans.size()]);
  }

  /**
   * Fills the step's inputs from configured bindings, read in parameter-index and sort-code order.
   * Each input is set once at most: the first binding that supplies a value wins, and later rows
   * for the same input are skipped.
   */
  protected void bindConfiguredStep(CaseData caseData, CaseStepData< ? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiUcStepBinding> stepBindings = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class,
                QL.
                select("*").
                from("BsiUcStepBinding").
                where(
                QL.
                eq("stepUid", binds.setUid(caseStepData.getStepData().getStepUid())))
                .
                orderBy("paramIndex", "sortcode"))).
        list();
    Set<AbstractProcessStepInputParameter<Serializable>> inParamSet = new HashSet<AbstractProcessStepInputParameter<Serializable>>();

    for (BsiUcStepBinding stepBinding : stepBindings) {
      if (stepBinding == null) {
        continue;
      }
      AbstractProcessStepInputParameter<Serializable> inParam = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(stepBinding.getParamIndex()), Serializable.class);
      // Inputs that are missing from the step definition are skipped, as are inputs already filled
      // by an earlier row.
      if (inParam == null || inParamSet.contains(inParam)) {
        continue;
      }

      // person key
      if (CompareUtility.equals(stepBinding.getSrcStepUid(), LcmProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
        if (inParam.getConnectionCriteria() != null && inParam.getConnectionCriteria().equals(PersonKey.DESCRIPTOR)) {
          inParam.setValue(caseData.getPersonKey());
          inParamSet.add(inParam);
        }
      } // Company key
      else if (CompareUtility.equals(stepBinding.getSrcStepUid(), LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID)) {
        if (inParam.getConnectionCriteria() != null && inParam.getConnectionCriteria().equals(CompanyKey.DESCRIPTOR)) {
          // The company branch casts the case data to the local type without checking it first.
          inParam.setValue(((LcmCaseData) caseData).getCompanyKey());
          inParamSet.add(inParam);
        }
      } // case key
      else if (CompareUtility.equals(stepBinding.getSrcStepUid(), LcmProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
        if (inParam.getConnectionCriteria() != null && inParam.getConnectionCriteria().equals(CaseKey.DESCRIPTOR)) {
          inParam.setValue(caseData.getCaseKey());
          inParamSet.add(inParam);
        }
      } // step parameters
      else {
        // Searches the case's steps from newest to oldest, so the latest occurrence of the source
        // step supplies the output. If no step matches, the input stays unset and a later binding
        // row can still fill it.
        for (CaseStepData< ? > cs : CoreUtility.reverseIterable(caseData.getCaseStepList())) {
          if (CompareUtility.equals(cs.getStepData().getStepUid(), stepBinding.getSrcStepUid())) {
            AbstractProcessStepOutputParameter< ? > srcParam = cs.getStepData().getParameterByOutputIndex(stepBinding.getSrcParamIndex());
            inParam.setValue(srcParam.getValue());
            inParamSet.add(inParam);
            break;
          }
        }
      }
    }
  }

  /**
   * Applies bindings stored for this particular case step. These reference a concrete source step
   * key rather than a step uid. Nothing is deduplicated: rows are read by parameter index, and a
   * later row for the same input overwrites an earlier one.
   */
  protected void bindDynamicStep(CaseData caseData, CaseStepData< ? extends IProcessStepData> caseStepData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiStepBindingDynamic> stepBindingDynamicList = binds.applyQueryParameters(JPA.createSQL92Query(BsiStepBindingDynamic.class,
                QL.
                select("*").
                from("BsiStepBindingDynamic").
                where(
                QL.eq("caseStepKey", binds.setCaseStepKey(caseStepData.getCaseStepKey())))
                .
                orderBy("paramIndex"))).
        list();

    CaseStepData< ? extends IProcessStepData> cs = null;
    for (BsiStepBindingDynamic stepBindingDynamic : stepBindingDynamicList) {
      AbstractProcessStepInputParameter<Serializable> inParam = ProcessUtility.castOrNull(caseStepData.getStepData().getParameterByInputIndex(stepBindingDynamic.getParamIndex()), Serializable.class);
      if (inParam == null) {
        continue;
      }
      // no caseStepKey -> person or company key
      if (stepBindingDynamic.getSrcCaseStepKey() == null) {

        AbstractProcessStepInputParameter<PersonKey> parameter = ProcessUtility.castOrNull(inParam, PersonKey.class);
        if (parameter != null) {
          parameter.setValue(caseData.getPersonKey());
        }

        AbstractProcessStepInputParameter<CompanyKey> companyParameter = ProcessUtility.castOrNull(inParam, CompanyKey.class);
        if (companyParameter != null) {
          if (caseData instanceof LcmCaseData) {
            companyParameter.setValue(((LcmCaseData) caseData).getCompanyKey());
          }
        }
      }
      // caseStepParameters
      else {
        // The source step is looked up by key. A missing step leaves the input unchanged.
        cs = caseData.getCaseStepData(stepBindingDynamic.getSrcCaseStepKey());
        if (cs != null) {
          AbstractProcessStepOutputParameter< ? > srcParam = cs.getStepData().getParameterByOutputIndex(stepBindingDynamic.getSrcParamIndex());
          inParam.setValue(srcParam.getValue());
        }
      }
    }
  }

  @Override
  protected <T extends Serializable> T getInputValue(CaseStepData< ? extends IProcessStepData> currentCaseStepData, ProcessStepParameterSource parameterSource, Class<T> parameterType) throws ProcessingException {
    // The checks run in a fixed order. A null source returns null before the type is checked, so a
    // null type is accepted in that case.
    if (currentCaseStepData == null) {
      throw new IllegalArgumentException("Parameter 'currentCaseStepData' must not be null.");
    }
    if (parameterSource == null) {
      return null;
    }

    if (parameterType == null) {
      throw new IllegalArgumentException("Parameter 'parameterType' must not be null.");
    }

    CaseData caseData = currentCaseStepData.getCaseData();
    if (caseData == null) {
      LOG.warn("Could not determine input value for step " + currentCaseStepData.getCaseStepKey() + " because step has no assigned caseData.");
      return null;
    }

    // The company source uid resolves to the local case's company key, cast to the requested type.
    // All other sources go to the base implementation.
    if (CompareUtility.equals(parameterSource.getStepUid(), LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID)) {
      return TypeCastUtility.castValue(((LcmCaseData) caseData).getCompanyKey(), parameterType);
    }
    return super.getInputValue(currentCaseStepData, parameterSource, parameterType);
  }

  /**
   * Writes the case row and then any pending communications. A new case gets a new entity, with
   * the session user as creator and the creation date set to now.
   */
  protected void storeCaseData(CaseData caseData) throws ProcessingException {
    BsiXCase bean;
    if (caseData.getCaseKey() == null) {
      bean = ServerDomainRegistry.newJPAEntity(BsiXCase.class);
      caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
      caseData.setCreationDate(CoreUtility.now());
    } else {
      bean = JPA.get(BsiXCase.class, caseData.getCaseKey());
    }
    // An empty case number is filled from the database sequence, so existing numbers are never
    // replaced.
    if (!StringUtility.hasText(caseData.getCaseNo())) {
      caseData.setCaseNo("" + JPA.generateSequenceNextValue("BSI_CASE_NO_SEQ"));
    }
    // When a person is linked, the stored display name is cleared. fillCaseData falls back to the
    // person's display name when the case row has none.
    if (caseData.getPersonKey() != null) {
      caseData.setDisplayName(null);
    }
    // SLA date and validation run before any field is copied to the entity. If validation rejects
    // the case, nothing is written.
    ensureSlaDate(caseData);
    checkCaseData(caseData);
    // A case key without a matching row skips the entity write. Pending communications below are
    // still stored.
    if (bean != null) {
      bean.setProcessUid(caseData.getProcessUid());
      bean.setStatusUid(caseData.getStatusUid());
      bean.setCaseNo(caseData.getCaseNo());
      bean.setEvtStart(caseData.getCreationDate());
      bean.setEvtEnd(caseData.getFinishDate());
      // Closing a case removes every notification for it.
      if (caseData.getFinishDate() != null) {
        SERVICES.getService(INotificationBaseService.class).removeNotifications(bean.getKey());
      }
      bean.setEvtRemind(caseData.getReminderDate());
      // Setting a reminder on a case that created a complaint moves that complaint to the
      // waiting-for-feedback status.
      if (caseData.getReminderDate() != null && caseData instanceof LcmCaseData) {
        LcmCaseData lcmCaseData = (LcmCaseData) caseData;
        if (lcmCaseData.getComplaintKey() != null) {
          SERVICES.getService(ILcmComplaintProcessService.class).updateStatusByCaseThatCreatedComplaint(lcmCaseData.getCaseKey(), LcmComplaintStatusCodeType.WaitingForFeedbackCode.UID);
        }
      }
      bean.setEvtEscalation(caseData.getEscalationDate());
      bean.setEscalationResponsibleUid(caseData.getEscalationTypeUid());
      bean.setEscalationTeamUid(caseData.getEscalationTeamUid());
      bean.setEscalationTeamRoleUid(caseData.getEscalationTeamRoleUid());
      bean.setAnonymousUnitUid(caseData.getProcessAnonymousUnitUid());
      // The anonymous seconds value is converted to a Long column value, and null stays null.
      bean.setAnonymousSec(caseData.getProcessAnonymousSeconds() != null ? Long.valueOf(caseData.getProcessAnonymousSeconds()) : null);
      bean.setChannelUid(caseData.getOutputChannelUid());
      bean.setInputChannelUid(caseData.getInputChannelUid());
      bean.setActionKey(caseData.getActionKey());
      bean.setPersonKey(caseData.getPersonKey());
      bean.setSalutationUid(caseData.getSalutationUid());
      bean.setDisplayName(caseData.getDisplayName());
      bean.setLastName(caseData.getLastName());
      bean.setFirstName(caseData.getFirstName());
      bean.setStreet(caseData.getStreet());
      bean.setZipCode(caseData.getZipCode());
      bean.setCity(caseData.getCity());
      bean.setCountryUid(caseData.getCountryUid());
      bean.setPhoneNo(caseData.getPhone());
      bean.setFaxNo(caseData.getFax());
      bean.setEmailAddress(caseData.getEmail());
      bean.setFinishReasonUid(caseData.getFinishReasonUid());
      bean.setCreateUserKey(caseData.getCreationUserKey());
      bean.setCaseFrameKey(caseData.getCaseFrameKey());
      bean.setServiceLineKey(caseData.getServiceLineKey());
      bean.setEvtOverdue(caseData.getOverdueDate());
      bean.setOverdueResponsibleUid(caseData.getOverdueTypeUid());
      bean.setOverdueTeamUid(caseData.getOverdueTeamUid());
      bean.setOverdueTeamRoleUid(caseData.getOverdueTeamRoleUid());
      bean.setEmotionUid(caseData.getEmotionUid());
      bean.setPartitionUid(caseData.getPartitionUid());
      if (caseData instanceof LcmCaseData) {
        LcmCaseData lcmCaseData = (LcmCaseData) caseData;
        bean.setCompanyKey(lcmCaseData.getCompanyKey());
        bean.setCloseUserKey(lcmCaseData.getCloseUserKey());
        bean.setRemindReasonUid(lcmCaseData.getFollowUpReasonUid());
        bean.setDeletable(lcmCaseData.isDeletable());
      }
      JPA.persist(bean);
      // A new case receives its generated key here, and the communications below are stored under
      // it.
      caseData.setCaseKey(bean.getKey());
    }
    // store communication
    if (caseData.getCurrentCaseStepData() != null) {
      for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
        param.setCaseStepKey(caseData.getCurrentCaseStepData().getCaseStepKey());
        param.setCaseKeys(new CaseKey[]{caseData.getCaseKey()});
        AbstractFormData communicationFormData = storeCaseCommunication(param);
        param.setCommunicationKey(((CommunicationFormData) communicationFormData).getCommunicationKey());
      }
      caseData.clearCommunicationsToStore();
    }
  }

  protected void storeAndNextImpl(CaseData caseData) throws ProcessingException {
    // The case is stored first, and the returned data is used for the rest of the method.
    caseData = store(caseData);
    CaseStepData< ? extends IProcessStepData> nextCaseStepData = null;
    CaseStepData< ? extends IProcessStepData> currentCaseStepData = caseData.getCurrentCaseStepData();
    IProcessStepData currentStepData = caseData.getCurrentStepData();
    // An explicit next step key selects an existing step from the list. The key is cleared once it
    // has been consumed.
    if (caseData.getNextCaseStepKey() != null) {
      for (CaseStepData< ? extends IProcessStepData> step : caseData.getCaseStepList()) {
        if (CompareUtility.equals(step.getCaseStepKey(), caseData.getNextCaseStepKey())) {
          nextCaseStepData = step;
          break;
        }
      }
      caseData.setNextCaseStepKey(null);
    }

    // Whether completion is allowed is decided once, before the backend step runs. It gates both
    // stamping the completion and moving on to the next step.
    boolean allowComplete = doCompleteStep(caseData);
    if (nextCaseStepData == null && currentCaseStepData != null) {
      // An uncompleted backend step runs here. An execute-automatically step performs its action.
      // A nonlinear flow step may set the next step uid, and a null result keeps the default
      // sequence.
      if (ProcessUtility.isBackendStep(currentStepData)) {
        if (currentCaseStepData.getCompletionDate() == null) {
          // copy old reminder date in newReminderDate field
          caseData.setNewReminderDate(caseData.getReminderDate() != null ? new NewReminderDate(caseData.getReminderDate()) : null);
          if (ProcessUtility.isExecuteAutomaticallyStep(currentStepData)) {
            AbstractExecuteAutomaticallyStepData execAutoStep = (AbstractExecuteAutomaticallyStepData) currentStepData;
            execAutoStep.doExecuteAutomatically(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().castOrNull(currentCaseStepData, AbstractExecuteAutomaticallyStepData.class));
          } else if (ProcessUtility.isNonlinearFlowStep(currentStepData)) {
            AbstractNonlinearFlowStepData nonlinearFlowStep = (AbstractNonlinearFlowStepData) currentStepData;
            Uid nextStepUid = nonlinearFlowStep.resolveNextStepUid(DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport()
                .castOrNull(currentCaseStepData, AbstractNonlinearFlowStepData.class));
            if (nextStepUid != null) {
              caseData.setNextStepUid(nextStepUid);
            } else {
              LOG.warn("NonlinearFlowStep did not return a stepUid. Processing with default next step.");
            }
          } else {
            LOG.warn("Don't know how to handle backend step with caseStepNr=" + currentCaseStepData.getCaseStepKey() +
                ", caseNr=" + currentCaseStepData.getCaseKey() + ", stepUid=" + currentStepData.getStepUid() +
                ", stepData=" + currentStepData.getClass().getName() + ".");
          }
        }
      }

      // complete current step
      if (currentCaseStepData.getCompletionDate() == null) {
        if (allowComplete) {
          currentCaseStepData.setCompletionDate(CoreUtility.now());
          currentCaseStepData.setCompletionUserKey(AbstractCoreServerSession.get().getUserKey());
        }

        updateReminderDate(caseData);
      }
    }

    boolean jumpToStepOutOfSequence = false;
    if (nextCaseStepData == null && caseData.getNextStepUid() != null) {
      // The end marker clears the forecast and deletes every step after the current one, both from
      // the list and through removeCaseStepData. Example: [A, B(current), C, D] becomes [A, B].
      if (CompareUtility.equals(caseData.getNextStepUid(), ProcessCodeType.END_PROCESS_STEP_UID)) {
        // end process
        caseData.getForecastStepList().clear();
        boolean delete = false;
        Iterator<CaseStepData< ? extends IProcessStepData>> it = caseData.getCaseStepListInternal().iterator();
        while (it.hasNext()) {
          CaseStepData< ? extends IProcessStepData> caseStepData = it.next();
          if (caseStepData == currentCaseStepData) {
            delete = true;
            continue;
          }
          if (delete) {
            removeCaseStepData(caseStepData);
            it.remove();
          }
        }
      } else {
        // Any other uid replaces the forecast with the path starting at that step and marks the
        // move as a jump. An unknown uid is logged and ignored.
        ProcessStepCode nextStepCode = CODES.getCodeType(ProcessCodeType.class).getProcessStepCode(caseData.getNextStepUid());
        if (nextStepCode == null) {
          LOG.warn("Requested unknown stepUid: " + caseData.getNextStepUid() + ". Value will be ignored.");
        } else {
          replaceForecastStepList(caseData, nextStepCode);
          jumpToStepOutOfSequence = true;
        }
      }
      caseData.setNextStepUid(null);
    }

    if (nextCaseStepData == null) {
      nextCaseStepData = caseData.getNextCaseStepData(currentCaseStepData);
    }
    // The head of the forecast is taken. Without a jump, hidden steps that are neither visible nor
    // backend are skipped until a usable one is found. With a jump, the first forecast step is
    // used as it is. An exhausted forecast leaves no next step.
    if (nextCaseStepData == null && !caseData.getForecastStepList().isEmpty()) {
      // Jump forward to the next visible or backend step.
      IProcessStepData stepData = caseData.getForecastStepList().remove(0);
      while (!jumpToStepOutOfSequence) {
        if (ProcessUtility.isVisibleStep(stepData) || ProcessUtility.isBackendStep(stepData)) {
          break;
        }
        if (caseData.getForecastStepList().isEmpty()) {
          stepData = null;
          break;
        }
        stepData = caseData.getForecastStepList().remove(0);
      }
      if (stepData != null) {
        nextCaseStepData = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().createCaseStepData(stepData);
        caseData.addCaseStepData(nextCaseStepData);
      }
    }

    if (allowComplete) {
      // No next step finishes the case: the current step is cleared and the finish date is set to
      // now.
      if (nextCaseStepData == null) {
        caseData.setCurrentCaseStepData(null);
        caseData.setFinishDate(CoreUtility.now());
      } else {
        // The next step goes through the responsibility check before it becomes current, so a
        // switch-user step may be shown instead. Placeholders and bindings follow.
        nextCaseStepData = checkResponsibility(nextCaseStepData);
        setCurrentStepAndStartIfNecessary(caseData, nextCaseStepData);
        replaceHtmlPlaceholders(caseData, nextCaseStepData);
        bindStep(caseData, nextCaseStepData);
        IProcessStepData nextStepData = nextCaseStepData.getStepData();
        // A backend step is advanced at once by a recursive call. A chain of backend steps
        // therefore runs within one call, one recursion level per step.
        if (ProcessUtility.isBackendStep(nextStepData)) {
          storeAndNextImpl(caseData);
        }
      }
    }
    // A responsibility given for the next step overrides the one just computed. The start date is
    // reset and the check is repeated. The method returns early when the case has no current step.
    if (caseData.getNextStepResponsibility() != null) {
      nextCaseStepData = caseData.getCurrentCaseStepData();
      if (nextCaseStepData == null) {
        return;
      }
      nextCaseStepData.setResponsibility(caseData.getNextStepResponsibility());
      nextCaseStepData.setStartDate(null);
      nextCaseStepData = checkResponsibility(nextCaseStepData);
      setCurrentStepAndStartIfNecessary(caseData, nextCaseStepData);
      caseData.setNextStepResponsibility(null);
    }
  }

  /**
   * Only HTML content and interaction steps carry HTML. Their zipped content for the session
   * language is rewritten: HTML entries get their contributed-variable placeholders replaced, and
   * all other entries are copied unchanged. The result is attached to the step as document.zip.
   */
  protected void replaceHtmlPlaceholders(CaseData caseData, CaseStepData< ? extends IProcessStepData> caseStepData) throws ProcessingException {
    // process placeholders within contentHtml of HtmlContentStepData
    IProcessStepData stepData = caseStepData.getStepData();
    if (!(stepData instanceof HtmlContentStepData) && !(stepData instanceof LcmInteractionStepData)) {
      return;
    }
    byte[] htmlContent = loadContentHtml(stepData.getStepUid(), AbstractCoreServerSession.get().getLanguageUid());
    if (htmlContent == null) {
      return;
    }

    AbstractProcessStepData step = (AbstractProcessStepData) caseStepData.getStepData();
    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    ZipInputStream zipIn = null;
    ZipOutputStream zipOut = null;
    try {
      zipIn = new ZipInputStream(new ByteArrayInputStream(htmlContent));
      zipOut = new ZipOutputStream(byteOut);
      ZipEntry entry;
      while ((entry = zipIn.getNextEntry()) != null) {
        // HTML entries get a fresh entry with only the name, because their length changes after
        // replacement and copied size and checksum fields would no longer match. Other entries
        // keep their copied metadata.
        zipOut.putNextEntry(entry.getName().endsWith(".html") ? new ZipEntry(entry.getName()) : new ZipEntry(entry));
        if (entry.isDirectory()) {
          // do nothing
        } else if (entry.getName().endsWith(".html")) {
          // HTML entries are read as UTF-8 and written back as UTF-8.
          String html = IOUtility.getContent(new InputStreamReader(zipIn, "UTF-8"), false);

          // fill bind data
          BindData bindData = new BindData();
          bindData.setRuntime(false);
          Set<PlaceholderDescription> placeholderDescriptions = ReportingPlaceholderUtility.parseTextForPlaceholders(html);
          // Recipient data is bound only when the case has a person and the HTML uses a
          // placeholder starting with RecipientPerson. A missing default address gives a null
          // address key.
          if (caseData.getPersonKey() != null) {
            if (isSetContainingPrefixedString(placeholderDescriptions, "RecipientPerson")) {
              PhysicalAddressBean defaultRecipientAbstractAddressBean = SERVICES.getService(IAddressProcessService.class).loadDefaultPhysicalAddressBean(caseData.getPersonKey());
              bindData.setRecipient(new RecipientAddressBean(caseData.getPersonKey(), defaultRecipientAbstractAddressBean == null ? null : defaultRecipientAbstractAddressBean.getAddressKey()));
            }
          }

          // Sender placeholders bind the session user's person and that person's default address.
          if (isSetContainingPrefixedString(placeholderDescriptions, "Sender")) {
            PhysicalAddressBean defaultSenderAbstractAddressBean = SERVICES.getService(IAddressProcessService.class).
                loadDefaultPhysicalAddressBean(AbstractCoreServerSession.get().getUserPersonKey());
            bindData.setSender(new RecipientAddressBean(AbstractCoreServerSession.get().getUserPersonKey(),
                defaultSenderAbstractAddressBean == null ? null : defaultSenderAbstractAddressBean.getAddressKey()));
          }

          // Interaction steps resolve placeholders against the case key. Other HTML steps use
          // their own step key and its descriptor.
          if (step instanceof LcmInteractionStepData) {
            bindData.setDomainKey(caseData.getCaseKey());
            bindData.setDomainKeyDescriptor(CaseKey.DESCRIPTOR);
          } else {
            bindData.setDomainKey(step.getStepKey());
            bindData.setDomainKeyDescriptor(step.getStepKey().getDescriptor());
          }
          bindData.setPartitionUid(PartitionUid.get());
          bindData.setLanguageUid(AbstractCoreServerSession.get().getLanguageUid());
          // Only contributed-variable placeholders are resolved and replaced. Any other
          // placeholder type stays in the text as it is.
          Map<String, PlaceholderValue> vars = SERVICES.getService(IReportingSupportService.class)
              .getContributedVariableValues(
                  ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholderDescriptions,
                      ReportingPlaceholderType.ContributedVariable), bindData);
          html = ReportingPlaceholderUtility.replacePlaceholdersHtml(html, vars, ReportingPlaceholderType.ContributedVariable);
          IOUtility.writeContent(zipOut, html.getBytes("UTF-8"), false);
        } else {
          // copy content for all other entries
          int len;
          while ((len = zipIn.read(buffer)) > 0) {
            zipOut.write(buffer, 0, len);
          }
        }
        zipOut.closeEntry();
      }
      // The output stream is closed before the bytes are read, so the archive is complete. Setting
      // it to null keeps the finally block from closing it a second time.
      zipOut.close();
      zipOut = null;
      buffer = null;
      RemoteFile rf = new RemoteFile(null, "document.zip", 0);
      rf.readData(new ByteArrayInputStream(byteOut.toByteArray()));
      rf.setContentType("zip");

      step.setContentHtmlInternal(rf);
    } catch (IOException e) {
      // Any I/O error while rewriting the archive is wrapped as a ProcessingException.
      throw new ProcessingException("Couldn't read content of file from db", e);
    } finally {
      // Streams are closed quietly. Errors on close are ignored, so they cannot mask an earlier
      // exception.
      if (zipIn != null) {
        try {
          zipIn.close();
          zipIn = null;
        } catch (IOException e) {
          // nop
        }
      }
      if (zipOut != null) {
        try {
          zipOut.close();
          zipOut = null;
        } catch (IOException e) {
          // nop
        }
      }
      if (byteOut != null) {
        try {
          byteOut.close();
          byteOut = null;
        } catch (IOException e) {
          // nop
        }
      }
    }
  }

  /**
   * Reads the HTML archive for one step and language. An empty array is returned as null, so
   * callers only check for null.
   */
  private byte[] loadContentHtml(Uid stepUid, Uid languageUid) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiUcStepLanguage_aliased usl = new BsiUcStepLanguage_aliased("usl");
    byte[] contentHtml = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class,
                QL.
                select(usl.contentHtml).
                from(usl.TABLE).
                where(
                QL.eq(usl.stepUid, binds.setUid(stepUid)),
                QL.eq(usl.languageUid, binds.setUid(languageUid))))).
        uniqueResult();

    if (contentHtml != null && contentHtml.length > 0) {
      return contentHtml;
    }
    return null;
  }

  /**
   * Returns true when any placeholder name starts with the prefix. Example:
   * RecipientPersonLastName matches RecipientPerson. A null or empty set gives false.
   */
  private boolean isSetContainingPrefixedString(Set<PlaceholderDescription> setToTest, String prefix) {
    if (setToTest == null || setToTest.isEmpty()) {
      return false;
    }

    for (PlaceholderDescription pd : setToTest) {
      if (pd.getName().startsWith(prefix)) {
        return true;
      }
    }

    return false;
  }

  public CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException {
    CaseData caseData;
    // Without a param or a process uid, a default case is created and is neither stored nor
    // advanced here.
    if (param == null || param.getProcessUid() == null) {
      caseData = createDefaultCase(param);
    } else {
      caseData = createCaseDataInternal();
      // The company key is copied from the local param before the remaining param fields are
      // applied.
      if (param instanceof LcmCaseParam) {
        if (caseData instanceof LcmCaseData) {
          ((LcmCaseData) caseData).setCompanyKey(((LcmCaseParam) param).getCompanyKey());
        }
      }
      caseData = fillCaseDataFromParam(caseData, param);
      // assign process
      caseData = assignProcess(caseData, param.getProcessUid());
      // suppress notifications while advancing the new case
      caseData.setDisableNotification(true);
      // Notifications are disabled while the new case is stored and advanced, and enabled again
      // afterwards.
      caseData = storeAndNext(caseData);
      caseData.setDisableNotification(false);
    }
    return caseData;
  }

  @Override
  public int remove(boolean force, CaseKey... caseKeys) throws ProcessingException {
    // An empty or null key list removes nothing and returns 0.
    if (caseKeys == null || caseKeys.length == 0) {
      return 0;
    }
    // Every case is checked before anything is deleted, so one case that may not be deleted vetoes
    // the whole call. Keys without a row are ignored.
    for (CaseKey caseKey : caseKeys) {
      BsiXCase lcmCase = JPA.get(BsiXCase.class, caseKey);
      if (lcmCase != null) {
        if (!lcmCase.isDeletable()) {
          throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
        }
      }
    }

    return super.remove(force, caseKeys);
  }

  /**
   * Copies the case row into the case data. Returns false when no row exists. An unknown process
   * uid is logged, and the process data is then left unset.
   */
  protected boolean fillCaseData(CaseData caseData) throws ProcessingException {
    BsiXCase crmCase = JPA.get(BsiXCase.class, caseData.getCaseKey());
    if (crmCase == null) {
      LOG.warn("No such case: " + caseData.getCaseKey());
      return false;
    }
    if (crmCase.getProcessUid() != null) {
      IProcessData processData = ProcessUtility.getProcessData(crmCase.getProcessUid());
      if (processData == null) {
        LOG.warn("Unknown processUid " + crmCase.getProcessUid() + " for caseNr=" + caseData.getCaseKey() + "!");
      } else {
        caseData.setProcessData(processData);
      }
    }

    // The stored current step key is later used by fillCaseStepDataList to pick the current step.
    caseData.setCurrentCaseStepNrInternal(crmCase.getCurrentCaseStepKey());
    caseData.setStatusUid(crmCase.getStatusUid());
    caseData.setCaseNo(crmCase.getCaseNo());
    caseData.setCreationDate(crmCase.getEvtStart());
    caseData.setCreationUserKey(crmCase.getCreateUserKey());
    caseData.setFinishDate(crmCase.getEvtEnd());
    caseData.setReminderDate(crmCase.getEvtRemind());
    // The new-reminder field is cleared so it starts empty for this load.
    caseData.setNewReminderDate(null);

    caseData.setEscalationDate(crmCase.getEvtEscalation());
    caseData.setEscalationTypeUid(crmCase.getEscalationResponsibleUid());
    caseData.setEscalationTeamUid(crmCase.getEscalationTeamUid());
    caseData.setEscalationTeamRoleUid(crmCase.getEscalationTeamRoleUid());
    caseData.setOutputChannelUid(crmCase.getChannelUid());
    caseData.setInputChannelUid(crmCase.getInputChannelUid());
    caseData.setActionKey(crmCase.getActionKey());
    caseData.setFinishReasonUid(crmCase.getFinishReasonUid());
    caseData.setPersonKey(crmCase.getPersonKey());
    caseData.setSalutationUid(crmCase.getSalutationUid());
    caseData.setDisplayName(crmCase.getDisplayName());
    caseData.setLastName(crmCase.getLastName());
    caseData.setFirstName(crmCase.getFirstName());
    caseData.setStreet(crmCase.getStreet());
    caseData.setZipCode(crmCase.getZipCode());
    caseData.setCity(crmCase.getCity());
    caseData.setCountryUid(crmCase.getCountryUid());
    caseData.setPhone(crmCase.getPhoneNo());
    caseData.setFax(crmCase.getFaxNo());
    caseData.setEmail(crmCase.getEmailAddress());
    caseData.setCaseFrameKey(crmCase.getCaseFrameKey());
    caseData.setServiceLineKey(crmCase.getServiceLineKey());
    caseData.setOverdueDate(crmCase.getEvtOverdue());
    caseData.setOverdueTypeUid(crmCase.getOverdueResponsibleUid());
    caseData.setOverdueTeamUid(crmCase.getOverdueTeamUid());
    caseData.setOverdueTeamRoleUid(crmCase.getOverdueTeamRoleUid());
    caseData.setEmotionUid(crmCase.getEmotionUid());
    caseData.setPartitionUid(crmCase.getPartitionUid());
    if (caseData instanceof LcmCaseData) {
      LcmCaseData lcmCaseData = (LcmCaseData) caseData;
      lcmCaseData.setCompanyKey(crmCase.getCompanyKey());
      lcmCaseData.setCloseUserKey(crmCase.getCloseUserKey());
      lcmCaseData.setFollowUpReasonUid(crmCase.getRemindReasonUid());
      lcmCaseData.setDeletable(crmCase.isDeletable());

      // Only the first linked complaint is taken over.
      List<BsiXCaseComplaint> caseComplaints = BsiXCaseComplaint.findByCase(caseData.getCaseKey());
      for (BsiXCaseComplaint caseComplaint : caseComplaints) {
        lcmCaseData.setComplaintKey(caseComplaint.getComplaintKey());
        break;
      }
    }

    if (crmCase.getBsiPerson() != null) {
      caseData.setPersonNo(crmCase.getBsiPerson().getPersonNo());
      // The person's display name is used only when the case row stores none, which is what
      // storeCaseData leaves behind for cases with a person.
      if (caseData.getDisplayName() == null) {
        caseData.setDisplayName(crmCase.getBsiPerson().getDisplayName());
      }
    }

    if (crmCase.getCaseFrameKey() != null) {
      // The frame-open flag is the inverse of the frame service's finished check.
      caseData.setCaseFrameOpen(!SERVICES.getService(ICaseFrameSupportService.class).isCaseFrameFinished(crmCase.getCaseFrameKey()));
    }

    caseData.setVisibleAttributes(getVisibleAttributeBeans(caseData.getCaseKey(), caseData.getProcessUid()));

    // Falls back to the session user when no creator is stored.
    if (caseData.getCreationUserKey() == null) {
      caseData.setCreationUserKey(AbstractCoreServerSession.get().getUserKey());
    }

    return true;
  }

  @Override
  public void reopenCaseAndAssignToCloseUser(CaseKey caseKey, Long maxAgeInDays) throws ProcessingException {
    // The case is loaded with a lock, and the semaphore is released at the end whether or not the
    // case was reopened.
    CaseData lockedData = this.loadAndLock(caseKey);
    if (lockedData instanceof LcmCaseData) {
      LcmCaseData newData = (LcmCaseData) lockedData;

      // A null maximum age always reopens the case. Otherwise the finish date plus the given days
      // must still lie in the future. Example: finished 3 days ago with a limit of 5 reopens;
      // finished 6 days ago does not. An open case with a limit has no finish date and is left as
      // it is.
      if (maxAgeInDays == null
          || (newData.getFinishDate() != null && DateUtility.addDays(newData.getFinishDate(), maxAgeInDays).after(new Date()))) {
        newData.setFinishDate(null);
        newData.setReminderDate(null);
        newData.setFollowUpReasonUid(null);
        CaseStepData<CustomerServiceStepData> csStep = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().addCustomerServiceStep(newData);
        // The added customer service step goes to the user who closed the case, or else to the
        // session user.
        csStep.setResponsibility(CaseResponsibilityDescriptor.editor(newData.getCloseUserKey() != null ? newData.getCloseUserKey() : AbstractCoreServerSession.get().getUserKey()));
        this.store(newData);
      }
    }
    SERVICES.getService(ISemaphoreBaseService.class).release(lockedData.getSemaphore());
  }

  /**
   * Merges this case into the edit case. Its pending and stored communications are moved over, the
   * semaphore is passed to remove, and the edit case is reopened if done, or otherwise has its
   * reminder cleared. The edit case is returned locked, so the caller owns its semaphore.
   */
  protected CaseData editOrReopenCase(CaseData caseData) throws ProcessingException {
    CaseKey editCaseKey = caseData.getEditCaseKey();
    List<CommunicationKey> ids = new ArrayList<CommunicationKey>();

    // collect the communications to move to the edited case
    for (CommunicationFormParam param : caseData.getCommunicationsToStore()) {
      ids.add(param.getCommunicationKey());
    }

    for (AbstractFormData formData : getCaseCommunicationHistory(caseData.getCaseKey())) {
      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      ids.add(facade.getCommunicationKey());
    }

    if (ids.size() > 0) {
      // The communications are moved under this case's number to the edit case. When there is
      // nothing to move, the call is skipped.
      moveCommunication(editCaseKey, new String[]{caseData.getCaseNo()}, ids.toArray(new CommunicationKey[0]));
    }

    if (caseData.getSemaphore() != null) {
      remove(caseData.getSemaphore());
    }

    CaseData newData;
    // reopen case -> add a customer service step and remove finish date and follow up date
    if (CompareUtility.equals(SERVICES.getService(ICaseProcessService.class).getCaseStatus(editCaseKey), ProcessStatusCodeType.DoneCode.UID)) {
      reopenCase(editCaseKey, false);
      newData = loadAndLock(editCaseKey);
    } else {
      newData = loadAndLock(editCaseKey);
      newData.setReminderDate(null);
      if (newData instanceof LcmCaseData) {
        ((LcmCaseData) newData).setFollowUpReasonUid(null);
      }
    }
    return newData;
  }

  /**
   * Clears the finish date, reminder date and follow-up reason, adds a customer service step for
   * the session user, stores the case and releases the lock.
   */
  public void reopenCase(CaseKey caseKey, boolean autoAdjustCurrentStepToLastFinished) throws ProcessingException {
    CaseData newData = loadAndLock(caseKey);
    newData.setFinishDate(null);
    newData.setReminderDate(null);
    if (newData instanceof LcmCaseData) {
      ((LcmCaseData) newData).setFollowUpReasonUid(null);
    }
    // Makes the last step in the list current before the customer service step is added. This
    // expects the case to have at least one step.
    if (autoAdjustCurrentStepToLastFinished) {
      CaseStepData< ? > lastStep = newData.getCaseStepList().get(newData.getCaseStepList().size() - 1);
      newData.setCurrentCaseStepData(lastStep);
      newData.setCurrentCaseStepNrInternal(lastStep.getCaseStepKey());
    }
    CaseStepData<CustomerServiceStepData> csStep = DomainRegistry.getDomain(IProcessDomain.class).getCaseSupport().addCustomerServiceStep(newData);
    csStep.setResponsibility(CaseResponsibilityDescriptor.editor(AbstractCoreServerSession.get().getUserKey()));
    store(newData);
    SERVICES.getService(ISemaphoreBaseService.class).release(newData.getSemaphore());
  }

  @Override
  public AbstractFormData storeCaseCommunication(CommunicationFormParam param) throws ProcessingException {
    AbstractFormData formData = super.storeCaseCommunication(param);
    // set notification according to case step responsibility
    if (param.getCaseStepKey() != null) {
      setCaseNotification(null, param.getCaseStepKey(), param.getResponsibleUserKey());
    } else if (param.getCaseKeys() != null && param.getCaseKeys().length > 0) {
      for (CaseKey key : param.getCaseKeys()) {
        setCaseNotification(key, null, param.getResponsibleUserKey());
      }
    }
    return formData;
  }

  @Override
  public void setCaseNotification(CaseKey caseKey, CaseStepKey caseStepKey, UserKey updaterUserKey) throws ProcessingException {
    // With only a case key, the current step of that case is used.
    if (caseStepKey == null && caseKey != null) {
      caseStepKey = getCurrentCaseStepKey(caseKey);
    }
    if (caseStepKey != null) { // case step
      BsiCaseStep caseStep = JPA.get(BsiCaseStep.class, caseStepKey);
      // Uid is compared by value here.
      if (caseStep != null && CompareUtility.equals(caseStep.getResponsibleUid(), ProcessResponsibleCodeType.Team.UID) && caseStep.getResponsibleTeamUid() != null) {
        // team assignment
        setCaseNotificationForTeam(caseStep.getCaseKey(), caseStep.getResponsibleTeamUid(), caseStep.getResponsibleTeamRoleUid());
      } else {
        // user assignment respect other user
        if (caseStep != null && caseStep.getResponsibleUserKey() != null) {
          if (updaterUserKey == null || !updaterUserKey.equals(caseStep.getResponsibleUserKey())) {
            INotificationBaseService svc = SERVICES.getService(INotificationBaseService.class);
            svc.setNotifications(caseStep.getCaseKey(), new UserKey[]{caseStep.getResponsibleUserKey()});
          }
        }
      }
    }
  }

  private void setCaseNotificationForTeam(CaseKey caseKey, Uid teamUid, Uid teamRoleUid) throws ProcessingException {
    // Members are searched across every partition, since no partition uid is given. Members
    // without a user key are skipped, and an empty result sends nothing.
    List<BsiTeamUser> teamUsers = BsiTeamUser.find(teamUid, null, teamRoleUid, null);
    List<UserKey> userKeys = new ArrayList<UserKey>(teamUsers.size());
    for (BsiTeamUser teamUser : teamUsers) {
      if (teamUser.getUserKey() != null) {
        userKeys.add(teamUser.getUserKey());
      }
    }
    if (userKeys.size() > 0) {
      INotificationBaseService svc = SERVICES.getService(INotificationBaseService.class);
      svc.setNotifications(caseKey, userKeys.toArray(new UserKey[0]));
    }
  }

  @Override
  public void storeAttributeBeans(CaseStepKey caseStepKey) throws ProcessingException {
    // Serializes the case's visible attributes onto the step row. A null key, a step without a
    // case or missing attributes stores nothing.
    if (caseStepKey == null) {
      return;
    }

    LcmBinds binds = new LcmBinds();
    BsiCase_aliased caseAlias = new BsiCase_aliased("c");
    BsiCaseStep_aliased caseStepAlias = new BsiCaseStep_aliased("cs");
    // The case is found through a subquery that reads the case key from the step row.
    BsiCase bsiCase = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class,
            QL.
            select(caseAlias.ALIAS).
            from(caseAlias.TABLE).
            where(QL.eq(caseAlias.key,
            QL.select(caseStepAlias.caseKey).from(caseStepAlias.TABLE).
            where(QL.eq(caseStepAlias.key, binds.setCaseStepKey(caseStepKey)))))))
        .uniqueResult();
    if (bsiCase == null) {
      return;
    }

    AttributeBean[] attributes = getVisibleAttributeBeans(bsiCase.getKey(), bsiCase.getProcessUid());
    if (attributes == null) {
      return;
    }

    BsiXCaseStep caseStep = JPA.get(BsiXCaseStep.class, caseStepKey);
    if (caseStep != null) {
      caseStep.setAttributes(CoreUtility.convertToByte(attributes));
    }
  }

  /**
   *
   * @return the stored {@link AttributeBean}s or null if they can not be restored
   */
  @Override
  public AttributeBean[] loadAttributeBeans(CaseStepKey caseStepKey) throws ProcessingException {
    // A null key or a missing step row gives null, and no deserialization is attempted.
    if (caseStepKey == null) {
      return null;
    }

    BsiXCaseStep caseStep = JPA.get(BsiXCaseStep.class, caseStepKey);
    if (caseStep == null) {
      return null;
    }

    return CoreUtility.convertToObject(caseStep.getAttributes(), AttributeBean[].class);
  }
}
