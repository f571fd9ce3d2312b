/*
 * Handles complaints on the server. Each form operation checks a permission, vetoes with a
 * translated text when the check fails, and passes the data work to ILcmComplaintBaseService;
 * create and store also write a timemachine entry. The service also maintains the
 * case-to-complaint and complaint-to-communication link tables, and it bulk-updates the status and
 * responsibility of complaints that a given case created. Read queries for linked communications
 * and cases return raw Object[] rows. All SQL is built with QL; values are registered on an
 * LcmBinds while the statement is built and are attached through applyQueryParameters just before
 * the statement runs.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAction_aliased;
import ch.local.crm.server.persistence.orm.BsiXCaseComplaint_aliased;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.persistence.orm.BsiXComplaintCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXComplaint_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.complaint.CreateLcmComplaintPermission;
import ch.local.crm.shared.complaint.DeleteLcmComplaintPermission;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintFormData;
import ch.local.crm.shared.complaint.LcmComplaintFormParam;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintStatusCodeType;
import ch.local.crm.shared.complaint.ReadLcmComplaintPermission;
import ch.local.crm.shared.complaint.UpdateLcmComplaintPermission;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Holds no fields, so calls share no state. Each method creates its own LcmBinds and looks up
 * collaborating services through SERVICES on every call.
 */
public class LcmComplaintProcessService extends AbstractService implements ILcmComplaintProcessService {

  @Override
  public LcmComplaintFormData prepareCreate(LcmComplaintFormParam formParam) throws ProcessingException {
    // The create permission is checked before any form data is built, so an unauthorized caller
    // gets a VetoException and nothing else happens.
    if (!CoreAccess.check(new CreateLcmComplaintPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    LcmComplaintFormData formData = DomainRegistry.newFormData(LcmComplaintFormData.class);
    // The base service fills defaults into the fresh form data from the caller's parameters; this
    // method only wraps that call with the permission check.
    SERVICES.getService(ILcmComplaintBaseService.class).prepareCreate(formParam, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    if (!CoreAccess.check(new CreateLcmComplaintPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    LcmComplaintFormData formData = (LcmComplaintFormData) abstractFormData;
    SERVICES.getService(ILcmComplaintBaseService.class).create(formData);
    // The key is read after the base create, so the registered entry uses whatever complaint key
    // the base service left on formData.
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getComplaintKey());

    // A fresh form data carrying only the complaint key is returned instead of the submitted one,
    // so none of the other submitted values go back to the client.
    LcmComplaintFormData retFormData = DomainRegistry.newFormData(LcmComplaintFormData.class);
    retFormData.setComplaintKey(formData.getComplaintKey());
    return retFormData;
  }

  @Override
  public LcmComplaintFormData load(LcmComplaintFormParam param) throws ProcessingException {
    // Loading requires read permission. store also calls this method, so storing implicitly needs
    // read permission as well.
    if (!CoreAccess.check(new ReadLcmComplaintPermission())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // Without a key there is nothing to load, so the request is rejected as an invalid value
    // before any lock is attempted.
    if (param.getComplaintKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    LcmComplaintFormData formData = DomainRegistry.newFormData(LcmComplaintFormData.class);
    formData.setComplaintKey(param.getComplaintKey());
    // The lock is optional. When acquiring it vetoes, the form still loads, but with no semaphore
    // and with the locked-by box filled from the exception, so the caller can see who holds the
    // lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getComplaintKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }
    // The base service fills the remaining fields whether or not a lock was obtained.
    SERVICES.getService(ILcmComplaintBaseService.class).load(param, formData);
    return formData;
  }

  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintFormData formData = (LcmComplaintFormData) abstractFormData;
    // The update permission is checked against this specific complaint key, not as a general
    // right.
    if (!CoreAccess.check(new UpdateLcmComplaintPermission(formData.getComplaintKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The current database state is loaded before the base store runs. If this load came after the
    // store, the old and new data would match and the timemachine entry would record no change.
    LcmComplaintFormParam param = DomainRegistry.newFormParam(LcmComplaintFormParam.class, PartitionUid.get());
    param.setComplaintKey(formData.getComplaintKey());
    // Taking no lock here keeps this internal reload from competing with the lock the editing
    // client may already hold.
    param.setAcquireLock(false);
    LcmComplaintFormData oldFormData = load(param);

    ILcmComplaintBaseService baseService = SERVICES.getService(ILcmComplaintBaseService.class);
    baseService.store(formData);
    // The change entry compares the state loaded before the store with the submitted data, both
    // under the same complaint key.
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getComplaintKey());
  }

  /**
   * Assigns a list of cases to a existing complaint
   * <p>
   * Existing assignments will be updated with new one
   * </p>
   */
  public void assignCasesToComplaint(LcmComplaintKey complaintKey, CaseKey[] caseKeys) throws ProcessingException {
    // One binds object serves every statement in the loop. A null caseKeys array throws
    // NullPointerException in the for-each, and an empty array changes nothing.
    LcmBinds binds = new LcmBinds();
    for (CaseKey caseKey : caseKeys) {
      // When the case already has link rows, every row for that case is repointed to this
      // complaint. Otherwise a new row is inserted, so afterwards each given case is linked to
      // complaintKey.
      if (caseComplaintAssignmentExistsForCaseKey(binds, caseKey)) {
        updateCaseComplaintAssignment(complaintKey, binds, caseKey);
      }
      else {
        insertCaseComplaintAssignment(complaintKey, binds, caseKey);
      }
    }
  }

  /**
   * Assigns a list of complaints to a existing case
   * <p>
   * Existing assignments will be updated with new ones
   * </p>
   */
  public void assignComplaintsToCase(CaseKey caseKey, LcmComplaintKey[] complaintKeys) {
    // An empty complaintKeys array leaves the table untouched, even when the case already has
    // links.
    LcmBinds binds = new LcmBinds();
    // Existence is checked only once, before the loop. The first complaint then overwrites the
    // existing rows, and every later complaint is inserted. Example: the case links only complaint
    // A, and keys [C, D] are passed; the row becomes C, then D is inserted, so the case ends up
    // linked to C and D.
    boolean updateExisting = caseComplaintAssignmentExistsForCaseKey(binds, caseKey);
    for (LcmComplaintKey complaintKey : complaintKeys) {
      if (updateExisting) {
        updateCaseComplaintAssignment(complaintKey, binds, caseKey);
        // Clearing the flag stops later complaints from overwriting the row the first one just
        // set.
        updateExisting = false;
      }
      else {
        insertCaseComplaintAssignment(complaintKey, binds, caseKey);
      }
    }
  }

  /**
   * Only the caseKey column is selected, because the method just needs to know whether at least
   * one link row exists for the case.
   */
  private boolean caseComplaintAssignmentExistsForCaseKey(LcmBinds binds, CaseKey caseKey) {
    List<?> rows = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.select(
            "caseKey")
            .from("BsiXCaseComplaint")
            .where(
                QL.eq("caseKey", binds.setCaseKey(caseKey))))).list();

    // Any number of rows greater than zero counts as an existing assignment.
    if (rows.size() > 0) {
      return true;
    }
    return false;
  }

  private void updateCaseComplaintAssignment(LcmComplaintKey complaintKey, LcmBinds binds, CaseKey caseKey) {
    // The WHERE clause matches on caseKey only, so every link row of the case gets the same
    // complaintKey, however many rows there are.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiXCaseComplaint")
            .set("complaintKey", binds.setLcmComplaintKey(complaintKey))
            .where(
                QL.eq("caseKey", binds.setCaseKey(caseKey)))))
        .executeUpdate();
  }

  private void insertCaseComplaintAssignment(LcmComplaintKey complaintKey, LcmBinds binds, CaseKey caseKey) {
    // Adds a single link row. The pair is not checked here for duplicates; callers decide between
    // insert and update first.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.insertInto("BsiXCaseComplaint")
            .set("caseKey", binds.setCaseKey(caseKey))
            .set("complaintKey", binds.setLcmComplaintKey(complaintKey))))
        .executeUpdate();
  }

  @Override
  public void assignComplaintsToCommunication(CommunicationKey communicationKey, LcmComplaintKey[] complaintKeys) {
    // Inserts one link row per complaint for the same communication. An empty array inserts
    // nothing.
    LcmBinds binds = new LcmBinds();
    for (LcmComplaintKey complaintKey : complaintKeys) {
      try {
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.insertInto("BsiXComplaintCommunication")
                .set("communicationKey", binds.setCommunicationKey(communicationKey))
                .set("complaintKey", binds.setLcmComplaintKey(complaintKey)))).executeUpdate();
      }
      catch (ConstraintViolationException e) {
        // ignore - the assignment is not inserted
      }
    }
  }

  public int remove(LcmComplaintKey... complaintKeys) throws ProcessingException {
    // Public removal always runs without force. Only subclasses can reach the forced variant.
    return remove(false, complaintKeys);
  }

  protected int remove(boolean force, LcmComplaintKey... complaintKeys) throws ProcessingException {
    // A null or empty request returns 0 before any permission check, so the caller gets no veto in
    // that case.
    if ((complaintKeys == null) || (complaintKeys.length == 0)) {
      return 0;
    }
    // check general delete permission
    if (!CoreAccess.quickCheck(DeleteLcmComplaintPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // check delete permission per complaint
    List<LcmComplaintKey> complaints = new LinkedList<LcmComplaintKey>(Arrays.asList(complaintKeys));
    Iterator<LcmComplaintKey> iterator = complaints.iterator();
    while (iterator.hasNext()) {
      LcmComplaintKey complaintKey = iterator.next();
      // A complaint the user may not delete is dropped silently; the call goes on with the others.
      if (!CoreAccess.check(new DeleteLcmComplaintPermission(complaintKey))) {
        iterator.remove();
      }
    }
    // throw if none is allowed
    if (complaints.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // remove all without relations to cases or communications
    ILcmComplaintBaseService baseSvc = SERVICES.getService(ILcmComplaintBaseService.class);
    iterator = complaints.iterator();
    // we don't remove complaints which have linked cases and/or communications
    // or which are external complaints
    while (iterator.hasNext()) {
      LcmComplaintKey complaintKey = iterator.next();
      // Complaints that have linked cases or communications, or that are external, are also
      // dropped silently rather than failing the whole call.
      if (baseSvc.existLinkedCasesOrCommunications(complaintKey) || baseSvc.isExternalComplaint(complaintKey)) {
        iterator.remove();
      }
    }
    // throw if nothing is left
    if (complaints.size() == 0) {
      throw new VetoException(TEXTS.get("LinkedCasesOrCommunicationsExist"));
    }
    // The return value is the count reported by the base service for the keys that passed both
    // filters.
    return baseSvc.remove(force, complaints.toArray(new LcmComplaintKey[complaints.size()]));
  }

  @Override
  public void updateStatusByCaseThatCreatedComplaint(CaseKey createCaseKey, Uid status) throws ProcessingException {
    // A general update right is needed before the complaints are even looked up.
    if (!CoreAccess.quickCheck(UpdateLcmComplaintPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    List<LcmComplaintKey> complaintsForCase = findComplaintsStartedInCase(createCaseKey);
    // When the case started no complaints, the method returns quietly without checking any
    // per-complaint permission.
    if (complaintsForCase.isEmpty()) {
      return;
    }
    // filter out complaints we are not allowed to change
    List<LcmComplaintKey> updatedComplaints = new ArrayList<LcmComplaintKey>();
    // Complaints the user may not change are left out; a veto is raised only when none remain.
    for (LcmComplaintKey c : complaintsForCase) {
      if (CoreAccess.check(new UpdateLcmComplaintPermission(c))) {
        updatedComplaints.add(c);
      }
    }
    if (updatedComplaints.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    LcmBinds binds = new LcmBinds();
    // A single UPDATE covers all permitted keys through an IN list bound from the filtered keys.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiXComplaint")
            .set("statusUid", binds.setUid(status))
            .where(
                QL.in("key", binds.setList(updatedComplaints, LcmComplaintKey.class)),
                QL.ne("statusUid", binds.setUid(LcmComplaintStatusCodeType.FinishedCode.UID))))) // do not update finished complaints
        .executeUpdate();
  }

  @Override
  public void updateResponsibleByCreatedCase(CaseKey caseKey, UserKey responsibleUserKey, Uid responsibleTeamUid,
      Uid responsibleTypeUid) throws ProcessingException {
    // Any responsible type other than User or Team is replaced by one derived from the user key: a
    // null user key gives Team, and a non-null key gives User. Example: CreatorOfTheCase with a
    // user key set becomes User.
    if (!CompareUtility.isOneOf(responsibleTypeUid,
        ProcessResponsibleCodeType.User.UID,
        ProcessResponsibleCodeType.Team.UID)) {
      responsibleTypeUid = (responsibleUserKey == null ? ProcessResponsibleCodeType.Team.UID : ProcessResponsibleCodeType.User.UID);
    }
    // The type is normalized before the permission check, but nothing is written unless both
    // permission checks pass.
    if (!CoreAccess.quickCheck(UpdateLcmComplaintPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    List<LcmComplaintKey> complaintsForCase = findComplaintsStartedInCase(caseKey);
    if (complaintsForCase.isEmpty()) {
      return;
    }
    // filter out complaints we are not allowed to change
    List<LcmComplaintKey> updatedComplaints = new ArrayList<LcmComplaintKey>();
    for (LcmComplaintKey c : complaintsForCase) {
      if (CoreAccess.check(new UpdateLcmComplaintPermission(c))) {
        updatedComplaints.add(c);
      }
    }
    if (updatedComplaints.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    LcmBinds binds = new LcmBinds();
    // Unlike the status update, this UPDATE has no filter on finished status, so finished
    // complaints also get the new responsible values. A null user key or team Uid is bound as
    // given.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiXComplaint")
            .set("responsibleUser", binds.setUserKey(responsibleUserKey))
            .set("responsibleTeamUid", binds.setUid(responsibleTeamUid))
            .set("responsibleUid", binds.setUid(responsibleTypeUid))
            .where(
                QL.in("key", binds.setList(updatedComplaints, LcmComplaintKey.class))))).executeUpdate();
  }

  /**
   * Returns the keys of complaints whose createCaseKey equals the given case, in no defined order;
   * an empty list means the case created no complaints.
   */
  protected List<LcmComplaintKey> findComplaintsStartedInCase(CaseKey caseKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXComplaint_aliased complaint = new BsiXComplaint_aliased("c");
    return binds
        .applyQueryParameters(JPA.createSQL92Query(LcmComplaintKey.class, QL.select(complaint.key)
            .from(complaint.TABLE)
            .where(QL.eq(complaint.createCaseKey, binds.setCaseKey(caseKey)))))
        .list();
  }

  /**
   * Returns the company shared by all given complaints, or null as soon as one differs. An empty
   * array returns null.
   */
  public CompanyKey getSingleCompanyKeyForComplaints(LcmComplaintKey[] complaintKeys) throws ProcessingException {
    CompanyKey companyKey = null;
    for (LcmComplaintKey complaintKey : complaintKeys) {
      BsiXComplaint complaint = JPA.get(BsiXComplaint.class, complaintKey);
      // The mismatch check runs only once a non-null company has been seen. Complaints without a
      // company that come before the first one with a company therefore do not force a null
      // result.
      if (companyKey != null && !CompareUtility.equals(companyKey, complaint.getCompany())) {
        return null;
      }
      companyKey = complaint.getCompany();
    }
    return companyKey;
  }

  @Override
  public List<Object[]> getCommunicationsForComplaint(LcmComplaintKey complaintKey) {
    LcmBinds binds = new LcmBinds();
    BsiXCommunication_aliased communication = new BsiXCommunication_aliased("c");
    BsiXComplaintCommunication_aliased complaintCommunication = new BsiXComplaintCommunication_aliased("cc");

    return binds
        .applyQueryParameters(
            JPA.createSQL92Query(Object[].class,
                getCommunicationColumns(communication)
                    .from(communication.TABLE)
                    .leftOuterJoin(complaintCommunication.TABLE, QL.eq(complaintCommunication.communicationKey, communication.key))
                    .where(QL.eq(complaintCommunication.complaintKey, binds.setLcmComplaintKey(complaintKey)))))
        .list();
  }

  @Override
  public List<Object[]> getCommunicationsForLead(LcmLeadKey leadKey) {
    LcmBinds binds = new LcmBinds();
    BsiXCommunication_aliased communication = new BsiXCommunication_aliased("c");
    BsiXLead_aliased lead = new BsiXLead_aliased("l");
    BsiXAction_aliased action = new BsiXAction_aliased("a");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");

    // - communications with a parent action referencing a lead action
    // AND
    // - communications with a lead customer company as persons company
    return binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            getCommunicationColumns(communication)
                .from(communication.TABLE)
                .where(
                    QL.in(communication.actionKey, QL.select(action.parentActionKey)
                        .from(action.TABLE)
                        .where(QL.in(
                            action.key, QL.select(lead.actionKey)
                                .from(lead.TABLE)
                                .where(QL.eq(lead.key, binds.setLcmLeadKey(leadKey)))))),

                    QL.in(communication.personKey, QL.select(companyPerson.personKey)
                        .from(companyPerson.TABLE)
                        .where(QL.in(
                            companyPerson.companyKey, QL.select(lead.customerCompanyKey)
                                .from(lead.TABLE)
                                .where(QL.eq(lead.key, binds.setLcmLeadKey(leadKey)))))),

                    // ensure that communications have an assigned action
                    QL.ne(communication.actionKey, 0L))))
        .list();
  }

  /**
   * Fixes the row layout shared by both communication queries: index 0 is the communication key,
   * then person key, subject, channel, start date, responsible user and status at index 6. Callers
   * that read rows by position depend on this order.
   */
  private QL.ISelectStatementAfterSelect getCommunicationColumns(BsiXCommunication_aliased communication) {
    return QL.select(
        QL.col(communication.key, "communicationKey"),
        QL.col(communication.personKey, "personKey"),
        QL.col(communication.displayName, "subject"),
        QL.col(communication.channelUid, "channel"),
        QL.col(communication.evtStart, "startDate"),
        QL.col(communication.responsibleUserKey, "responsible"),
        QL.col(communication.statusUid, "status"));

  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Object[]> getCasesForComplaint(LcmComplaintKey complaint) {
    LcmBinds lcmBinds = new LcmBinds();
    // Every ucText lookup below uses the session language, so the responsible name is translated
    // for the current user.
    String languageBind = lcmBinds.setUid(AbstractCoreServerSession.get().getLanguageUid());

    BsiCase_aliased bsiCase = new BsiCase_aliased("c");
    BsiCaseStep_aliased bsiCaseStep = new BsiCaseStep_aliased("s");
    BsiXPerson_aliased lcmPerson = new BsiXPerson_aliased("p");
    BsiXAction_aliased lcmAction = new BsiXAction_aliased("a");
    BsiXPerson_aliased personUser = new BsiXPerson_aliased("u");
    BsiXCaseComplaint_aliased lcmCaseComplaint = new BsiXCaseComplaint_aliased("cc");

    return lcmBinds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(
                QL.col(bsiCase.key, "caseKey"),
                QL.col(bsiCase.caseNo, "caseNo"),
                QL.col(bsiCase.processUid, "process"),
                QL.col(bsiCase.statusUid, "status"),
                QL.col(QL.NULL_STRING, "stepName"),
                QL.col(QL.castString(
                    QL.caseWhen()
                        .when(
                            QL.and(
                                QL.isNull(bsiCaseStep.evtEnd),
                                QL.eq(bsiCaseStep.responsibleUid, ProcessResponsibleCodeType.User.ID)),
                            lcmBinds.printf(
                                "%s%s",
                                bsiutl_.ucText(bsiCaseStep.responsibleTeamUid, languageBind),
                                QL.caseWhen()
                                    .when(QL.eq(bsiCaseStep.responsibleTeamRoleUid, 0L), "''")
                                    .otherwise(
                                        lcmBinds.printf(" (%s) ", bsiutl_.ucText(bsiCaseStep.responsibleTeamRoleUid, languageBind)))))
                        .when(
                            QL.and(
                                QL.isNull(bsiCaseStep.evtEnd),
                                QL.eq(bsiCaseStep.responsibleUid, ProcessResponsibleCodeType.CreatorOfTheCase.ID)),
                            bsiutl_.ucText(bsiCaseStep.responsibleAdvisorUid, languageBind))
                        .when(
                            QL.and(
                                QL.isNull(bsiCaseStep.evtEnd),
                                QL.in(
                                    bsiCaseStep.responsibleUid,
                                    lcmBinds
                                        .setList(
                                            ProcessResponsibleCodeType.User.UID,
                                            ProcessResponsibleCodeType.CreatorOfTheCase.UID,
                                            ProcessResponsibleCodeType.Editor.UID))),
                            QL.select(
                                lcmBinds.printf(
                                    "%s%s",
                                    DomainRegistry.getDomain(IPersonServerDomain.class)
                                        .formatPersonLastFirstNameColumn(lcmBinds, lcmPerson),
                                    QL.caseWhen()
                                        .when(QL.eq(bsiCaseStep.responsibleTeamUid, 0L), "''")
                                        .otherwise(
                                            lcmBinds
                                                .printf(
                                                    " (%s%s)",
                                                    bsiutl_.ucText(bsiCaseStep.responsibleTeamUid, languageBind),
                                                    QL.caseWhen()
                                                        .when(QL.eq(bsiCaseStep.responsibleTeamRoleUid, 0L), "''")
                                                        .otherwise(
                                                            lcmBinds
                                                                .printf(
                                                                    " (%s)",
                                                                    bsiutl_.ucText(bsiCaseStep.responsibleTeamRoleUid, languageBind))))))).from(lcmPerson.TABLE)
                            .where(QL.eq(lcmPerson.key, bsiCaseStep.responsibleUserKey)))
                        .when(QL.isNull(bsiCaseStep.evtEnd), bsiutl_.ucText(bsiCaseStep.responsibleUid, languageBind))
                        .otherwise(
                            QL.select(
                                QL.caseWhen()
                                    .when(
                                        QL.isNull(personUser.lastName),
                                        bsiutl_.ucText(bsiCaseStep.responsibleUid, languageBind))
                                    .otherwise(
                                        DomainRegistry.getDomain(IPersonServerDomain.class)
                                            .formatPersonLastFirstNameColumn(lcmBinds, personUser))).from(personUser.TABLE)
                                .where(QL.eq(personUser.key, bsiCaseStep.endUserKey)))),
                    "responsibleName"),
                QL.col(bsiCase.evtStart, "registrationDate")).from(bsiCase.TABLE)
                .leftOuterJoinImplicit(bsiCase.joinPerson, lcmPerson.ALIAS)
                .leftOuterJoinImplicit(bsiCase.joinAction, lcmAction.ALIAS)
                .leftOuterJoinImplicit(bsiCase.joinCurrentCaseStep, bsiCaseStep.ALIAS)
                .leftOuterJoin(lcmCaseComplaint.TABLE, QL.eq(lcmCaseComplaint.caseKey, bsiCase.key))
                .where(
                    QL.and(
                        QL.ne(bsiCase.key, QL.NULL_KEY),
                        QL.eq(lcmCaseComplaint.complaintKey, lcmBinds.setLcmComplaintKey(complaint)))))).list();
  }
}
