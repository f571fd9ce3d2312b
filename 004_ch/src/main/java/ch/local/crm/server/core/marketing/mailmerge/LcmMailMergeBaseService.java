/*
 * Builds the HTML page for an action's email and collects each language's templates for an action
 * or one of its reactions. getEmailHtmlContentForAction asks the execute-action service for the
 * web-page MIME message and fills the attachment cache from it. It then takes the HTML body and
 * inserts reaction CSS, chosen by the recipient's language, and a title from the subject, both
 * before the closing head tag. prepareActionTemplates reads the action's document descriptor and
 * queries one row per language. Each row becomes an LcmMailMergeData with parsed placeholders and
 * a runtime descriptor, and one language is picked as the default.
 */
package ch.local.crm.server.core.marketing.mailmerge;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.marketing.portal.internal.ILcmActionReactionServerUtilityService;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.mailmerge.ActionDocumentTemplates;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeBaseService;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeData;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

/**
 * The Priority value ranks this implementation against other registered implementations of the
 * same service in the Scout service registry.
 */
@Priority(2000f)
public class LcmMailMergeBaseService extends MailMergeBaseService {
  /**
   * The logger is obtained for MailMergeBaseService, so its messages appear under the base
   * service's logger name.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(MailMergeBaseService.class);

  @Override
  public String getEmailHtmlContentForAction(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    // The attachment cache is created from this same message before its body is read.
    MimeMessage content = SERVICES.getService(IExecuteActionBaseService.class).getWebPageContent(communicationKey, reactionUid, mailMergePreviewData);

    // create cache
    createAttachmentCache(content, communicationKey, mailMergePreviewData);

    // get body
    String htmlBody = getBodyAsHtml(content);

    // insert reaction css
    htmlBody = htmlBody.replace("</head>", SERVICES.getService(ILcmActionReactionServerUtilityService.class).getReactionCSS(getLanguageUid(communicationKey)) + "</head>");

    // insert title tag
    try {
      // Like the CSS step, this depends on a literal "</head>", and String.replace inserts at
      // every occurrence. If the body has none, nothing is inserted. If the subject cannot be
      // read, only an info message is logged and the page is returned without a title.
      htmlBody = htmlBody.replace("</head>", "\n<title>" + content.getSubject() + "</title></head>");
    }
    catch (MessagingException e) {
      LOG.info("no subject => no title");
    }

    return htmlBody;
  }

  /**
   * Expects at least one recipient row for the key and uses the first one. The person's language
   * is preferred and the company's is the fallback. A null key, or a row with neither entity
   * found, gives null.
   */
  private Uid getLanguageUid(CommunicationKey communicationKey) {
    if (communicationKey != null) {
      BsiActionRecipient actionRecipient = BsiActionRecipient.find(null, communicationKey).get(0);
      BsiPerson person = JPA.get(BsiPerson.class, actionRecipient.getPersonKey());
      if (person != null) {
        return person.getLanguageUid();
      }
      BsiCompany company = JPA.get(BsiCompany.class, actionRecipient.getCompanyKey());
      if (company != null) {
        return company.getLanguageUid();
      }
    }
    return null;
  }

  /**
   * Returns one MailMergeData per language found for the action or reaction, plus the default
   * language uid. Throws a VetoException when no language row exists.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ActionDocumentTemplates prepareActionTemplates(BsiAction action, Uid reactionUid, Uid languageUid) throws ProcessingException {
    IReportingSupportService rptSvc = SERVICES.getService(IReportingSupportService.class);
    Uid channelUid = action.getMessageChannelUid();
    DocumentDescriptor documentDescriptor;
    {
      byte[] descriptorBuf = action.getDocumentDescriptor();
      // A null or zero-length stored descriptor yields a fresh empty DocumentDescriptor instead of
      // a deserialized one.
      if (descriptorBuf != null && descriptorBuf.length > 0) {
        documentDescriptor = CoreUtility.convertToObject(descriptorBuf, DocumentDescriptor.class);
      }
      else {
        documentDescriptor = new DocumentDescriptor();
      }
    }

    Uid defaultLanguageUid = null;
    CoreBinds binds = new CoreBinds();
    QL.ISelectStatement query;
    // Without a reaction the action's own language table is read. With one, the reaction language
    // table is read and filtered by reaction attribute. If languageUid is given, rows match that
    // language or carry defaultLanguage 1, so a recipient whose language is absent still gets the
    // default row. If it is null, null is passed in place of that filter.
    if (reactionUid == null) {
      query = select("languageUid", "subject", "defaultLanguage", "contentHtml")
          .from("BsiActionLanguage")
          .where(
              eq("actionKey", binds.setActionKey(action.getKey())),
              languageUid == null ? null : or(
                  eq("languageUid", binds.setUid(languageUid)),
                  eq("defaultLanguage", 1l))
          );
    }
    else {
      query = select("languageUid", "subject", "defaultLanguage", "contentHtml")
          .from("BsiActionReactionLanguage")
          .where(
              eq("actionKey", binds.setActionKey(action.getKey())),
              eq("reactionAttributeUid", binds.setUid(reactionUid)),
              languageUid == null ? null : or(
                  eq("languageUid", binds.setUid(languageUid)),
                  eq("defaultLanguage", 1l))
          );
    }
    // The SMS flag is passed to every data object and also selects which veto text is shown below.
    boolean isSms = MessageChannelCodeType.SMSCode.UID.equals(channelUid);
    Map<Uid, MailMergeData> lang2data = new HashMap<Uid, MailMergeData>();
    for (Object[] row : binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, query))
        .list()) {
      // Column indexes follow the select list: 0 language, 1 subject, 2 default flag, 3 HTML
      // content bytes.
      Uid langUid = (Uid) row[0];
      LcmMailMergeData data = new LcmMailMergeData(
          langUid,
          (String) row[1],
          (byte[]) row[3],
          getAttachments(action.getKey(), langUid),
          isSms
          );
      // If several rows carry the default flag, the last one read wins.
      if (TypeCastUtility.castValue(row[2], boolean.class)) {
        defaultLanguageUid = langUid;
      }
      // The same parsed placeholder set feeds the runtime descriptor and is stored on the data,
      // where LcmMailMergeData uses it to apply defaultFor defaults.
      BindData bd = createMarketingBindDataForDescriptors(action, reactionUid != null, langUid);
      Set<PlaceholderDescription> placeholders = ReportingPlaceholderUtility.parseTextForPlaceholders(data.getTemplateString());
      data.setDocumentRtDescriptor(rptSvc.createDocumentRuntimeDescriptor(documentDescriptor, placeholders, bd));
      data.setPlaceholders(placeholders);
      lang2data.put(langUid, data);
    }
    // check and set default language uid
    if (defaultLanguageUid == null && lang2data.size() > 0) {
      // With no flagged row, the default is whichever value a HashMap iterator returns first. For
      // rows de and fr, either may be chosen, because HashMap order does not follow insertion.
      defaultLanguageUid = lang2data.values().iterator().next().getLanguageUid();
    }
    // A map with at least one entry always has a default by this point, so the veto is reached
    // only when the query returned no rows.
    if (defaultLanguageUid == null || lang2data.size() < 1) {
      if (isSms) {
        throw new VetoException(TEXTS.get("CreateSMSForAction"));
      }
      else {
        throw new VetoException(TEXTS.get("CreateEmailForAction"));
      }
    }
    return new ActionDocumentTemplates(
        documentDescriptor,
        defaultLanguageUid,
        lang2data);
  }
}
