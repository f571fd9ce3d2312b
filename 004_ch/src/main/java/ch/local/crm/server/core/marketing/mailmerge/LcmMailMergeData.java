/*
 * Holds one language's mail-merge template. It can put a personalized attachment ahead of the
 * shared ones and can fill empty form fields with values taken from other placeholders.
 * createMimeMessageFromTemplateInternal resolves placeholder values and runs replaceDefaultValues.
 * It then writes the replaced HTML, plus a plain-text copy for .html files, to the message file
 * and builds the MIME message from the zip directory with an encoded subject. Defaults apply only
 * after setPlaceholders has supplied the placeholder set, as prepareActionTemplates does.
 */
package ch.local.crm.server.core.marketing.mailmerge;

import ch.local.crm.server.email.LcmMailUtility;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeData;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

public class LcmMailMergeData extends MailMergeData {
  /**
   * Placeholder parameter whose value names another placeholder. That placeholder receives this
   * one's value as its default.
   */
  public static final String DEFAULT_FOR_PARAM = "defaultFor";

  /**
   * Stays null until setPersonalizedAttachment runs; after that it replaces the base attachments
   * returned by getAttachments.
   */
  private List<File> m_attachments;
  private Set<PlaceholderDescription> m_placeholders;

  public LcmMailMergeData(Uid languageUid, String subject, byte[] zipContent, List<File> attachments, boolean sms) throws ProcessingException {
    super(languageUid, subject, zipContent, attachments, sms);
  }

  @Override
  public File[] getAttachments() {
    if (m_attachments == null) {
      return super.getAttachments();
    }
    return m_attachments.toArray(new File[m_attachments.size()]);
  }

  /**
   * Each call rebuilds the list from the base attachments, so only the latest personalized file is
   * kept, at index 0. For example, base [a, b] plus p gives [p, a, b], and a later call with q
   * gives [q, a, b].
   */
  public void setPersonalizedAttachment(File attachment) {
    if (super.getAttachments() == null) {
      m_attachments = new ArrayList<File>();
    }
    else {
      m_attachments = new ArrayList<File>(Arrays.asList(super.getAttachments()));
    }
    m_attachments.add(0, attachment);
  }

  public Set<PlaceholderDescription> getPlaceholders() {
    return m_placeholders;
  }

  public void setPlaceholders(Set<PlaceholderDescription> placeholders) {
    m_placeholders = placeholders;
  }

  @Override
  protected MimeMessage createMimeMessageFromTemplateInternal(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender, ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey, boolean webPage) throws IOException, ProcessingException, MessagingException {

    Map<PlaceholderDescription, PlaceholderValue> placeholderValues = getPlaceholderValues(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, webPage);
    replaceDefaultValues(placeholderValues);

    // Word links are adjusted by fixWordLink before placeholder replacement, and the default
    // values moved above are already in placeholderValues.
    String templateStringHtml = ReportingPlaceholderUtility.replacePlaceholdersHtml(fixWordLink(getTemplateString()), placeholderValues);

    IOUtility.writeContent(new FileOutputStream(getMessageFile()), templateStringHtml.getBytes("UTF-8"));

    //force regeneration of the plain text file
    if ("html".equals(CoreFileUtility.getFileExtension(getMessageFile().getName()))) {
      // The text file path replaces every "html" in the absolute path with "txt", so
      // /tmp/m/msg.html becomes /tmp/m/msg.txt.
      IOUtility.writeContent(new FileOutputStream(new File(getMessageFile().getAbsolutePath().replace("html", "txt"))), HTMLUtility.getPlainText(templateStringHtml).getBytes("UTF-8"));
    }

    // The overridden getAttachments is used here, so a personalized attachment is included first.
    MimeMessage msg = LcmMailUtility.createMimeMessageFromWordArchiveInternal(getZipDir(), getSimpleMessageFileName(), getAttachments(), false);

    // The subject is filled from the same map, where defaultFor sources are now empty strings, and
    // is then MIME-encoded as UTF-8.
    msg.setHeader("Subject", MimeUtility.encodeText(ReportingPlaceholderUtility.replacePlaceholders(getSubject(), placeholderValues), "UTF-8", null));

    return msg;
  }

  /**
   * For example, placeholder "street" with defaultFor=streetInput gives its value "Main St" to
   * streetInput and is itself blanked. If streetInput renders as an empty input or textarea, "Main
   * St" is placed inside it.
   */
  private void replaceDefaultValues(Map<PlaceholderDescription, PlaceholderValue> placeholderMap) {
    if (placeholderMap == null || placeholderMap.isEmpty() || getPlaceholders() == null || getPlaceholders().isEmpty()) {
      return;
    }

    // store PlaceholderDescriptions that have a defaultFor parameter
    Map<String, PlaceholderDescription> placeholders = new HashMap<>();
    for (PlaceholderDescription desc : m_placeholders) {
      if (desc.getParameters() != null && desc.getParameters().get(DEFAULT_FOR_PARAM) != null) {
        placeholders.put(desc.getName(), desc);
      }
    }

    if (placeholders.isEmpty()) {
      return;
    }

    // store PlaceholderValues with the affected PlaceholderDescription names
    Map<String, PlaceholderValue> replaceValues = new HashMap<>();
    for (Map.Entry<PlaceholderDescription, PlaceholderValue> entry : placeholderMap.entrySet()) {
      PlaceholderDescription originalDescription = placeholders.get(entry.getKey().getName());
      // A value moves only when name and type both match the parsed description, so a same-named
      // placeholder of another type is left alone.
      if (entry.getValue() != null && originalDescription != null && ((Object) originalDescription.getType()).equals(entry.getKey().getType())) {
        replaceValues.put((String) originalDescription.getParameters().get(DEFAULT_FOR_PARAM), entry.getValue());
        // The source is blanked so its value shows only inside the target field, not also where
        // the source placeholder stands.
        entry.setValue(new PlaceholderValue(""));
      }
    }

    if (replaceValues.isEmpty()) {
      return;
    }

    // set missing values
    for (Map.Entry<PlaceholderDescription, PlaceholderValue> entry : placeholderMap.entrySet()) {

      // Only targets whose value is HTML-encoded and non-blank are changed, and only single-value
      // defaults with text are used.
      if (replaceValues.get(entry.getKey().getName()) != null && entry.getValue() != null && entry.getValue().isHtmlEncoded() && StringUtility.hasText(entry.getValue().getSingleValue())) {
        PlaceholderValue repl = replaceValues.get(entry.getKey().getName());

        if (repl.getType() == PlaceholderValue.PlaceholderValueType.SINGLE_VALUE && StringUtility.hasText(repl.getSingleValue())) {

          String currentValue = entry.getValue().getSingleValue().trim();
          // Plain default text is escaped before it goes into the markup, so "a<b" becomes
          // "a&lt;b".
          String defaultValue = repl.isHtmlEncoded() ? repl.getSingleValue() : encodeHtmlText(repl.getSingleValue());

          //try existing input tag
          Matcher inputMatcher = Pattern.compile("^(<input [^>]+?)(value=\"\")([^>]+?>)$").matcher(currentValue);
          // Matches only when the whole trimmed value is one input tag containing an empty
          // value="" followed by further attributes. Groups 1 and 3 keep the text around that
          // attribute.
          if (inputMatcher.matches()) {
            entry.setValue(new PlaceholderValue(inputMatcher.group(1) + "value=\"" + defaultValue + "\"" + inputMatcher.group(3), true));
            continue;
          }

          //try existing textarea tag
          Matcher textAreaMatcher = Pattern.compile("^(<textarea [^>]+?>)(<\\/textarea>)$").matcher(currentValue);
          // Matches an empty textarea element alone; the default is placed between its opening and
          // closing tags.
          if (textAreaMatcher.matches()) {
            entry.setValue(new PlaceholderValue(textAreaMatcher.group(1) + defaultValue + textAreaMatcher.group(2), true));
            continue;
          }
        }
      }

    }
  }

  /**
   * The ampersand is replaced first so entities produced by the later replacements are not escaped
   * again; null is returned unchanged.
   */
  private static String encodeHtmlText(String s) {
    if (s == null) {
      return null;
    }
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }
}
