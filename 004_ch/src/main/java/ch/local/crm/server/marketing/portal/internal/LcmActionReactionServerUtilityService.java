/*
 * Builds the links, HTML form fields and client-side validation script for marketing reactions
 * sent to a communication's recipient. Reaction links are made from an encrypted parameter string
 * and then swapped for a short URL. The short URL is reused from the mapping table when the same
 * long URL was stored before. Otherwise it is made of a name derived from the recipient plus a
 * random number, and saved. Reaction fields are rendered as HTML input, textarea or select markup
 * according to the attribute's field type. Attachment and cache links reuse the same encrypted
 * parameters, with '%' characters replaced.
 */
package ch.local.crm.server.marketing.portal.internal;

import ch.local.crm.server.marketing.action.BsiXActionLanguage_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXActionReaction;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.server.persistence.orm.BsiXShortUrlMapping;
import ch.local.crm.shared.marketing.action.LcmMarketingShortBaseUrlParameter;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.BsiActionLanguageAttachment_aliased;
import com.drasavo.crm.server.core.marketing.portal.internal.ActionReactionServerUtilityService;
import com.drasavo.crm.server.core.marketing.portal.internal.ParameterEncryptDecrypt;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.report.PlaceholderValue;

import java.util.ArrayList;
import java.util.Random;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * The priority value ranks this service in Scout's service lookup against other implementations of
 * the same interface.
 */
@Priority(2000)
public class LcmActionReactionServerUtilityService extends ActionReactionServerUtilityService implements ILcmActionReactionServerUtilityService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmActionReactionServerUtilityService.class);

  /**
   * Path segment between the reaction server URL and the communication query in email-opened
   * links.
   */
  private String EMAIL_OPENED_PART_URL = "/emailopened/";

  /**
   * CSS class put on mandatory inputs; the validate() script from getReactionCSS selects fields by
   * this class, so both must use the same value.
   */
  private static final String MANDATORY_HTML_CLASS = "mandatory";
  private static final String MANDATORY_HTML_IDENTIFIER = "*";
  /**
   * Attribute for a form tag that calls the validate() function emitted by getReactionCSS, so
   * submission is cancelled when it returns false.
   */
  public static final String JS_MANDATORY_FIELDS_VALIDATION_METHOD_CALL = " onsubmit=\"return validate();\"";

  /**
   * Number of short-key attempts before generateUniqueShortUrlPart adds one digit to the random
   * suffix.
   */
  private static final int NUMBER_OF_TRIALS = 5;

  /**
   * Shared generator for the numeric suffix of short URL keys.
   */
  private final Random m_random = new Random();

  /**
   * For server URL S and communication 123 this yields "S/emailopened/?communication=123"; a null
   * server URL is written as the text "null".
   */
  @Override
  public String getServerUrlEmailOpened(String communicationNr) {
    return new StringBuilder(String.valueOf(getServerUrl()))
        .append(EMAIL_OPENED_PART_URL)
        .append("?communication=")
        .append(communicationNr)
        .toString();
  }

  @Override
  public String createLinkForActionReactionHtml(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    // Long form is reaction server URL, optional "/lp<uid>" landing page segment, then "?action="
    // and the parameter map encrypted with the key from getParameterTripleDesKey.
    final String longUrl = new StringBuilder(String.valueOf(getServerUrlReaction()))
        .append(getLandingPageIdentifier(reactionUid))
        .append("?")
        .append("action")
        .append("=")
        .append(ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey()))
        .toString();
    // The long URL is never returned as is; the caller always gets the short form.
    return getShortUrl(longUrl, communicationKey);
  }

  /**
   * A null reaction uid adds no landing page segment, so the link points straight at the reaction
   * server URL.
   */
  private String getLandingPageIdentifier(Uid reactionUid) {
    return reactionUid == null ? "" : new StringBuilder("/lp").append(reactionUid.unwrap()).toString();
  }

  private String getShortUrl(String longUrl, CommunicationKey communicationKey) throws ProcessingException {
    // Looking up by long URL first means the same communication and reaction produce the same
    // short link instead of a new mapping row on every call.
    final BsiXShortUrlMapping mapping = BsiXShortUrlMapping.findByLongUrl(longUrl);
    if (mapping != null) {
      return concatUrl(mapping.getShortUrlPart());
    }
    return concatUrl(createShortUrlPart(longUrl, communicationKey));
  }

  /**
   * Joins the configured short base URL and the key, adding a slash only when the base lacks one,
   * so "base" and "base/" both give "base/key".
   */
  private String concatUrl(String shortUrlPart) {
    String baseUrl = PARAMETERS.getValue(LcmMarketingShortBaseUrlParameter.class);
    if (!baseUrl.endsWith("/")) {
      baseUrl = new StringBuilder(baseUrl).append("/").toString();
    }
    return new StringBuilder(baseUrl).append(shortUrlPart).toString();
  }

  /**
   * Order matters: the key is derived from the communication's recipient, checked for uniqueness,
   * and only then persisted with its long URL.
   */
  private String createShortUrlPart(String longUrl, CommunicationKey communicationKey) throws ProcessingException {
    final String customerName = getCustomerName(communicationKey);
    final String shortUrlPart = generateUniqueShortUrlPart(customerName);
    storeUrlMapping(longUrl, shortUrlPart);
    return shortUrlPart;
  }

  /**
   * Creates the mapping through the domain registry and persists it through JPA; later
   * findByLongUrl and findByShortUrlPart calls depend on this row.
   */
  private void storeUrlMapping(String longUrl, String shortUrlPart) throws ProcessingException {
    final BsiXShortUrlMapping urlMapping = ServerDomainRegistry.newJPAEntity(BsiXShortUrlMapping.class);
    urlMapping.setLongUrl(longUrl);
    urlMapping.setShortUrlPart(shortUrlPart);
    JPA.persist(urlMapping);
  }

  /**
   * Keeps drawing keys of the form customer name plus random number until findByShortUrlPart finds
   * no existing mapping.
   */
  private String generateUniqueShortUrlPart(String customerName) {
    boolean keyExists = true;
    String key = null;
    // Trace: the counter drops before each draw, so draws one to four use four digits; the fifth
    // hits zero, resets to five and uses five digits for draws five to nine, then six digits from
    // draw ten.
    int escalationCounter = NUMBER_OF_TRIALS;
    int numberOfDigits = 4;
    while (keyExists) {
      // after repeated collisions the random number gets one more digit
      escalationCounter--;
      if (escalationCounter <= 0) {
        escalationCounter = NUMBER_OF_TRIALS;
        numberOfDigits++;
      }

      // For four digits, range is 9999 - 1 - 1000 = 8998 and offset is 1000, so the number falls
      // between 1000 and 9997 and always has exactly four digits.
      final int range = (int) (Math.pow(10, numberOfDigits) - 1 - Math.pow(10, numberOfDigits - 1));
      final int offset = (int) (Math.pow(10, numberOfDigits - 1));
      // A null customer name becomes the prefix "null"; a name "a.mlle" with draw 4821 gives
      // "a.mlle4821".
      key = new StringBuilder(String.valueOf(customerName)).append(m_random.nextInt(range) + offset).toString();
      keyExists = BsiXShortUrlMapping.findByShortUrlPart(key) != null;
    }
    return key;
  }

  /**
   * Get the customer name from communication communicationKey
   */
  private String getCustomerName(CommunicationKey communicationKey) {

    // Runs one SQL query keyed by the communication and expects at most one row; the case picks
    // person initial plus last name, then last name alone, then company name, each cut to its
    // first six characters.
    final LcmBinds binds = new LcmBinds();
    final BsiXCommunication_aliased com1 = new BsiXCommunication_aliased("com");
    final BsiXPerson_aliased p = new BsiXPerson_aliased("p");
    final BsiXCompany_aliased c = new BsiXCompany_aliased("c");

    // @formatter:off
    return binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL.select(
        QL.caseWhen()
            .when(
                QL.and(
                    QL.isNotNull(com1.personKey),
                    QL.isNotNull(p.firstName),
                    QL.eq(p.noPerson, QL.FALSE)),
                QL.substring(
                    binds.printf(
                        "%s.%s",
                        QL.substring(removeSpecialChars(p.firstName), "1", "1"),
                        removeSpecialChars(p.lastName)),
                    "1",
                    "6"))
            .when(
                QL.and(
                    QL.isNotNull(com1.personKey),
                    QL.eq(p.noPerson, QL.FALSE)),
                QL.substring(
                    removeSpecialChars(p.lastName),
                    "1",
                    "6"))
            .otherwise(QL.substring(removeSpecialChars(c.name1), "1", "6")))
        .from(com1.TABLE)
        .leftOuterJoin(p.TABLE, QL.eq(p.key, com1.personKey))
        .leftOuterJoin(c.TABLE, QL.eq(c.key, com1.companyKey))
        .where(QL.eq(com1.key, binds.setCommunicationKey(communicationKey))))
    ).uniqueResult();
    // @formatter:on
  }

  /**
   * Wraps the column in SQL that lowercases it and removes every character outside the bracket
   * class, so umlauts, digits, spaces and dots disappear; "Müller" becomes "mller".
   */
  private String removeSpecialChars(String column) {
    return new StringBuilder("REGEXP_REPLACE(LOWER(")
        .append(column)
        .append("), '[^(abcdefghijklmnopqrstuvwxyz)]', '')")
        .toString();
  }

  /**
   * Returns one reaction field as HTML; the input name "CommunicationReaction_<attribute uid>" is
   * what the submitted form sends back, and unhandled field types yield an empty string.
   */
  public String getReactionHTML(AttributeBean value, ActionKey actionKey, CommunicationKey communicationKey, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    final AttributeDefinition attributeDefinition = value.getAttributeDefinition();
    // The reaction row for this action and attribute supplies the mandatory flag used for the CSS
    // class and the leading "*" marker.
    final BsiXActionReaction reaction = BsiXActionReaction.findUnique(actionKey, attributeDefinition.getAttributeUid());
    final String mandatoryClass = reaction.isMandatory() ? " " + MANDATORY_HTML_CLASS : "";
    final String mandatoryIdentifier = reaction.isMandatory() ? MANDATORY_HTML_IDENTIFIER : "";

    final Uid dataType = attributeDefinition.getFieldTypeUid();
    final String parameterInputKey = new StringBuilder("CommunicationReaction_").append(attributeDefinition.getAttributeUid().unwrap()).toString();
    if (AttributeFieldTypeCodeType.LongCode.UID.equals(dataType)) {
      // A long attribute with a configured web link becomes a redirection link instead of an input
      // field.
      final String webLink = getWeblink(attributeDefinition.getAttributeUid(), actionKey, null, mailMergePreviewData);
      if (webLink != null) {
        return createLinkForRedirection(communicationKey, attributeDefinition.getAttributeUid(), mailMergePreviewData);
      }
      else {
        // Maximum input length is derived by calcSize from the attribute's configured lower and
        // upper bounds.
        final long maxSize = calcSize(
            attributeDefinition.getValueLongMin() != null ? attributeDefinition.getValueLongMin() : null,
            attributeDefinition.getValueLongMax() != null ? attributeDefinition.getValueLongMax() : null);
        return new StringBuilder(mandatoryIdentifier)
            .append("<input name=\"").append(parameterInputKey).append("\" ")
            .append("id=\"").append(parameterInputKey).append("\" ")
            .append("class=\"InputLong").append(mandatoryClass).append("\" ")
            .append("maxlength=\"").append(maxSize).append("\" ")
            .append("value=\"").append(value.getValueLong() != null ? value.getValueLong() : "").append("\" ")
            .append("type=\"text\">\n")
            .toString();
      }
    }
    else if (AttributeFieldTypeCodeType.DecimalCode.UID.equals(dataType)) {
      final long maxSize = calcSize(
          attributeDefinition.getValueDecimalMin(),
          attributeDefinition.getValueDecimalMax());
      return new StringBuilder(mandatoryIdentifier)
          .append("<input name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputDouble").append(mandatoryClass).append("\" ")
          .append("maxlength=\"").append(maxSize).append("\" ")
          .append("value=\"").append(value.getValueDecimal() != null ? NumberUtility.format(value.getValueDecimal()) : "").append("\" ")
          .append("type=\"text\">\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.DateCode.UID.equals(dataType)) {
      return new StringBuilder(mandatoryIdentifier)
          .append("<input name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputDateDateOnly").append(mandatoryClass).append("\" ")
          .append("maxlength=\"").append(30).append("\" ")
          .append("value=\"").append(DateUtility.formatDate(value.getValueDate())).append("\"")
          .append("type=\"text\">\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.DateTimeCode.UID.equals(dataType)) {
      return new StringBuilder(mandatoryIdentifier)
          .append("<input name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputDateDate").append(mandatoryClass).append("\" ")
          .append("maxlength=\"").append(30).append("\" ")
          .append("value=\"").append(DateUtility.formatDate(value.getValueDate())).append("\" ")
          .append("type=\"text\">\n")
          .append("<input name=\"").append(parameterInputKey).append("_t\" ")
          .append("id=\"").append(parameterInputKey).append("_t\" ")
          .append("class=\"InputDateTime").append(mandatoryClass).append("\" ")
          .append("maxlength=\"").append(30).append("\" ")
          .append("value=\"").append(DateUtility.formatTime(value.getValueDate())).append("\" ")
          .append("type=\"text\">\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.StringSingleLineCode.UID.equals(dataType)) {
      // Uses the attribute's maximum string length when set, else 300 characters; the current
      // value is HTML-encoded so quotes cannot end the value attribute.
      return new StringBuilder(mandatoryIdentifier)
          .append("<input name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputSingleLine").append(mandatoryClass).append("\" ")
          .append("maxlength=\"").append(attributeDefinition.getValueStringLengthMax() != null ? attributeDefinition.getValueStringLengthMax() : "300").append("\" ")
          .append("value=\"").append(encodeHtml(value.getValueString())).append("\" ")
          .append("type=\"text\">\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.StringMultiLineCode.UID.equals(dataType)) {
      // Multi-line text is rendered as a 22 by 5 textarea whose body is the encoded current value.
      return new StringBuilder(mandatoryIdentifier)
          .append("<textarea cols=\"").append(22).append("\" ")
          .append("rows=\"").append(5).append("\" ")
          .append("name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputMultiLine").append(mandatoryClass).append("\" ")
          .append(">")
          .append(encodeHtml(value.getValueString()))
          .append("</textarea>\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.CheckboxCode.UID.equals(dataType)) {
      // special mandatory for checkbox: attribute will be added in input tag
      return new StringBuilder(mandatoryIdentifier)
          .append("<input type=\"checkbox\" ")
          .append("name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append(reaction.isMandatory() ? "class=\"" + MANDATORY_HTML_CLASS + "\" " : "")
          .append("value=\"").append(1).append("\" ")
          .append(value.getValueLong() != null && value.getValueLong() == 1 ? "checked=\"checked\"" : "")
          .append(">\n")
          .toString();
    }
    else if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(dataType)
        || AttributeFieldTypeCodeType.ListboxCode.UID.equals(dataType)) {
      // convert smart and listbox to <select> dropdowns
      final LookupCall call = attributeDefinition.getLookupCall();

      // Smartfields become a single-line select, list boxes a five-row multi-select; both share
      // the lookup call for preselection and options.
      final StringBuilder html = new StringBuilder();
      html.append(new StringBuilder(mandatoryIdentifier)
          .append("<select ")
          .append("size=\"").append(AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(dataType) ? "1\"" : "5\" multiple ")
          .append(" name=\"").append(parameterInputKey).append("\" ")
          .append("id=\"").append(parameterInputKey).append("\" ")
          .append("class=\"InputLookup").append(mandatoryClass).append("\">")
          .toString());
      try {
        // Holds the display texts of the current values; options are matched by text, not key, so
        // options sharing a text are all marked selected.
        final ArrayList<String> selected = new ArrayList<String>();
        // Preselection adding
        if (value.getValueDomainKey() != null) {
          // A single domain key value and each list entry are looked up by key, and only the first
          // returned row's text is kept.
          call.setKey(value.getValueDomainKey());
          final LookupRow[] rows = call.getDataByKey();
          if (rows.length > 0) {
            selected.add(rows[0].getText());
          }
        }
        if (value.getValueListAttributeValueKey() != null) {
          for (final Uid l : value.getValueListAttributeValueKey()) {
            call.setKey(l);
            final LookupRow[] rows = call.getDataByKey();
            if (rows.length > 0) {
              selected.add(rows[0].getText());
            }
          }
        }
        // Clearing the key before getDataByAll is needed because the preselection loop left the
        // last looked-up key on the call.
        call.setKey(null);
        for (final LookupRow row : call.getDataByAll()) {
          // Inactive lookup rows are omitted from the options.
          if (row.isActive()) {
            final String text = row.getText();
            // Only rows whose key is a domain key get a value attribute, holding the exported key;
            // other rows rely on the option text.
            html.append(new StringBuilder("<option")
                .append(
                    row.getKey() instanceof IDomainKey
                        ? new StringBuilder(" value=\"")
                            .append(DomainUtility.exportKey(((IDomainKey) row.getKey())))
                            .append("\"")
                            .toString()
                        : "")
                .append(selected.contains(text) ? " selected" : "")
                .append(">")
                .append(text)
                .append("</option>")
                .toString());
          }
        }
      }
      catch (ProcessingException e) {
        // On lookup failure the error is logged and the select is still closed below, so the form
        // markup stays balanced.
        LOG.error(new StringBuilder("Initialisation of HTML option tags failed for attribute: ").append(attributeDefinition).toString(), e);
      }
      html.append("</select>");
      return html.toString();
    }
    else {
      LOG.error("no handler for datatype: %i", dataType);
    }
    return "";
  }

  /**
   * Appends to the inherited CSS a validate() script that walks all elements with the mandatory
   * class and stops at the first empty value.
   */
  @Override
  public String getReactionCSS(Uid languageUid) {
    String reactionCss = super.getReactionCSS();
    String mandatoryFieldsErrorMessage;
    // Without a language uid the error text comes from the default locale.
    if (languageUid != null) {
      mandatoryFieldsErrorMessage = TEXTS.get(CoreUtility.getLocale(languageUid), "PleaseFillAllMandatoryFields");
    }
    else {
      mandatoryFieldsErrorMessage = TEXTS.get("PleaseFillAllMandatoryFields");
    }
    // The script uses the jQuery $ function, so the page must load jQuery; on an empty field it
    // alerts, focuses that field and returns false.
    reactionCss = new StringBuilder(String.valueOf(reactionCss))
        .append(" <script type=\"text/javascript\"> \n")
        .append("function validate(){ \n")
        .append("  var retval = true;\n")
        .append("  $(\".").append(MANDATORY_HTML_CLASS).append("\").each(function(){ \n")
        .append("      if($(this).val().length < 1){ \n")
        .append("          alert(\"").append(mandatoryFieldsErrorMessage).append("\"); \n")
        .append("          $(this).focus(); \n")
        .append("          retval = false;  \n")
        .append("          return false;  \n")
        .append("      } \n")
        .append("      else{ \n")
        .append("          return true; \n")
        .append("      } \n")
        .append("  }); \n")
        .append("  return retval; \n")
        .append("} </script>\n")
        .toString();
    return reactionCss;
  }

  /**
   * Returns the names of all attachments and the personalised report; for a web page each name is a link to the
   * file in the cache.
   */
  public PlaceholderValue getAttachmentLinks(ActionKey actionKey, CommunicationKey communicationKey, Uid languageUid, MailMergePreviewData mailMergePreviewData, boolean isWebPage) throws ProcessingException {
    // All links share one cache URL built without a reaction uid.
    final String cacheUrl = getActionRecipientEncryptCacheUrl(communicationKey, null, mailMergePreviewData);
    final StringBuilder replacmentStrBuilder = new StringBuilder();
    final BsiActionLanguageAttachment_aliased actionLanguageAttachment = new BsiActionLanguageAttachment_aliased("att");
    final BsiXActionLanguage_aliased actionLanguage = new BsiXActionLanguage_aliased("al");

    final CoreBinds binds = new CoreBinds();

    String attachmentName;
    // The union appends the personalised template's text for the same action and language after
    // the plain attachment names.
    for (final String next : binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(actionLanguageAttachment.name)
            .from(actionLanguageAttachment.TABLE)
            .where(QL.eq(actionLanguageAttachment.actionKey, binds.setActionKey(actionKey)),
                QL.eq(actionLanguageAttachment.languageUid, binds.setUid(languageUid)))
            .unionAllSelect(QL.col(bsiutl_.ucText(actionLanguage.personalizedAttachmentTemplateUid, actionLanguage.languageUid)))
            .from(actionLanguage.TABLE)
            .where(QL.eq(actionLanguage.actionKey, binds.setActionKey(actionKey)),
                QL.eq(actionLanguage.languageUid, binds.setUid(languageUid))))).list()) {
      attachmentName = next;
      // Web pages get one anchor per name pointing to cache URL plus "/" plus name, separated by
      // line breaks.
      if (isWebPage) {
        replacmentStrBuilder.append(
            new StringBuilder("<a href=\"")
                .append(cacheUrl)
                .append("/")
                .append(attachmentName)
                .append("\">")
                .append(attachmentName)
                .append("</a><br>\n")
                .toString());
      }
      else {
        // For non-web output names are appended back to back with no separator.
        replacmentStrBuilder.append(attachmentName);
      }
    }

    return new PlaceholderValue(replacmentStrBuilder.toString(), isWebPage);
  }

  /**
   * Cache file path is the cache path followed directly by the encrypted parameters, with no slash
   * added between them.
   */
  public String getActionRecipientEncryptCachePath(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    return new StringBuilder(String.valueOf(getCachePath()))
        .append(fixCacheUrl(ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey()))).toString();
  }

  /**
   * Same token as the cache path, but prefixed by the cache server URL and a slash.
   */
  @Override
  public String getActionRecipientEncryptCacheUrl(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    return new StringBuilder(String.valueOf(getServerUrlCache()))
        .append("/")
        .append(fixCacheUrl(ParameterEncryptDecrypt.encryptParameterMapUrl(getParameterMap(communicationKey, reactionUid, mailMergePreviewData), getParameterTripleDesKey()))).toString();
  }

  /**
   * Replaces every '%' with '0', so an encoded "%2F" becomes "02F"; the path and URL variants both
   * apply it.
   */
  private String fixCacheUrl(String cacheUrl) {
    return cacheUrl.replaceAll("%", "0");
  }

  /**
   * Escapes the five HTML special characters and returns "" for null; for example a<"b> becomes
   * a&lt;&quot;b&gt;.
   */
  private static String encodeHtml(String text) {
    if (text == null) {
      return "";
    }
    // Capacity is the input length; escaped characters grow the builder beyond it as needed.
    final StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      final char ch = text.charAt(i);
      switch (ch) {
        case '&':
          sb.append("&amp;");
          break;
        case '<':
          sb.append("&lt;");
          break;
        case '>':
          sb.append("&gt;");
          break;
        case '"':
          sb.append("&quot;");
          break;
        case '\'':
          sb.append("&#39;");
          break;
        default:
          sb.append(ch);
      }
    }
    return sb.toString();
  }
}
