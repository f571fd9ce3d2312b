/*
 * Extends the base email-processing support service with three server-side tasks and one override.
 * The first stores a detected bounce reason as a reaction on a communication. The second runs a
 * form-configured rule operation against selected stored emails. The third turns one stored email
 * into a case frame. The override loads the active email rules for a scheduler job. Rules and
 * operations are built by the email server domain from Uids and config beans, and emails are
 * fetched with the inherited loadEmailMessageList.
 */
package ch.local.crm.server.email;

import ch.local.crm.server.core.emailimport.operation.LcmCreateCaseFrameRuleOperation;
import ch.local.crm.server.core.emailimport.rule.LcmDefaultEmailRule;
import ch.local.crm.shared.core.emailimport.ILcmProcessEmailSupportService;
import ch.local.crm.shared.core.emailimport.LcmEmailCaseOperationConfigBean;
import ch.local.crm.shared.core.emailimport.LcmEmailRuleOperationFormData;
import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.emailimport.BsiUcEmailRule;
import com.drasavo.crm.server.core.emailimport.BsiUcEmailRule_aliased;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.IEmailServerDomain;
import com.drasavo.crm.server.core.emailimport.ProcessEmailSupportService;
import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.BounceRulesCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * Registered with priority 2000 so Scout's service lookup prefers it over lower-priority
 * registrations of the same service interfaces.
 */
@Priority(2000)
public class LcmProcessEmailSupportService extends ProcessEmailSupportService implements ILcmProcessEmailSupportService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessEmailSupportService.class);

  @Override
  public void setBounceReaction(MimeMessage email, CommunicationKey communicationKey) throws ProcessingException {

    String bodyPlain = LcmMailUtility.getBodyAsPlainText(email);

    @SuppressWarnings("unchecked")
    Uid bounceReasonUid = BounceRulesCodeType.UnknownBounceReasonCode.UID;
    for (ICode<Uid> bounceCode : CODES.getCodeType(BounceRulesCodeType.class).getCodes()) {
      // Codes without an external key are skipped, so they can never be chosen by text matching.
      if (StringUtility.hasText(bounceCode.getExtKey())) {
        // Pattern.quote makes the external key a literal, so this is a case-insensitive substring
        // search; for example the key "mailbox full" matches "Mailbox Full for user x". Codes are
        // tried in the order getCodes returns them, and the break keeps the first match.
        Pattern extKeyPattern = Pattern.compile(Pattern.quote(bounceCode.getExtKey()), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        if (extKeyPattern.matcher(bodyPlain).find()) {
          bounceReasonUid = bounceCode.getId();
          break;
        }
      }
    }

    // The communication is loaded only for its action key, which the reaction params and
    // storeReaction both need.
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);

    // old data
    AbstractFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // Snapshot of the reactions before the store; it must be taken before storeReaction, otherwise
    // the old and new snapshots would be identical and no change would be recorded.
    CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    oldParam.setCommunicationKey(communicationKey);
    oldParam.setActionKey(communication.getActionKey());
    ICommunicationObjectFacade oldCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, oldFormData);
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(oldParam, oldCommFacade.getReactionItems());

    // Stores the reason as a smartfield-type attribute whose value is the unwrapped Uid of the
    // chosen bounce code.
    SERVICES.getService(IAssignReactionBaseService.class).storeReaction(
        communicationKey,
        communication.getActionKey(),
        AttributeFieldTypeCodeType.SmartfieldCode.UID,
        CommunicationReactionAttributeCodeType.BounceReasonCode.UID,
        AbstractCoreServerSession.get().getUserKey(),
        DateUtility.truncDateToSecond(new Date()),
        bounceReasonUid.unwrap(),
        null,
        null,
        null,
        null,
        null);

    // new data
    AbstractFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // Second snapshot, loaded the same way into fresh form data after the new reaction exists.
    CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    newParam.setCommunicationKey(communicationKey);
    newParam.setActionKey(communication.getActionKey());
    ICommunicationObjectFacade newCommFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, newFormData);
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(newParam, newCommFacade.getReactionItems());
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communicationKey, true);
  }

  /**
   * Casts the generic form data to LcmEmailRuleOperationFormData, so any other form data type
   * fails with a ClassCastException. It packs the form values into a case config bean nested in an
   * operation config bean. The domain resolves the operation from that config, and the operation
   * then runs on every email loaded for the given keys.
   */
  public void runEmailRuleOperation(AbstractFormData abstractFormData, EmailMessageKey... emailMessageKeys) throws ProcessingException {
    LcmEmailRuleOperationFormData formData = (LcmEmailRuleOperationFormData) abstractFormData;

    Uid ruleUid = formData.getEmailRuleUid();
    Uid operationUid = formData.getOperation().getValue();
    Uid teamUid = formData.getTeam().getValue();
    UserKey userKey = formData.getUser().getValue();
    Uid teamRoleUid = formData.getTeamRole().getValue();

    Uid processUid = null;
    // Only the first selected process is used; a null or empty selection leaves processUid null.
    if (formData.getProcessBox().getProcess().getValue() != null && formData.getProcessBox().getProcess().getValue().length > 0) {
      processUid = formData.getProcessBox().getProcess().getValue()[0];
    }

    Uid templateUid = formData.getTemplateUid();
    Uid typeUid = formData.getType().getValue();
    String email = formData.getEmailAddress().getValue();
    String subject = formData.getSubject().getValue();

    ServiceLineKey serviceLineKey = formData.getServiceLine().getValue();
    Uid choosePersonUid = formData.getChoosePersonType().getValue();

    // The selected user key goes into both the case bean and the outer config bean.
    LcmEmailCaseOperationConfigBean caseBean = new LcmEmailCaseOperationConfigBean(processUid,
        teamUid, userKey, teamRoleUid, serviceLineKey, choosePersonUid);
    LcmEmailRuleOperationConfigBean configBean = new LcmEmailRuleOperationConfigBean(operationUid, ruleUid, templateUid, typeUid,
        email, subject, caseBean, userKey);

    IEmailRuleOperation operation = DomainRegistry.getDomain(IEmailServerDomain.class).getEmailRuleOperation(configBean);
    List<EmailHeaderData> emailList = loadEmailMessageList(0, false, emailMessageKeys);

    // With no resolvable operation or no loaded emails nothing is changed and only a debug message
    // is written.
    if (operation != null && emailList.size() > 0) {
      for (EmailHeaderData emailMessage : emailList) {
        // A ProcessingException on one email is logged and the loop continues with the next; other
        // exceptions escape and end the run.
        try {
          operation.run(emailMessage, false);
        } catch (ProcessingException e) {
          LOG.error("could not execute operation '" + CoreUtility.getCodeText(operation.getEmailRuleOperationUid()) + "' on email " + emailMessage.getEmailMessageKey(), e);
        }
      }
    }
    else {
      if (LOG.isDebugEnabled()) {
        LOG.debug("no emails processed because no operation or no emails were found. operation = " + formData.getOperation().getValue() + " / emailList.size() = " + emailList.size());
      }
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug("end runEmailRuleOperation");
    }
  }

  @Override
  public CaseFrameKey createEntryCommunicationFromEmail(EmailMessageKey emailMessageKey, boolean assignToCurrentUser) throws ProcessingException {
    if (emailMessageKey == null) {
      return null;
    }

    // The config carries only the operation Uid, and the operation is constructed directly instead
    // of being resolved through the domain.
    LcmEmailRuleOperationConfigBean configBean = new LcmEmailRuleOperationConfigBean(EmailRuleOperationCodeType.CreateCaseFrameCode.UID);
    LcmCreateCaseFrameRuleOperation operation = new LcmCreateCaseFrameRuleOperation(configBean);

    List<EmailHeaderData> emailList = loadEmailMessageList(0, false, emailMessageKey);
    // If the key loads no email the operation is skipped, but the case frame lookup below still
    // runs.
    if (!emailList.isEmpty()) {
      operation.run(emailList.get(0), false);
    }

    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased em = new BsiEmailMessage_aliased("em");
    HQuery<CaseFrameKey> query = binds.applyQueryParameters(JPA.<CaseFrameKey> createSQL92Query(CaseFrameKey.class,
        QL.select(em.caseFrameKey)
            .from(em.TABLE)
            .where(
                QL.eq(em.key, binds.setEmailMessageKey(emailMessageKey)))));
    CaseFrameKey caseFrameKey = query.uniqueResult();

    // Runs after the operation, so it overwrites whatever responsible type and user the case frame
    // had. It sets the responsible type to User and the responsible user to the session user,
    // through a direct update statement.
    if (assignToCurrentUser && caseFrameKey != null) {
      CoreBinds updateBinds = new CoreBinds();
      updateBinds.applyQueryParameters(JPA.createSQL92Query(
          QL.update("BsiCaseFrame")
              .set("responsibleUid", updateBinds.setUid(ProcessResponsibleCodeType.User.UID))
              .set("responsibleUserKey", updateBinds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
              .where(QL.eq("key", updateBinds.setCaseFrameKey(caseFrameKey)))
          )).executeUpdate();
    }

    return caseFrameKey;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected List<IEmailRule> loadEmailRules(IJobRunDesc jobRunDesc, Uid specificEmailRuleUid, EmailMessageKey... emailMessageKey) throws ProcessingException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("start loadEmailRules()");
    }

    List<IEmailRule> emailRuleList = new ArrayList<IEmailRule>();

    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcEmailRule_aliased emailRuleTable = new BsiUcEmailRule_aliased("e");

    Uid sessionLanguageUid = AbstractCoreServerSession.get().getLanguageUid();

    CoreBinds binds = new CoreBinds();
    Object[][] data = binds.applyQueryParameters(JPA.<Object[]> createSQL92Query(Object[].class,
        QL.select(
            emailRuleTable.key,
            bsiutl_.ucText(emailRuleTable.key, binds.setUid(sessionLanguageUid)),
            emailRuleTable.stopRunning)
            .from(emailRuleTable.TABLE)
            .joinImplicit(emailRuleTable.joinUc, uc.ALIAS)
            .where(
                QL.eq(uc.active, 1L),
                specificEmailRuleUid != null ? QL.eq(emailRuleTable.key, binds.setUid(specificEmailRuleUid)) : null)
            .orderBy(
                QL.coalesce(uc.sortcode, "-1"))))
        .arrayResult();

    for (Object[] row : data) {
      // Column reads follow the select order: key, localized name, stop flag.
      int idx = 0;
      Uid emailRuleUid = (Uid) row[idx++];
      String emailRuleName = TypeCastUtility.castValue(row[idx++], String.class);
      boolean stopExecution = TypeCastUtility.castValue(row[idx++], boolean.class);

      // Each rule's entity is loaded separately to get its serialized condition form data, one
      // extra lookup per row.
      BsiUcEmailRule ucEmailRule = JPA.get(BsiUcEmailRule.class, emailRuleUid);
      AbstractFormData filterConditionFormData = CoreUtility.convertToObject(ucEmailRule.getConditionFormData(), AbstractFormData.class);

      IEmailRule emailRule = DomainRegistry.getDomain(IEmailServerDomain.class)
          .getEmailRule(emailRuleUid, emailRuleName, stopExecution, filterConditionFormData);

      // Only the default rule type is rejected for missing conditions. For example, a default rule
      // saved without any condition is logged and excluded, so it is never applied. Other rule
      // types with null conditions still reach the checks below.
      if (emailRule instanceof LcmDefaultEmailRule && filterConditionFormData == null) {
        SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc,
            "filterConditionFormData is empty for emailRule [" + emailRuleUid + " - " + emailRuleName + "]. Edit the config and save it with at least one condition.");
      }
      else {
        if (emailRule != null) {
          // init receives the same message keys passed to this method, possibly none.
          emailRule.init(emailMessageKey);
          emailRuleList.add(emailRule);
        }
        else {
          SERVICES.getService(ISchedulerBaseService.class).logJobErrorMessage(jobRunDesc,
              "Could not load email rule for emailRuleUid [" + emailRuleUid + " - " + emailRuleName + "]");
        }
      }
    }
    if (LOG.isDebugEnabled()) {
      LOG.debug("end loadEmailRules - return " + emailRuleList.size() + " rules");
    }

    return emailRuleList;
  }
}
