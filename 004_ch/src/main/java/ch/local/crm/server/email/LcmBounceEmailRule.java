/*
 * Email-import rule that recognizes delivery-status bounce reports and links them back to the case
 * or marketing communication that caused them. run loads the raw MIME bytes, confirms a
 * multipart/report with a failed delivery-status part, and marks the message as a bounce. It then
 * writes a matched bounce reason into the message log and searches the headers and bodies of the
 * message, including wrapped messages, for a domain id. A case id reopens or updates that case
 * under a semaphore lock and stores the bounce as a communication. An action id copies the email
 * into the existing communication and sets its bounce reaction.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.server.core.emailimport.rule.AbstractEmailRule;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.BounceRulesCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailRuleCodeType;
import com.drasavo.crm.shared.core.emailimport.EmailTypeCodeType;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKeyDescriptor;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.RFCWrapperPart;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public class LcmBounceEmailRule extends AbstractEmailRule {

  private static final String CONTENT_TYPE_MULTIPART_REPORT = "multipart/report";

  private static final String CONTENT_TYPE_DELIVERY_STATUS = "message/delivery-status";

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmBounceEmailRule.class);

  /**
   * Search order for domain ids: case, then action, then ticket. The first descriptor that matches
   * wins.
   */
  private ArrayList<IDomainKeyDescriptor> m_emailDomainList = new ArrayList<IDomainKeyDescriptor>();

  /**
   * The emailRuleUid and stopExecutionAfterRule arguments are not passed on; the super call
   * receives the bounce-filter code UID and true instead.
   */
  public LcmBounceEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData) {
    super(EmailRuleCodeType.FilterBounceEmailsCode.UID, emailRuleName, true, filterConditionFormData);
    m_emailDomainList.add(CaseKey.DESCRIPTOR);
    m_emailDomainList.add(ActionKey.DESCRIPTOR);
    m_emailDomainList.add(TicketKey.DESCRIPTOR);
  }

  @Override
  public int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException {
    logDebugRunStart(emailMessage.getEmailMessageKey());
    if (!checkRunForEmail(emailMessage)) {
      return 0;
    }
    byte[] mimeByte = SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey());
    if (mimeByte == null) {
      throw new ProcessingException("Email has no content!");
    }
    MimeMessage email = MailUtility.createMessageFromBytes(mimeByte);
    // Drops the byte array reference so the raw content is not held alongside the parsed message.
    mimeByte = null;
    if (email == null) {
      throw new ProcessingException("Could not create email from bytes.");
    }
    if (!checkIsDSNBounce(emailMessage, email)) {
      return 0;
    }
    int result = 1;
    // The type is set before any domain lookup, so a bounce without a recognizable id is still
    // classified as a bounce and returns 1.
    SERVICES.getService(IProcessEmailSupportService.class).setEmailMessageType(emailMessage.getEmailMessageKey(), EmailTypeCodeType.BounceCode.UID);
    logRun(emailMessage.getEmailMessageKey(), true);
    logBounceReason(emailMessage, email);
    StringHolder idHolder = new StringHolder();
    IDomainKeyDescriptor domainKeyDescriptor = identifyBsiDomain(email, idHolder);
    if (domainKeyDescriptor == null) {
      return result;
    }
    result = handleBounceEmail(emailMessage, email, domainKeyDescriptor, idHolder.getValue());
    logDebugRunEnd(result);
    email = null;
    return result;
  }

  /**
   * Any read error is logged and yields false, so run treats an unreadable report as not a bounce.
   */
  private boolean checkIsDSNBounce(EmailHeaderData emailMessage, MimeMessage email) {
    boolean isBounce = false;
    try {
      String contentType = email.getContentType();
      // Only the content type of the top-level message is checked. A bounce nested deeper in the
      // structure is not detected.
      if (StringUtility.contains(contentType, CONTENT_TYPE_MULTIPART_REPORT)) {
        Object content = email.getContent();
        if (content instanceof MimeMultipart) {
          MimeMultipart mp = (MimeMultipart) content;
          // Scans every body part, stopping at the first delivery-status part whose text reports a
          // failed Action field. Other delivery-status parts, such as delayed ones, are skipped.
          for (int i = 0; i < mp.getCount(); i++) {
            BodyPart part = mp.getBodyPart(i);
            if (StringUtility.equalsIgnoreCase(CONTENT_TYPE_DELIVERY_STATUS, part.getContentType())) {
              InputStream stream = part.getInputStream();
              String s = IOUtility.getContent(new InputStreamReader(stream), true);
              if (StringUtility.contains(s, "^\\s*Action\\s*:\\s*failed")) {
                isBounce = true;
                break;
              }
            }
          }
        }
      }
    }
    catch (IOException e) {
      LOG.warn("Could not read mime multipart message", e);
    }
    catch (MessagingException e) {
      LOG.warn("Could not read mime multipart message", e);
    }
    catch (ProcessingException e) {
      LOG.warn("Could not read mime multipart message content", e);
    }
    return isBounce;
  }

  /**
   * Updates the textLob of the log row keyed by this message and this rule's UID. If no such row
   * exists, the update changes nothing.
   */
  private void logBounceReason(EmailHeaderData emailMessage, MimeMessage email) throws ProcessingException {
    Uid bounceReasonUid = findBounceReason(email);
    if (bounceReasonUid == null) {
      return;
    }
    ICode<?> code = CODES.getCodeType(BounceRulesCodeType.class).getCode(bounceReasonUid);
    // Guards against a UID that the code type cannot resolve, which skips the log update.
    if (code == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiEmailMessageLog")
            .set("textLob",
                binds.setString(code.getText()))
            .where(new QL.ICondition[]{
                QL.eq("emailMessageKey",
                    binds.setEmailMessageKey(emailMessage.getEmailMessageKey())),
                QL.eq("emailRuleUid",
                    binds.setUid(getEmailRuleUid())),
        }))
        ).executeUpdate();
  }

  /**
   * A blank id or missing descriptor still counts as handled (1). Ticket ids fall through both
   * branches and also return 1 without further action.
   */
  private int handleBounceEmail(EmailHeaderData emailMessage, MimeMessage email, IDomainKeyDescriptor domainKeyDescriptor, String id) throws ProcessingException {
    int result = 1;
    if (domainKeyDescriptor == null || StringUtility.isNullOrEmpty(id)) {
      return result;
    }
    if (domainKeyDescriptor instanceof CaseKeyDescriptor) {
      result = handleCaseBounce(emailMessage, id);
    }
    else if (domainKeyDescriptor instanceof ActionKeyDescriptor) {
      CommunicationKey communicationKey;
      try {
        // The action id must be numeric: "4711" becomes CommunicationKey 4711, while "abc" raises
        // a ProcessingException.
        communicationKey = CommunicationKey.create(Long.parseLong(id));
      }
      catch (NumberFormatException e) {
        throw new ProcessingException("Could not parse id (" + id + "): " + e.getMessage(), e);
      }
      // Fails the run when the key points at no stored communication, rather than attaching the
      // bounce to nothing.
      if (!JPA.exists(BsiCommunication.class, communicationKey)) {
        throw new ProcessingException("communication does not exist for given key: " + communicationKey);
      }
      result = handleMarketingBounce(emailMessage, email, communicationKey);
    }
    return result;
  }

  private int handleMarketingBounce(EmailHeaderData emailMessage, MimeMessage email, CommunicationKey idKey) throws ProcessingException {
    IProcessEmailSupportService serviceEmail = SERVICES.getService(IProcessEmailSupportService.class);
    serviceEmail.copyEmailContentToCommunication(idKey, emailMessage.getEmailMessageKey(), emailMessage.getSubject());
    serviceEmail.setBounceReaction(email, idKey);
    return 1;
  }

  /**
   * Looks the case up by its case number. If none is found, the miss is logged on the email and 1
   * is returned.
   */
  private int handleCaseBounce(EmailHeaderData emailMessage, String caseNo) throws ProcessingException {
    int result = 1;
    CoreBinds binds = new CoreBinds();
    BsiCase bsiCase = binds.applyQueryParameters(JPA.createSQL92Query(BsiCase.class, QL.select(
        QL.col("*")).from("BsiCase").where(new QL.ICondition[]{
            QL.eq("caseNo", binds.setString(caseNo)),
        }))
        ).uniqueResult();
    if (bsiCase == null) {
      SERVICES.getService(IProcessEmailSupportService.class).logEmailMessage(emailMessage.getEmailMessageKey(), "No case found for: " + caseNo, true);
      return result;
    }
    CaseKey caseKey = bsiCase.getKey();
    Uid statusUid = bsiCase.getStatusUid();

    IProcessWizardSupportService service = SERVICES.getService(IProcessWizardSupportService.class);
    IProcessEmailSupportService serviceEmail = SERVICES.getService(IProcessEmailSupportService.class);
    CaseData newData = null;
    try {
      boolean isReopen = false;
      // A closed (Done) case is reopened and later advanced with storeAndNext. An open case only
      // has its reminder date cleared and is stored in place.
      if (CompareUtility.equals(statusUid, ProcessStatusCodeType.DoneCode.UID)) {
        isReopen = true;
        SERVICES.getService(IProcessWizardSupportService.class).reopenCase(caseKey, false);
      }
      else {
        service.updateReminderDate(caseKey, null);
      }
      newData = service.loadAndLock(caseKey);
      // Without a semaphore the case cannot be stored safely. The veto is caught below and turned
      // into result 2.
      if (newData.getSemaphore() == null) {
        throw new VetoException("No lock for case");
      }
      CommunicationFormParam communicationParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      // Reloads the raw content because the parsed message was not passed in. It is converted to a
      // PIM mail and attached to the case's current step.
      MimeMessage msg = MailUtility.createMessageFromBytes(SERVICES.getService(IProcessEmailSupportService.class).getContentForEmail(emailMessage.getEmailMessageKey()));
      communicationParam.setPIMItem(DomainRegistry.getDomain(IEmailDomain.class).mimeMessage2PimMail(msg, true));
      communicationParam.setCaseStepKey(newData.getCurrentCaseStepData().getCaseStepKey());
      communicationParam.setCaseKeys(new CaseKey[]{caseKey});
      newData.addCommunicationToStore(communicationParam);
      if (isReopen) {
        newData = service.storeAndNext(newData);
      }
      else {
        newData = service.store(newData);
      }
      SERVICES.getService(IProcessEmailSupportService.class).connectEmailToCase(emailMessage.getEmailMessageKey(), newData.getCaseKey());
      // connect all communications perhaps created by process with email
      if (newData.getAncestorCaseStepData() != null) {
        CaseStepKey caseStepKey = newData.getAncestorCaseStepData().getCaseStepKey();
        serviceEmail.connectAllCommunicationsWithCase(caseStepKey, emailMessage.getEmailMessageKey());
      }
    }
    catch (VetoException e) {
      LOG.warn("The lock for one of the referenenced cases in the subject (caseNr: " + caseKey + ", subject: " + emailMessage.getSubject()
          + "), could not be acquired. Rerun needed. Status will be left set to new");
      result = 2;
      return result;
    }
    finally {
      // Runs on every exit path, including propagated exceptions, so a lock taken by loadAndLock
      // is always released.
      if (newData != null && newData.getSemaphore() != null) {
        SERVICES.getService(ISemaphoreBaseService.class).release(new SemaphoreToken[]{newData.getSemaphore()});
      }
    }
    return result;
  }

  /**
   * returns null when email is not bsi
   */

  private IDomainKeyDescriptor identifyBsiDomain(MimeMessage emailMessage, StringHolder foundId) throws ProcessingException {
    // The message itself goes first, so its own headers are checked before those of any part.
    List<Part> partsToCheck = new ArrayList<Part>();
    partsToCheck.add(emailMessage);
    MailUtility.collectMailParts(emailMessage, partsToCheck, partsToCheck);

    // Also collect the parts of nested (wrapped) messages
    for (Part part : new ArrayList<Part>(partsToCheck)) {
      if (part instanceof RFCWrapperPart) {
        try {
          Object content = part.getContent();
          if (content instanceof MimeMessage) {
            MimeMessage wrappedMessage = (MimeMessage) content;
            partsToCheck.add(wrappedMessage);
            MailUtility.collectMailParts(wrappedMessage, partsToCheck, partsToCheck);
          }
        }
        catch (Throwable t) {
          // A wrapper whose content cannot be read is skipped and does not stop the search.
          LOG.warn("Exception while collecting nested mime messages", t);
        }
      }
    }

    // Checks parts in collection order and, for each part, the descriptors in list order. The
    // first non-blank header value wins, whatever its format.
    for (Part part : partsToCheck) {
      for (IDomainKeyDescriptor domainKeyDescriptor : m_emailDomainList) {
        try {
          String[] headerData = part.getHeader(CoreUtility.getEmailHeaderForBsiDomain(domainKeyDescriptor));
          if (headerData != null && headerData.length > 0 && StringUtility.hasText(headerData[0])) {
            foundId.setValue(headerData[0]);
            return domainKeyDescriptor;
          }
        }
        catch (MessagingException e) {
          throw new ProcessingException(e.getMessage(), e);
        }
      }

    }

    // Falls back to the plain-text body when no part carries an id header, for example when the
    // original headers were quoted as text.
    String bodyPlain = LcmMailUtility.getBodyAsPlainText(partsToCheck.toArray(new Part[]{}));
    if (bodyPlain != null) {
      for (IDomainKeyDescriptor domainKeyDescriptor : m_emailDomainList) {
        // The header name is matched literally and case-insensitively, followed by ": " and
        // digits. For example, "<header>: 12345" yields "12345", while a non-numeric value is
        // ignored.
        Pattern pattern = Pattern.compile(Pattern.quote(CoreUtility.getEmailHeaderForBsiDomain(domainKeyDescriptor)) + ": (\\d+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(bodyPlain);
        if (matcher.find()) {
          String idString = matcher.group(1);
          foundId.setValue(idString);
          return domainKeyDescriptor;
        }
      }
    }
    return null;
  }

  /**
   * Each code's external key is used as a regular expression against the plain-text body, in the
   * code type's order. The first code that matches wins; if none match, or the text is null, the
   * unknown-reason UID is returned. For example, an ext key "mailbox full" matches "Mailbox Full"
   * because the match is case-insensitive.
   */
  private Uid findBounceReason(MimeMessage email) throws ProcessingException {
    Uid match = BounceRulesCodeType.UnknownBounceReasonCode.UID;
    String bodyPlain = MailUtility.getPlainText(email);
    for (ICode<Uid> code : CODES.getCodeType(BounceRulesCodeType.class).getCodes()) {
      Uid uid = code.getId();
      String pattern = code.getExtKey();
      if (pattern != null && bodyPlain != null) {
        Pattern casePattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = casePattern.matcher(bodyPlain);
        if (matcher.find()) {
          match = uid;
          break;
        }
      }
    }
    return match;
  }

  /**
   * Always true, so no later rule runs for a message this rule has processed.
   */
  @Override
  public boolean stopExectionAfterRule() {
    return true;
  }

}
