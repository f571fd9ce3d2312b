/*
 * Manages leads on the server by copying values between LcmLeadFormData and the persistent
 * BsiXLead entity, with the document box, notification and timemachine services called around each
 * step. prepareCreate fills defaults, create persists the entity and registers it, and loadFlat
 * reads it back and clears its notifications. storeFlat first reloads the stored state through the
 * lead process service so the timemachine can compare old and new values. It then writes the form,
 * notifies a newly assigned responsible, and on a handover-to-telesales rejection opens an entry
 * communication with an identified case frame. Bulk removal, handover and cleanup of unedited
 * leads run either as semaphore runnables or as one SQL delete.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.advisor.ILcmAdvisorBaseService;
import ch.local.crm.server.core.processframe.BsiXCaseFrame;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.persistence.orm.BsiXLeadChange_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.lead.ILcmLeadProcessService;
import ch.local.crm.shared.lead.LcmLeadDefaultTeamTelesalesParameter;
import ch.local.crm.shared.lead.LcmLeadFormData;
import ch.local.crm.shared.lead.LcmLeadFormParam;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.LcmLeadRejectionReasonCodeType;
import ch.local.crm.shared.lead.LcmLeadResponsibleTypeCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;
import ch.local.crm.shared.sales.ILcmStructureSalesCodeProcessService;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless service: each method works only on its arguments, the current ServerSession and other
 * services fetched through SERVICES, so no state is kept between calls.
 */
public class LcmLeadBaseService extends AbstractService implements ILcmLeadBaseService {

  /**
   * Prepares the LcmLeadFormData with sensible defaults for the creation of a new entity.
   */
  @Override
  public void prepareCreate(LcmLeadFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The caller must pass an LcmLeadFormData; any other AbstractFormData subtype fails this cast
    // with a ClassCastException.
    LcmLeadFormData formData = (LcmLeadFormData) abstractFormData;

    // The lead number is the next value of the BSI_X_LEAD_NO_SEQ database sequence, turned into a
    // string by concatenation. Each prepareCreate call uses up one number, even if the lead is
    // never saved.
    formData.getLeadNo().setValue("" + SQL.getSequenceNextval("BSI_X_LEAD_NO_SEQ"));
    formData.getSource().setValue(param.getSourceUid());
    formData.getCompany().setValue(param.getCompanyKey());
    formData.getContactPerson().setValue(param.getPersonKey());
    formData.getCreateDate().setValue(CoreUtility.now());
    UserKey userKey = ServerSession.get().getUserKey();
    formData.getCreator().setValue(userKey);
    UserKey responsible = null;
    // For the AdmUserCode responsible type, the company's lead advisor becomes responsible. For
    // any other type, the current user becomes responsible only if they have a sales structure
    // uid; otherwise responsible stays null and the responsible, region director and region leader
    // fields are left unset.
    if (param.getResponsibleType() == LcmLeadResponsibleTypeCodeType.AdmUserCode.UID) {
      ILcmAdvisorBaseService svc = SERVICES.getService(ILcmAdvisorBaseService.class);
      UserKey advisorKey = svc.loadLeadAdvisor(param.getCompanyKey());
      responsible = advisorKey;
    }
    else {
      ILcmStructureSalesCodeProcessService svc = SERVICES.getService(ILcmStructureSalesCodeProcessService.class);
      Uid userUid = svc.getSalesStructureUidForUser(userKey);
      if (userUid != null) {
        responsible = userKey;
      }
    }
    if (responsible != null) {
      formData.getResponsible().setValue(responsible);

      // region director and region leader of the responsible
      SalesStructureBean structureFieldSales = getStructureFieldSales(responsible);
      if (structureFieldSales.getRegionDirector() != null) {
        formData.getRegionDirector().setValue(structureFieldSales.getRegionDirector());
      }
      if (structureFieldSales.getRegionLeader() != null) {
        formData.getRegionLeader().setValue(structureFieldSales.getRegionLeader());
      }
    }
  }

  /**
   * Creates a new LcmLead.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmLeadFormData formData = (LcmLeadFormData) abstractFormData;
    // The entity is created and persisted before the form values are copied into it. After that,
    // lead.getKey() gives the key that the document box, notification and timemachine calls below
    // need.
    BsiXLead lead = ServerDomainRegistry.newJPAEntity(BsiXLead.class);
    lead.setEvtCreate(CoreUtility.now());
    lead.setCreatedByUserKey(ServerSession.get().getUserKey());
    JPA.persist(lead);
    fromFormDataToEntityBean(formData, lead);
    // The generated key must be written back to the form data before the steps below, because they
    // all read formData.getLeadKey().
    formData.setLeadKey(lead.getKey());

    // store documents
    IDocumentBoxBaseService documentBoxSvc = SERVICES.getService(IDocumentBoxBaseService.class);
    documentBoxSvc.storeDocuments(formData.getDocumentsBox(), formData.getLeadKey());

    INotificationBaseService notificationSvc = SERVICES.getService(INotificationBaseService.class);
    // The responsible user stored on the entity is registered for a notification on the new lead.
    // loadFlat removes the notifications for this lead again.
    notificationSvc.setNotifications(formData.getLeadKey(), new UserKey[]{lead.getResponsibleUserKey()});

    // create registered entry in timemachine
    ITimemachineBaseService timemachineSvc = SERVICES.getService(ITimemachineBaseService.class);
    timemachineSvc.createRegisteredEntry(formData.getLeadKey());
  }

  /**
   * Loads the LcmLead with the key defined in the param.
   */
  @Override
  public AbstractFormData loadFlat(LcmLeadFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    LcmLeadFormData formData = (LcmLeadFormData) abstractFormData;
    // A missing key and a key with no stored lead are both rejected with a VetoException. The two
    // cases differ only in the message text shown to the user.
    if (param.getLeadKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiXLead lead = JPA.get(BsiXLead.class, param.getLeadKey());
    if (lead == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Lead")));
    }
    fromEntityBeanToFormData(lead, formData);

    // remove notifications for this lead
    INotificationBaseService notificationSvc = SERVICES.getService(INotificationBaseService.class);
    // Loading a lead clears its notifications. Those were set by create or by a change of
    // responsible in storeFlat.
    notificationSvc.removeNotifications(formData.getLeadKey());

    return formData;
  }

  /**
   * Stores an LcmLead according to the data of the formData.
   */
  @Override
  public AbstractFormData storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    LcmLeadFormData formData = (LcmLeadFormData) abstractFormData;

    // load old entity for timemachine
    LcmLeadFormParam param = DomainRegistry.newFormParam(LcmLeadFormParam.class, PartitionUid.get());
    param.setLeadKey(formData.getLeadKey());
    param.setAcquireLock(false);
    ILcmLeadProcessService processSvc = SERVICES.getService(ILcmLeadProcessService.class);
    LcmLeadFormData oldFormData = (LcmLeadFormData) processSvc.load(param);

    // There is no null check here, so the key must belong to an existing lead.
    BsiXLead lead = JPA.get(BsiXLead.class, formData.getLeadKey());
    // The old responsible has to be read before fromFormDataToEntityBean overwrites it, or the
    // change test below could not see the previous value.
    UserKey oldResponsible = lead.getResponsibleUserKey();
    fromFormDataToEntityBean(formData, lead);
    UserKey newResponsible = lead.getResponsibleUserKey();
    // Only a responsible that changes from one user to another triggers a notification; a lead
    // that had no responsible before gets none here. Clearing the responsible on a lead that had
    // one triggers no notification either.
    if (oldResponsible != null && newResponsible != null && !newResponsible.equals(oldResponsible)) {
      INotificationBaseService notificationSvc = SERVICES.getService(INotificationBaseService.class);
      notificationSvc.setNotifications(formData.getLeadKey(), new UserKey[]{newResponsible});
    }

    //create link to entry communication when necessary
    if (CompareUtility.equals(formData.getRejectionReason().getValue(), LcmLeadRejectionReasonCodeType.HandoverToTelesalesCode.UID)) {
      if (formData.getEntryCommunicationKey() == null) {
        //create communication
        CommunicationKey entryCommKey = createEntryCommunicationFromLead(formData);
        lead.setEntryCommunicationKey(entryCommKey);
      }
    }

    // create change entry in timemachine
    ITimemachineBaseService timemachineSvc = SERVICES.getService(ITimemachineBaseService.class);
    // The timemachine entry compares the reloaded old form data with the submitted form data,
    // keyed by the lead key.
    timemachineSvc.createChangedEntry(oldFormData, formData, formData.getLeadKey());

    return formData;
  }

  private CommunicationKey createEntryCommunicationFromLead(LcmLeadFormData formData) throws ProcessingException {
    // The telesales team comes from a configuration parameter and may be null. In that case the
    // communication gets no responsible, and the case frame is created with a null team.
    Uid teamUid = PARAMETERS.getValue(LcmLeadDefaultTeamTelesalesParameter.class);
    CompanyKey companyKey = formData.getCompany().getValue();
    PersonKey personKey = formData.getContactPerson().getValue();
    //create communication
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    commParam.setOriginUid(CommunicationOriginCodeType.SalesCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    // Subject is the translated HandoverLead text followed by the lead number, for example
    // "<HandoverLead text> 1042" for lead number 1042.
    commParam.setSubject(TEXTS.get("HandoverLead") + " " + formData.getLeadNo().getValue());
    commParam.setNotes(getLeadSummary(formData));
    commParam.setCompanyKey(companyKey);
    if (personKey != null) {
      commParam.setPersonKey(personKey);
    }
    if (teamUid != null) {
      ICaseSupportService caseSupportSvc = SERVICES.getService(ICaseSupportService.class);
      // When the team has team leaders, the first one in the returned list becomes responsible for
      // the communication. An empty list leaves the responsible unset.
      List<UserKey> userList = caseSupportSvc.getTeamUserList(teamUid, commParam.getPartitionUid(), TeamRoleCodeType.TeamLeader.UID);
      if (!userList.isEmpty()) {
        commParam.setResponsibleUserKey(userList.get(0));
      }
    }
    AbstractFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate must run before create so that the param values are turned into form data. The
    // facade then reads the new communication key from that same form data.
    commSvc.prepareCreate(commParam, commFormData);
    commSvc.create(commFormData);
    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);

    //create case frame
    IProcessFrameDomain domain = DomainRegistry.getDomain(IProcessFrameDomain.class);
    CaseFrameParam param = domain.createCaseFrameParam();
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setTeamUid(teamUid);
    param.setChannelUid(MessageChannelCodeType.MemoCode.UID);
    // The stored communication's start time is used as the case frame's creation date, so the two
    // records share one timestamp.
    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    param.setCreationDate(crmComm.getEvtStart());
    ICaseFrameSupportService cfSupportSvc = SERVICES.getService(ICaseFrameSupportService.class);
    CaseFrameData cfData = cfSupportSvc.create(param);

    //state case frame as identified
    BsiXCaseFrame cf = JPA.get(BsiXCaseFrame.class, cfData.getCaseFrameKey());
    // The case frame is marked as identified for the lead's company, and for the contact person
    // only when one is set.
    cf.setIdentified(true);
    cf.setIdentifiedCompanyNr(companyKey);
    if (personKey != null) {
      cf.setIdentifiedPersonKey(personKey);
    }
    // The communication is fetched again under the same key, and its company and person are
    // overwritten from the lead. Unlike the case frame, the person is set here even when it is
    // null.
    BsiCommunication co = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    co.setCompanyKey(companyKey);
    co.setPersonKey(personKey);
    // Linking the communication to its case frame completes the pairing. The communication key
    // returned below becomes the lead's entry communication.
    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());

    return commFacade.getCommunicationKey();
  }

  /**
   * Builds the plain-text notes of the handover communication, with the platform line separator
   * between lines. It produces a heading, a blank line, the create and target dates, the creator
   * if set, the responsible, and a Notes section only when the notes have text.
   */
  private String getLeadSummary(LcmLeadFormData formData) throws ProcessingException {
    String newline = System.getProperty("line.separator");
    StringBuilder sb = new StringBuilder();
    sb.append(TEXTS.get("LeadInformation") + ":");
    sb.append(newline);
    sb.append(newline);
    sb.append(TEXTS.get("CreateDate") + ": " + DateUtility.formatDate(formData.getCreateDate().getValue()));
    sb.append(newline);
    sb.append(TEXTS.get("TargetDate") + ": " + DateUtility.formatDate(formData.getTargetDate().getValue()));
    sb.append(newline);
    if (formData.getCreator().getValue() != null) {
      sb.append(TEXTS.get("Creator") + ": " + DomainUtility.getDisplayName((IDomainKey) formData.getCreator().getValue()));
      sb.append(newline);
    }
    // The responsible line is always written, even when no responsible is set, unlike the creator
    // line above.
    sb.append(TEXTS.get("Responsible") + ": " + DomainUtility.getDisplayName((IDomainKey) formData.getResponsible().getValue()));
    if (StringUtility.hasText(formData.getNotes().getValue())) {
      sb.append(newline);
      sb.append(newline);
      sb.append(TEXTS.get("Notes") + ":");
      sb.append(newline);
      sb.append(formData.getNotes().getValue());
    }

    return sb.toString();
  }

  private void fromFormDataToEntityBean(LcmLeadFormData formData, BsiXLead lead) throws ProcessingException {
    // The status has to be captured before the next lines overwrite it, because the
    // status-before-lost logic at the end compares it with the new status.
    Uid lastStatus = lead.getStatusUid();
    lead.setLeadNo(formData.getLeadNo().getValue());
    lead.setStatusUid(formData.getStatus().getValue());
    lead.setSourceUid(formData.getSource().getValue());
    lead.setActionKey(formData.getAction().getValue());
    lead.setCaseKey(formData.getCase().getValue());
    lead.setEvtFollowUp(formData.getFollowUpDate().getValue());
    lead.setEvtTarget(formData.getTargetDate().getValue());
    lead.setResponsibleUserKey(formData.getResponsible().getValue());
    // While the status is anything other than Contract, the region director and leader are
    // recomputed from the responsible's current sales structure on every save. Once a lead is in
    // Contract, the stored region values stay as they were.
    if (CompareUtility.notEquals(lead.getStatusUid(), LcmLeadStatusCodeType.ContractCode.UID)) {
      SalesStructureBean structureFieldSales = getStructureFieldSales(formData.getResponsible().getValue());
      lead.setRegionDirectorUserKey(structureFieldSales.getRegionDirector());
      lead.setRegionLeaderUserKey(structureFieldSales.getRegionLeader());
    }

    lead.setCustomerCompanyKey(formData.getCompany().getValue());
    lead.setContactPersonKey(formData.getContactPerson().getValue());
    lead.setCustomerAddressKey(formData.getCustomerAddressKey());
    // Each contact channel is stored as the address key of its address bean. An empty field stores
    // null.
    lead.setCustomerPhoneAddressKey(formData.getCustomerPhone().getValue() != null ? formData.getCustomerPhone().getValue().getAddressKey() : null);
    lead.setCustomerMobileAddressKey(formData.getCustomerMobile().getValue() != null ? formData.getCustomerMobile().getValue().getAddressKey() : null);
    lead.setCustomerFaxAddressKey(formData.getCustomerFax().getValue() != null ? formData.getCustomerFax().getValue().getAddressKey() : null);
    lead.setCustomerEmailAddressKey(formData.getCustomerEmail().getValue() != null ? formData.getCustomerEmail().getValue().getAddressKey() : null);
    lead.setNotes(formData.getNotes().getValue());
    lead.setRejectionReasonUid(formData.getRejectionReason().getValue());
    // set statusBeforeLost when necessary
    Collection<Uid> lostCodeWithChildren = CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class, LcmLeadStatusCodeType.LostCode.UID, true, true, false);
    // The collection is converted to an array because CompareUtility.isOneOf takes its candidates
    // as an array.
    Object[] lostCodeWithChildrenArray = lostCodeWithChildren.toArray(new Uid[lostCodeWithChildren.size()]);
    // The status before lost is recorded only on the step into the lost group, from a status
    // outside it. Moving between two lost codes keeps the recorded value; saving a status outside
    // the lost group clears the field.
    if (CompareUtility.isOneOf(formData.getStatus().getValue(), lostCodeWithChildrenArray) && !CompareUtility.isOneOf(lastStatus, lostCodeWithChildrenArray)) {
      // Example: a lead saved with a lost child code after being in status S, where S is outside
      // the lost group, records S here.
      lead.setStatusBeforeLostUid(lastStatus);
    }
    else if (!CompareUtility.isOneOf(formData.getStatus().getValue(), lostCodeWithChildrenArray)) {
      lead.setStatusBeforeLostUid(null);
    }
  }

  /**
   * Delegates to the field sales process service. Callers read the region director and leader from
   * the returned bean.
   */
  private SalesStructureBean getStructureFieldSales(UserKey userKey) throws ProcessingException {
    ILcmFieldSalesProcessService salesSvc = SERVICES.getService(ILcmFieldSalesProcessService.class);
    return salesSvc.getStructureFieldSales(userKey);
  }

  private void fromEntityBeanToFormData(BsiXLead lead, LcmLeadFormData formData) throws ProcessingException {
    formData.setLeadKey(lead.getKey());
    formData.getLeadNo().setValue(lead.getLeadNo());
    formData.getStatus().setValue(lead.getStatusUid());
    formData.getSource().setValue(lead.getSourceUid());
    formData.getCase().setValue(lead.getCaseKey());
    // The campaign is not stored on the lead. It is derived from the action at load time, so
    // changing an action's campaign changes what every lead of that action shows.
    formData.getCampaign().setValue(getCampaignKeyForActionKey(lead.getActionKey()));
    formData.getAction().setValue(lead.getActionKey());

    formData.getCreateDate().setValue(lead.getEvtCreate());
    formData.getCreator().setValue(lead.getCreatedByUserKey());
    formData.getFollowUpDate().setValue(lead.getEvtFollowUp());
    formData.getTargetDate().setValue(lead.getEvtTarget());
    formData.getResponsible().setValue(lead.getResponsibleUserKey());
    formData.getRegionLeader().setValue(lead.getRegionLeaderUserKey());
    formData.getRegionDirector().setValue(lead.getRegionDirectorUserKey());

    formData.getCompany().setValue(lead.getCustomerCompanyKey());
    formData.getContactPerson().setValue(lead.getContactPersonKey());
    formData.setCustomerAddressKey(lead.getCustomerAddressKey());
    IAddressBaseService addressBaseSvc = SERVICES.getService(IAddressBaseService.class);
    // Each stored address key is resolved back into a full address bean for the phone, mobile, fax
    // and email fields. This is the reverse of the key extraction in fromFormDataToEntityBean.
    formData.getCustomerPhone().setValue(addressBaseSvc.loadAddressBean(lead.getCustomerPhoneAddressKey()));
    formData.getCustomerMobile().setValue(addressBaseSvc.loadAddressBean(lead.getCustomerMobileAddressKey()));
    formData.getCustomerFax().setValue(addressBaseSvc.loadAddressBean(lead.getCustomerFaxAddressKey()));
    formData.getCustomerEmail().setValue(addressBaseSvc.loadAddressBean(lead.getCustomerEmailAddressKey()));

    formData.getNotes().setValue(lead.getNotes());
    formData.getRejectionReason().setValue(lead.getRejectionReasonUid());
    // The entry communication key is carried in the form data so that storeFlat can tell whether a
    // handover communication already exists.
    formData.setEntryCommunicationKey(lead.getEntryCommunicationKey());
  }

  /**
   * Get the campaign to which the given action belongs.
   */
  private CampaignKey getCampaignKeyForActionKey(ActionKey key) {
    // A lead without an action has no campaign, and no query is run for it.
    if (key == null) {
      return null;
    }
    LcmBinds binds = new LcmBinds();
    // Selects the campaignKey column of the BsiAction row with the given key. uniqueResult expects
    // at most one row.
    return binds.applyQueryParameters(JPA.createSQL92Query(CampaignKey.class,
        QL.select("campaignKey")
        .from("BsiAction")
        .where(QL.eq("key", binds.setActionKey(key)))))
        .uniqueResult();
  }

  /**
   * Deletes the leads of the given action that were changed by technical users only.
   */
  @Override
  public void deleteUneditedLeads(ActionKey actionKey) throws ProcessingException {
    // Deletes every lead of the action for which no change row exists whose change user is outside
    // the technical user list. A lead with no change rows at all therefore matches and is deleted
    // as well. The number of affected rows is discarded.
    BsiXLead_aliased lead = new BsiXLead_aliased("l");
    BsiXLeadChange_aliased leadChange = new BsiXLeadChange_aliased("lc");
    LcmBinds binds = new LcmBinds();

    binds.applyQueryParameters(JPA.createSQL92Query(Integer.class,
        QL.deleteFrom(lead.TABLE)
        .where(QL.eq(lead.actionKey, binds.setActionKey(actionKey)),
            QL.notExists(
                QL.select("0")
                .from(leadChange.TABLE)
                .where(QL.eq(leadChange.itemKey, lead.key),
                    QL.not(QL.in(leadChange.changeUserKey, binds.setList(new LcmTechnicalUserCodeType().getTechnicalUsers(), UserKey.class))))))))
    .executeUpdate();
  }

  @Override
  public int remove(boolean force, LcmLeadKey... keys) throws ProcessingException {
    // A null or empty key list returns 0 without acquiring a semaphore or creating a runnable.
    if (keys == null || keys.length == 0) {
      return 0;
    }
    else {
      LcmRemoveLeadSemaphoreRunnable r = new LcmRemoveLeadSemaphoreRunnable();
      ISemaphoreBaseService semaphoreSvc = SERVICES.getService(ISemaphoreBaseService.class);
      // The runnable processes the keys while holding the semaphore, and force is passed through
      // unchanged. The return value is the runnable's own execution counter, not the number of
      // keys passed in.
      semaphoreSvc.runWithinSemaphore(r, force, keys);
      return r.getExecutionCounter();
    }
  }

  /**
   * Works like remove, but always passes force as false to the semaphore service. The result is
   * the execution counter of the handover runnable.
   */
  @Override
  public int handoverLeadsToTelesales(LcmLeadKey... keys) throws ProcessingException {
    if (keys == null || keys.length == 0) {
      return 0;
    }
    else {
      LcmHandoverLeadToTelesalesSemaphoreRunnable r = new LcmHandoverLeadToTelesalesSemaphoreRunnable();
      ISemaphoreBaseService semaphoreSvc = SERVICES.getService(ISemaphoreBaseService.class);
      semaphoreSvc.runWithinSemaphore(r, false, keys);
      return r.getExecutionCounter();
    }
  }

}
