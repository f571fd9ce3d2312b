// Stand-in for the host platform's CreateCaseFrameRuleOperation: makes an entry communication (a case frame for the configured process, team and role) of the e-mail.
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class CreateCaseFrameRuleOperation extends AbstractEmailRuleOperation {

  public CreateCaseFrameRuleOperation(EmailRuleOperationConfigBean configBean) {
    super(configBean);
  }

  @Override
  public boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    setEmailMessageKey(emailMessage.getEmailMessageKey());
    IProcessEmailSupportService emailSvc = SERVICES.getService(IProcessEmailSupportService.class);
    CaseFrameParam param = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setChannelUid(MessageChannelCodeType.EmailCode.UID);
    param.setTeamUid(getTeamUid());
    param.setCreationDate(emailMessage.getReceived() != null ? emailMessage.getReceived() : new Date());
    emailSvc.fillLanguageUidAndPartitionUidViaEmail(emailMessage.getEmailMessageKey(), param);
    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);
    emailSvc.connectEmailToCaseFrame(emailMessage.getEmailMessageKey(), cfData.getCaseFrameKey());
    emailSvc.connectCaseToCaseFrameForEmail(emailMessage.getEmailMessageKey());
    logRun(emailMessage.getEmailMessageKey(), automated);
    return true;
  }
}
