/*
 * Standalone email rule operation that turns an imported email into an inbox communication plus a
 * case frame, without creating a case. run reads the stored email bytes, sets the parsed mail as
 * the PIM item, attaches the raw .eml, picks a responsible user and creates the communication. It
 * then creates a case frame from the configured process, team and role, and links the email, the
 * communication and the frame. The user key comes from the case config bean only when that bean is
 * the Lcm subtype; otherwise it stays null and the team settings apply.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.LcmEmailCaseOperationConfigBean;
import ch.local.crm.shared.core.processframe.LcmCaseFrameParam;
import ch.local.crm.shared.processframe.ILcmProcessFrameDomain;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFrameRuleOperation;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.process.IContactCenterNotificationService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamRoleCodeType;

import java.util.List;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class LcmCreateCaseFrameRuleOperation extends CreateCaseFrameRuleOperation {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCreateCaseFrameRuleOperation.class);

  private UserKey m_userKey;

  public LcmCreateCaseFrameRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
    // Only the Lcm case config bean carries a user key. Any other bean type, or no bean, leaves
    // m_userKey null.
    if (configBean.getCaseConfigBean() instanceof LcmEmailCaseOperationConfigBean) {
      this.m_userKey = ((LcmEmailCaseOperationConfigBean) configBean.getCaseConfigBean()).getUserKey();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    boolean result = false;
    if (LOG.isDebugEnabled()) {
      LOG.debug("start operation '" + getClass().getSimpleName() + "'");
    }

    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);

    byte[] content = emailSvc.getContentForEmail(emailMessage.getEmailMessageKey());
    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    MimeMessage msg = MailUtility.createMessageFromBytes(content, Session.getInstance(DomainRegistry.getDomain(IEmailDomain.class).getInitMailProperties()));
    // Unlike the abstract variant, the PIM item and the .eml attachment are always added here,
    // with no channel check or attachment flags.
    commParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
    commParam.addAttachment(CoreFileUtility.toValidFilename(emailMessage.getSubject() + ".eml"), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
    commParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setEmailMessageKey(emailMessage.getEmailMessageKey());

    // set responsible
    if (getUserKey() != null) {
      // it has priority over teamUid
      commParam.setResponsibleUserKey(getUserKey());
    }
    else if (getTeamUid() != null) {
      // The first team leader in the communication's partition becomes responsible. An empty list
      // leaves no responsible user.
      List<UserKey> userList = SERVICES.getService(ICaseSupportService.class).getTeamUserList(getTeamUid(), commParam.getPartitionUid(), TeamRoleCodeType.TeamLeader.UID);
      if (!userList.isEmpty()) {
        commParam.setResponsibleUserKey(userList.get(0));
      }
    }

    //create communication
    AbstractFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    commSvc.prepareCreate(commParam, commFormData);

    commSvc.create(commFormData);

    // The facade wraps the form data after create, so it exposes the key of the newly created
    // communication used below.
    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);

    LcmCaseFrameParam param = (LcmCaseFrameParam) DomainRegistry.getDomain(ILcmProcessFrameDomain.class).createCaseFrameParam();
    // The channel is always email here, whatever the rule configuration says.
    param.setChannelUid(MessageChannelCodeType.EmailCode.UID);
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setProcessUid(getProcessUid());

    param.setUserKey(getUserKey());

    // The team is set only when no user is configured, while the role is set in both cases. For
    // example, with a user set, the frame gets the user and the role but no team.
    if (getUserKey() == null) {
      // team
      param.setTeamUid(getTeamUid());
    }
    param.setTeamRoleUid(getRoleUid());

    // Copies the email's language and partition onto the frame param before the frame is created.
    emailSvc.fillLanguageUidAndPartitionUidViaEmail(emailMessage.getEmailMessageKey(), param);

    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    // The frame's creation date is the event start of the communication just stored.
    param.setCreationDate(crmComm.getEvtStart());

    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);
    // Notifications go out only for automated runs. A failure is logged and does not stop the
    // linking steps below.
    if (automated) {
      try {
        SERVICES.getService(IContactCenterNotificationService.class).sendAssignementNotification(cfData.getCaseFrameKey(), cfData.getStatusUid());
      }
      catch (Exception e) {
        LOG.error(e.getMessage(), e);
      }
    }

    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());
    crmComm.setEmailMessageKey(emailMessage.getEmailMessageKey());
    emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());

    // Called after the email is connected to the frame, so the case is linked through that frame.
    emailSvc.connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());

    result = true;
    // Logged only on success, because any earlier failure throws before this point.
    logRun(emailMessage.getEmailMessageKey(), automated);

    if (LOG.isDebugEnabled()) {
      LOG.debug("end operation '" + getClass().getSimpleName() + "' - return " + result);
    }
    return result;
  }

  /**
   * Public accessor for the user key, which is null unless the Lcm case config bean supplied one.
   */
  public UserKey getUserKey() {
    return m_userKey;
  }
}
