// Stand-in for the host platform's ProcessEmailSupportService: keeps the processing log of stored e-mails (BsiEmailMessageLog), gives their content and links them to case frames and cases.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.emailimport.operation.CreateCaseFrameRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.process.pcase.BsiCase_;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.emailimport.EmailStatusCodeType;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class ProcessEmailSupportService extends AbstractService implements IProcessEmailSupportService {

  @Override
  public void logEmailMessage(EmailMessageKey emailMessageKey, String text, boolean automated) throws ProcessingException {
    logEmailMessage(emailMessageKey, null, text, automated);
  }

  @Override
  public void logEmailMessage(EmailMessageKey emailMessageKey, Uid emailRuleUid, String text, boolean automated) throws ProcessingException {
    if (emailMessageKey == null) {
      throw new ProcessingException("No e-mail to log for");
    }
    BsiEmailMessageLog log = ServerDomainRegistry.newJPAEntity(BsiEmailMessageLog.class);
    log.setEmailMessageKey(emailMessageKey);
    log.setEmailRuleUid(emailRuleUid);
    log.setEvtLog(new Date());
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    log.setUserKey(session != null ? session.getUserKey() : null);
    log.setAutomated(automated);
    log.setText(text != null && text.length() > 4000 ? text.substring(0, 4000) : text);
    JPA.persist(log);
  }

  @Override
  public byte[] getContentForEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    return message != null ? message.getEmail() : null;
  }

  @Override
  public void connectEmailToCaseFrame(EmailMessageKey emailMessageKey, CaseFrameKey caseFrameKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (message == null) {
      throw new ProcessingException("No e-mail " + emailMessageKey);
    }
    message.setCaseFrameKey(caseFrameKey);
  }

  @Override
  public void connectCaseToCaseFrameForEmail(EmailMessageKey emailMessageKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (message == null || message.getCaseKey() == null || message.getCaseFrameKey() == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update(BsiCase_.TABLE)
        .set(BsiCase_.caseFrameKey, binds.setCaseFrameKey(message.getCaseFrameKey()))
        .where(QL.eq(BsiCase_.key, binds.setCaseKey(message.getCaseKey()))))).executeUpdate();
  }

  @Override
  public void fillLanguageUidAndPartitionUidViaEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (message != null && message.getPartitionUid() != null) {
      param.setPartitionUid(message.getPartitionUid());
    }
  }

  @Override
  public CommunicationKey getCommunicationKey(EmailMessageKey emailMessageKey, CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (message == null || message.getCaseFrameKey() == null || (caseKey != null && message.getCaseKey() != null && !caseKey.equals(message.getCaseKey()))) {
      return null;
    }
    BsiCommunication_aliased c = new BsiCommunication_aliased("c");
    CoreBinds binds = new CoreBinds();
    List<CommunicationKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, QL.select(c.key).from(c.TABLE).where(
        QL.eq(c.caseFrameKey, binds.setCaseFrameKey(message.getCaseFrameKey())),
        caseStepKey != null ? QL.eq(c.caseStepKey, binds.setCaseStepKey(caseStepKey)) : null).orderBy(c.key))).list();
    return keys.isEmpty() ? null : keys.get(0);
  }

  @Override
  public void setEmailMessageType(EmailMessageKey emailMessageKey, Uid emailTypeUid) throws ProcessingException {
    getMessage(emailMessageKey).setTypeUid(emailTypeUid);
  }

  @Override
  public void copyEmailContentToCommunication(CommunicationKey communicationKey, EmailMessageKey emailMessageKey, String subject) throws ProcessingException {
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    if (communication == null) {
      throw new ProcessingException("No communication " + communicationKey);
    }
    BsiEmailMessage message = getMessage(emailMessageKey);
    communication.setTextLob(message.getBodyPlain());
    if (subject != null) {
      communication.setSubject(subject);
    }
  }

  /**
   * The platform keeps no reaction of its own for bounced e-mails; an installation records it.
   */
  @Override
  public void setBounceReaction(MimeMessage email, CommunicationKey communicationKey) throws ProcessingException {
  }

  @Override
  public void connectEmailToCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException {
    getMessage(emailMessageKey).setCaseKey(caseKey);
  }

  @Override
  public void connectAllCommunicationsWithCase(CaseStepKey caseStepKey, EmailMessageKey emailMessageKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update(BsiCommunication_.TABLE)
        .set("emailMessageKey", binds.setEmailMessageKey(emailMessageKey))
        .where(QL.eq(BsiCommunication_.caseStepKey, binds.setCaseStepKey(caseStepKey))))).executeUpdate();
  }

  private BsiEmailMessage getMessage(EmailMessageKey emailMessageKey) throws ProcessingException {
    BsiEmailMessage message = JPA.get(BsiEmailMessage.class, emailMessageKey);
    if (message == null) {
      throw new ProcessingException("No e-mail " + emailMessageKey);
    }
    return message;
  }

  @Override
  public CaseFrameKey createEntryCommunicationFromEmail(EmailMessageKey emailMessageKey, boolean assignToCurrentUser) throws ProcessingException {
    List<EmailHeaderData> emails = loadEmailMessageList(0, false, emailMessageKey);
    if (emails.isEmpty()) {
      return null;
    }
    new CreateCaseFrameRuleOperation(new EmailRuleOperationConfigBean(EmailRuleOperationCodeType.CreateCaseFrameCode.UID, null, null, null, null, null, null)).run(emails.get(0), false);
    return getMessage(emailMessageKey).getCaseFrameKey();
  }

  /**
   * The headers of the e-mails (of all stored ones when no keys are given), oldest first.
   *
   * @param maxCount
   *          at most this many, 0 for all
   * @param onlyNew
   *          only e-mails not processed yet (EmailStatusCodeType.NewCode)
   */
  protected List<EmailHeaderData> loadEmailMessageList(int maxCount, boolean onlyNew, EmailMessageKey... emailMessageKeys) throws ProcessingException {
    BsiEmailMessage_aliased m = new BsiEmailMessage_aliased("m");
    CoreBinds binds = new CoreBinds();
    HQuery<BsiEmailMessage> query = binds.applyQueryParameters(JPA.createSQL92Query(BsiEmailMessage.class, QL.select(m.ALIAS + ".*").from(m.TABLE).where(
        emailMessageKeys != null && emailMessageKeys.length > 0 ? QL.in(m.key, binds.setList(Arrays.asList(emailMessageKeys), EmailMessageKey.class)) : null,
        onlyNew ? QL.eq(m.statusUid, binds.setUid(EmailStatusCodeType.NewCode.UID)) : null).orderBy(m.evtCreate, m.key)));
    if (maxCount > 0) {
      query.setMaxResults(maxCount);
    }
    List<EmailHeaderData> headers = new ArrayList<EmailHeaderData>();
    for (BsiEmailMessage message : query.list()) {
      headers.add(EmailHeaderData.of(message));
    }
    return headers;
  }

  /**
   * Runs the new e-mails through the active e-mail rules in their order, until a rule that handled an e-mail stops the
   * rules after it. An e-mail a rule handled and none asked to run again later (a lock it could not take) is processed;
   * the others stay new for the next run. Returns the number of e-mails processed.
   */
  public int runEmailRules(IJobRunDesc jobRunDesc) throws ProcessingException {
    List<EmailHeaderData> emails = loadEmailMessageList(0, true);
    if (emails.isEmpty()) {
      return 0;
    }
    EmailMessageKey[] keys = new EmailMessageKey[emails.size()];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = emails.get(i).getEmailMessageKey();
    }
    List<IEmailRule> rules = loadEmailRules(jobRunDesc, null, keys);
    int processed = 0;
    for (EmailHeaderData email : emails) {
      boolean handled = false;
      boolean again = false;
      for (IEmailRule rule : rules) {
        int result = rule.run(email, true);
        handled |= result == 1;
        again |= result == 2;
        if (result != 0 && rule.stopExectionAfterRule()) {
          break;
        }
      }
      if (handled && !again) {
        JPA.get(BsiEmailMessage.class, email.getEmailMessageKey()).setStatusUid(EmailStatusCodeType.ProcessedCode.UID);
        processed++;
      }
    }
    return processed;
  }

  /**
   * The active e-mail rules in their order (only the given one, when a rule uid is given), each
   * prepared for the e-mails; rules the domain has no class for are reported to the job log.
   */
  protected List<IEmailRule> loadEmailRules(IJobRunDesc jobRunDesc, Uid specificEmailRuleUid, EmailMessageKey... emailMessageKeys) throws ProcessingException {
    BsiUcEmailRule_aliased r = new BsiUcEmailRule_aliased("r");
    BsiUc_aliased uc = new BsiUc_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(r.key, uc.text, r.stopRunning).from(r.TABLE)
        .join(uc.TABLE, QL.eq(uc.key, r.key))
        .where(QL.eq(uc.active, QL.TRUE), specificEmailRuleUid != null ? QL.eq(r.key, binds.setUid(specificEmailRuleUid)) : null)
        .orderBy(uc.sortcode, r.key))).list();
    List<IEmailRule> rules = new ArrayList<IEmailRule>();
    for (Object[] row : rows) {
      Uid ruleUid = (Uid) row[0];
      BsiUcEmailRule settings = JPA.get(BsiUcEmailRule.class, ruleUid);
      AbstractFormData filter = CoreUtility.convertToObject(settings.getConditionFormData(), AbstractFormData.class);
      IEmailRule rule = DomainRegistry.getDomain(IEmailServerDomain.class).getEmailRule(ruleUid, (String) row[1], Boolean.TRUE.equals(row[2]), filter);
      if (rule == null) {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc, "Could not load email rule for emailRuleUid [" + ruleUid + "]");
        continue;
      }
      rule.init(emailMessageKeys);
      rules.add(rule);
    }
    return rules;
  }
}
