/*
 * Turns an imported email into CRM records by overriding two hooks of the base create-case rule
 * operation. createProcessFrame reads the stored email bytes and builds a new inbox communication
 * with a responsible user. It creates that communication, then creates a case frame that points at
 * it, and finally links the email, the communication and the frame. createProcess loads and locks
 * the case already assigned to the email, or creates a default case. It reuses the email's
 * communication or builds a new one, stores the case and then the communication, and creates a
 * frame only when the communication is new. Subclasses set the channel, the attachment flags and
 * the subject through overridable hooks.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;
import ch.local.crm.shared.core.processframe.LcmCaseFrameParam;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.operation.AbstractCreateCaseEmailRuleOperation;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class AbstractLcmCreateCaseEmailRuleOperation extends AbstractCreateCaseEmailRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCreateCaseRuleOperation.class);

  /**
   * User from the config bean. When it is set, it becomes the responsible user of the
   * communication and the user on the case frame, and the team-leader lookup is skipped.
   */
  private UserKey m_userKey;

  public AbstractLcmCreateCaseEmailRuleOperation(LcmEmailRuleOperationConfigBean configBean) {
    super(configBean);
    this.m_userKey = configBean.getUserKey();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected boolean createProcessFrame(EmailHeaderData emailMessage, Uid channelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException {
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);

    // Raw MIME bytes of the stored email. They are parsed into a message below and are also
    // attached unchanged as the .eml file.
    byte[] content = emailSvc.getContentForEmail(emailMessage.getEmailMessageKey());

    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    // The session is built from the email domain's init properties and serves only to parse the
    // bytes into a MimeMessage.
    MimeMessage msg = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties()));
    // Only the email channel gets the parsed mail as its PIM item. Channels such as fax or letter
    // skip this and depend on the attachment flags instead.
    if (CompareUtility.equals(getConfiguredInputMessageChannelUid(), MessageChannelCodeType.EmailCode.UID)) {
      commParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
    }
    if (addEmailToCommunication()) {
      // The attachment name is the subject plus ".eml", passed through toValidFilename and stored
      // with the in-database document type.
      commParam.addAttachment(CoreFileUtility.toValidFilename(emailMessage.getSubject() + ".eml"), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
    }
    if (addEmailAttachmentsToCommunication()) {
      addEmailAttachmentsToCommunication(emailMessage, commParam);
    }

    commParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setMessageChannelUid(getConfiguredInputMessageChannelUid());
    commParam.setEmailMessageKey(emailMessage.getEmailMessageKey());

    commParam.setIncoming(true);

    // set responsible
    if (getUserKey() != null) {
      // it has priority over teamUid
      commParam.setResponsibleUserKey(getUserKey());
    }
    else if (getTeamUid() != null) {
      // Asks for the team leaders of the configured team in the communication's partition. The
      // first one returned becomes responsible, and an empty list leaves the communication without
      // a responsible user.
      List<UserKey> userList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(getTeamUid(), commParam.getPartitionUid(), TeamRoleCodeType.TeamLeader.UID);
      if (!userList.isEmpty()) {
        commParam.setResponsibleUserKey(userList.get(0));
      }
    }

    //create communication
    AbstractFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate fills the form data from the param. The facade below wraps that same form
    // data, so any edits made by the subclass hook end up in what create stores.
    commSvc.prepareCreate(commParam, commFormData);
    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);
    // The hook runs before create so that subclass changes, such as the fax subject and location,
    // are persisted with the new communication.
    updateCommunicationDataBeforeStore(commFacade);

    // The frame section below reads the communication key through the facade and loads the entity
    // by that key, so it depends on this create having completed.
    commSvc.create(commFormData);

    //create frame
    LcmCaseFrameParam param = (LcmCaseFrameParam) DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setChannelUid(getConfiguredInputMessageChannelUid());
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setProcessUid(processUid);

    //set team and role
    param.setTeamUid(authority.getTeamUid());
    param.setTeamRoleUid(authority.getTeamRoleUid());
    param.setServiceLineKey(getServiceLineKey());
    param.setUserKey(getUserKey());

    // Language and partition are filled from the email before the subclass hook runs, so
    // updateCaseFrameParamBeforeCreate can still override them.
    setLanguageAndPartitionFromEmail(emailMessage.getEmailMessageKey(), param);
    updateCaseFrameParamBeforeCreate(param);

    // Loads the stored communication entity. Its event start becomes the frame's creation date, so
    // the frame carries the same date as the communication.
    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    param.setCreationDate(crmComm.getEvtStart());

    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);
    try {
      // A failed notification is logged and swallowed, because the frame already exists and must
      // still get its data and links below.
      SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(cfData.getCaseFrameKey(), cfData.getStatusUid());
    }
    catch (Exception e) {
      LOG.error(e.getMessage(), e);
    }
    addDataToCaseFrameAndStore(cfData);
    // Links the communication entity back to the new frame and to the source email, which
    // completes the three-way link together with connectEmailToCaseFrame.
    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
    crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());
    emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    return true;
  }

  @Override
  protected boolean createProcess(EmailHeaderData emailMessage, Uid messageChannelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException {
    CaseKey caseKey = getAssignedCaseKey(emailMessage.getEmailMessageKey());
    CaseData caseData;
    if (caseKey != null) {
      // The assigned case is locked while it is loaded. With no assigned case, a default case is
      // created instead and caseKey stays null.
      caseData = SERVICES.getService(IProcessWizardSupportService.class).loadAndLock(caseKey);
    }
    else {
      caseData = SERVICES.getService(IProcessWizardSupportService.class).createDefaultCase(null);
    }

    // A null channel falls back to email, so the case always gets an input channel.
    if (messageChannelUid != null) {
      caseData.setInputChannelUid(messageChannelUid);
    }
    else {
      caseData.setInputChannelUid(MessageChannelCodeType.EmailCode.UID);
    }

    caseData.setEmail(emailMessage.getFrom());
    if (processUid != null) {
      caseData.setProcessUidToAssign(processUid);
    }
    // Responsibility is recalculated only when there is an authority and a current step. It is
    // computed from the authority and the case's person, and setSaveNeeded makes store write the
    // step.
    if (authority != null && caseData.getCurrentCaseStepData() != null) {
      CaseResponsibilityDescriptor responsibility = SERVICES.getService(IProcessWizardSupportService.class).calculateResponsibility(authority, null, null, caseData.getPersonKey());
      caseData.getRealCurrentCaseStepData().setResponsibility(responsibility);
      caseData.getRealCurrentCaseStepData().setSaveNeeded(true);
    }
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);

    // Looks up a communication already tied to the email and case. A null result selects the
    // create path below and also decides later whether to create or update, and whether to build a
    // frame.
    CommunicationKey communicationKey = emailSvc.getCommunicationKey(emailMessage.getEmailMessageKey(), caseKey, null);
    AbstractFormData communicationFormData = null;
    if (communicationKey == null) {
      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      // This parse uses no explicit session, unlike the one in createProcessFrame.
      MimeMessage msg = MailUtility.createMessageFromBytes(emailSvc.getContentForEmail(emailMessage.getEmailMessageKey()));
      communicationParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));

      communicationParam.setCaseKeys(new CaseKey[]{caseKey});
      // The case step key is null when the case has no current step.
      communicationParam.setCaseStepKey(caseData.getCurrentCaseStepData() != null ? caseData.getCurrentCaseStepData().getCaseStepKey() : null);
      communicationParam.setMessageChannelUid(messageChannelUid);

      communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      commSvc.prepareCreate(communicationParam, communicationFormData);
    }
    else {
      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      communicationParam.setCommunicationKey(communicationKey);
      communicationFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      // An existing communication is loaded flat into fresh form data, so the hook below edits the
      // stored values.
      commSvc.loadFlat(communicationParam, communicationFormData);
    }
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, communicationFormData);
    updateCommunicationDataBeforeStore(facade);

    // Subclass hook on the case data. It runs before the store so that its changes are saved.
    updateProcessDataBeforeStore(caseData);

    // store case
    SERVICES.getService(IProcessWizardSupportService.class).store(caseData);

    // The case is stored first, then a new communication is created or an existing one is stored
    // flat.
    if (communicationKey == null) {
      commSvc.create(communicationFormData);
    }
    else {
      commSvc.storeFlat(communicationFormData);
    }

    // create frame
    if (communicationKey == null) {
      // A frame is built only for a communication created in this call. A reused communication
      // gets no new frame here, and authority is optional in this path.
      LcmCaseFrameParam param = (LcmCaseFrameParam) DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
      param.setChannelUid(MessageChannelCodeType.EmailCode.UID);
      param.setCommunicationKey(facade.getCommunicationKey());
      param.setProcessUid(processUid);
      param.setUserKey(getUserKey());
      if (authority != null) {
        param.setTeamUid(authority.getTeamUid());
        param.setTeamRoleUid(authority.getTeamRoleUid());
      }
      // The frame date comes from the communication's event start, and the entity is then linked
      // back to the frame and the email.
      BsiCommunication crmComm = JPA.get(BsiCommunication.class, facade.getCommunicationKey());
      param.setCreationDate(crmComm.getEvtStart());
      CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);
      crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
      crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());
      emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    }
    // Runs in both branches and connects the case to the frame of this email.
    emailSvc.connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());

    return true;
  }

  /**
   * Protected so subclasses can override it. Returns the config bean's user key, which may be
   * null.
   */
  protected UserKey getUserKey() {
    return m_userKey;
  }
}
