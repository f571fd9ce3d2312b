// Stand-in for the host platform's AbstractCreateCaseEmailRuleOperation: an e-mail rule operation that makes a case of the e-mail (or only an entry communication, a case frame, when no process is configured); subclasses create them, this class gives the settings and the hooks.
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessageAttachment;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessageAttachment_;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.emailimport.DefaultTeamParameter;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractCreateCaseEmailRuleOperation extends AbstractEmailRuleOperation {

  public AbstractCreateCaseEmailRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  /**
   * A case of the configured process (the team of the rule, else the default team), or only a case
   * frame when the rule names no process.
   */
  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    setEmailMessageKey(emailMessage.getEmailMessageKey());
    ProcessAuthorityDescriptor authority = ProcessAuthorityDescriptor.team(getTeamUid() != null ? getTeamUid() : PARAMETERS.getValue(DefaultTeamParameter.class), getRoleUid());
    boolean result;
    if (getProcessUid() == null) {
      result = createProcessFrame(emailMessage, getConfiguredInputMessageChannelUid(), null, authority);
    }
    else {
      result = createProcess(emailMessage, getConfiguredInputMessageChannelUid(), getProcessUid(), authority);
    }
    if (result) {
      logRun(emailMessage.getEmailMessageKey(), automated);
    }
    return result;
  }

  /**
   * Makes an entry communication (communication and case frame) of the e-mail.
   */
  protected abstract boolean createProcessFrame(EmailHeaderData emailMessage, Uid channelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException;

  /**
   * Makes a case of the e-mail.
   */
  protected abstract boolean createProcess(EmailHeaderData emailMessage, Uid messageChannelUid, Uid processUid, ProcessAuthorityDescriptor authority) throws ProcessingException;

  /**
   * The channel the communications made of the e-mail get.
   */
  protected Uid getConfiguredInputMessageChannelUid() {
    return MessageChannelCodeType.EmailCode.UID;
  }

  /**
   * Whether the whole e-mail (.eml) is attached to the communication.
   */
  protected boolean addEmailToCommunication() {
    return true;
  }

  /**
   * Whether the attachments of the e-mail are attached to the communication one by one.
   */
  protected boolean addEmailAttachmentsToCommunication() {
    return false;
  }

  protected void addEmailAttachmentsToCommunication(EmailHeaderData emailMessage, CommunicationFormParam param) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    for (BsiEmailMessageAttachment attachment : binds.applyQueryParameters(JPA.createSQL92Query(BsiEmailMessageAttachment.class, QL.select("a.*").from(BsiEmailMessageAttachment_.TABLE + " AS a")
        .where(QL.eq("a." + BsiEmailMessageAttachment_.emailMessageKey, binds.setEmailMessageKey(emailMessage.getEmailMessageKey()))))).list()) {
      param.addAttachment(attachment.getFileName(), DocumentTypeCodeType.DocumentInDatabaseCode.UID, attachment.getFileContent());
    }
  }

  /**
   * Changes the communication before it is stored (e.g. its subject); nothing here.
   */
  protected void updateCommunicationDataBeforeStore(ICommunicationObjectFacade communicationBean) throws ProcessingException {
  }

  /**
   * Changes the case before it is stored; answers the case.
   */
  protected CaseData updateProcessDataBeforeStore(CaseData caseData) throws ProcessingException {
    return caseData;
  }

  /**
   * Changes the case frame parameter before the frame is created; nothing here.
   */
  protected void updateCaseFrameParamBeforeCreate(CaseFrameParam param) throws ProcessingException {
  }

  /**
   * Completes the new case frame and stores it.
   */
  protected void addDataToCaseFrameAndStore(CaseFrameData cfData) throws ProcessingException {
    SERVICES.getService(ICaseFrameSupportService.class).store(cfData);
  }

  protected void setLanguageAndPartitionFromEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException {
    SERVICES.getService(IProcessEmailSupportService.class).fillLanguageUidAndPartitionUidViaEmail(emailMessageKey, param);
  }

  /**
   * The case the e-mail was already added to, null if none.
   */
  protected CaseKey getAssignedCaseKey(EmailMessageKey emailMessageKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    return message != null ? message.getCaseKey() : null;
  }
}
