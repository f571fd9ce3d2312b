// Stand-in for the host platform's MailMergeData: the template of a marketing action in one language (an HTML archive, or the text of an SMS), unpacked to a temp folder, filled per recipient into an e-mail or text.
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentRtDescriptor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class MailMergeData {
  private final Uid m_languageUid;
  private final String m_subject;
  private final File[] m_attachments;
  private final boolean m_sms;
  private final File m_zipDir;
  private final File m_messageFile;
  private final String m_templateString;
  private DocumentRtDescriptor m_documentRtDescriptor;

  /**
   * @param zipContent
   *          the zipped HTML archive (message file *.html, or *.txt, and its images), or the plain HTML/text itself
   */
  public MailMergeData(Uid languageUid, String subject, byte[] zipContent, List<File> attachments, boolean sms) throws ProcessingException {
    m_languageUid = languageUid;
    m_subject = subject;
    m_attachments = attachments != null && !attachments.isEmpty() ? attachments.toArray(new File[attachments.size()]) : null;
    m_sms = sms;
    byte[] content = zipContent != null ? zipContent : new byte[0];
    try {
      m_zipDir = Files.createTempDirectory("mailmerge").toFile();
      File message = null;
      if (content.length > 1 && content[0] == 'P' && content[1] == 'K') {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(content))) {
          for (ZipEntry e = zin.getNextEntry(); e != null; e = zin.getNextEntry()) {
            File f = new File(m_zipDir, e.getName()).getCanonicalFile();
            if (e.isDirectory() || !f.toPath().startsWith(m_zipDir.getCanonicalFile().toPath())) {
              continue;
            }
            f.getParentFile().mkdirs();
            Files.copy(zin, f.toPath());
            String n = f.getName().toLowerCase();
            if ((message == null || message.getName().endsWith(".txt")) && f.getParentFile().equals(m_zipDir.getCanonicalFile()) && (n.endsWith(".html") || n.endsWith(".htm") || n.endsWith(".txt"))) {
              message = f;
            }
          }
        }
      }
      if (message == null) {
        message = new File(m_zipDir, sms ? "message.txt" : "message.html");
        Files.write(message.toPath(), content);
      }
      m_messageFile = message;
      m_templateString = new String(Files.readAllBytes(message.toPath()), StandardCharsets.UTF_8);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot unpack the template of language " + languageUid, e);
    }
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public String getSubject() {
    return m_subject;
  }

  public boolean isSms() {
    return m_sms;
  }

  /**
   * The files sent with each message, null if none.
   */
  public File[] getAttachments() {
    return m_attachments;
  }

  /**
   * The folder the template is unpacked to.
   */
  public File getZipDir() {
    return m_zipDir;
  }

  public File getMessageFile() {
    return m_messageFile;
  }

  /**
   * The name of the message file without its extension.
   */
  public String getSimpleMessageFileName() {
    String n = m_messageFile.getName();
    return n.lastIndexOf('.') > 0 ? n.substring(0, n.lastIndexOf('.')) : n;
  }

  public String getTemplateString() {
    return m_templateString;
  }

  public DocumentRtDescriptor getDocumentRtDescriptor() {
    return m_documentRtDescriptor;
  }

  public void setDocumentRtDescriptor(DocumentRtDescriptor documentRtDescriptor) {
    m_documentRtDescriptor = documentRtDescriptor;
  }

  /**
   * The e-mail filled for the recipient (webPage: as the page shown in the browser).
   */
  public MimeMessage createMimeMessageFromTemplate(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender, ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey, boolean webPage) throws ProcessingException {
    try {
      return createMimeMessageFromTemplateInternal(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, webPage);
    }
    catch (IOException | MessagingException e) {
      throw new ProcessingException("cannot make the e-mail of action " + action.getKey(), e);
    }
  }

  /**
   * The text (of an SMS) filled for the recipient.
   */
  public String createTextFromTemplate(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender, ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey) throws ProcessingException {
    String text = ReportingPlaceholderUtility.replacePlaceholders(getTemplateString(), getPlaceholderValues(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, false));
    return getMessageFile().getName().endsWith(".txt") ? text : HTMLUtility.getPlainText(text);
  }

  /**
   * HTML body (placeholders filled) with the attachments; the subject filled too.
   */
  protected MimeMessage createMimeMessageFromTemplateInternal(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender, ILegalEntityKey legalEntityKey, AddressKey addressKey,
      CommunicationKey communicationKey, boolean webPage) throws IOException, ProcessingException, MessagingException {
    Map<PlaceholderDescription, PlaceholderValue> values = getPlaceholderValues(action, documentDescriptor, sender, legalEntityKey, addressKey, communicationKey, webPage);
    MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
    MimeMultipart mixed = new MimeMultipart("mixed");
    MimeBodyPart body = new MimeBodyPart();
    body.setText(ReportingPlaceholderUtility.replacePlaceholdersHtml(fixWordLink(getTemplateString()), values), "UTF-8", "html");
    mixed.addBodyPart(body);
    if (getAttachments() != null) {
      for (File f : getAttachments()) {
        MimeBodyPart a = new MimeBodyPart();
        a.setDataHandler(new DataHandler(new FileDataSource(f)));
        a.setFileName(f.getName());
        mixed.addBodyPart(a);
      }
    }
    msg.setContent(mixed);
    msg.setSubject(ReportingPlaceholderUtility.replacePlaceholders(getSubject(), values), "UTF-8");
    msg.saveChanges();
    return msg;
  }

  /**
   * The values of the placeholders of the template and subject for the recipient.
   */
  protected Map<PlaceholderDescription, PlaceholderValue> getPlaceholderValues(BsiAction action, DocumentDescriptor documentDescriptor, RecipientAddressBean sender, ILegalEntityKey legalEntityKey,
      AddressKey addressKey, CommunicationKey communicationKey, boolean webPage) throws ProcessingException {
    BindData bd = SERVICES.getService(IMailMergeBaseService.class).createMarketingBindDataForDescriptors(action, webPage, getLanguageUid());
    bd.setRuntime(true);
    bd.setSender(sender);
    bd.setRecipient(new RecipientAddressBean(legalEntityKey, addressKey));
    bd.setDomainKey(legalEntityKey);
    bd.setCommunicationKey(communicationKey);
    IReportingSupportService svc = SERVICES.getService(IReportingSupportService.class);
    Set<PlaceholderDescription> placeholders = ReportingPlaceholderUtility.parseTextForPlaceholders(fixWordLink(getTemplateString()) + " " + getSubject());
    DocumentDescriptor dd = documentDescriptor != null ? documentDescriptor : new DocumentDescriptor();
    DocumentRtDescriptor rt = getDocumentRtDescriptor() != null ? getDocumentRtDescriptor() : svc.createDocumentRuntimeDescriptor(dd, placeholders, bd);
    DocumentRtData data = svc.loadData(dd, rt, bd);
    Map<PlaceholderDescription, PlaceholderValue> values = new HashMap<PlaceholderDescription, PlaceholderValue>();
    for (PlaceholderDescription p : placeholders) {
      Map<String, PlaceholderValue> source = p.getType() == ReportingPlaceholderType.ContributedVariable ? data.getContributedVariables() : data.getCustomVariables();
      if (source.containsKey(p.getName())) {
        values.put(p, source.get(p.getName()));
      }
    }
    return values;
  }

  /**
   * Word writes the braces of placeholders in links URL-encoded ($%7BName%7D); they are decoded so the placeholders are
   * found.
   */
  protected String fixWordLink(String html) {
    return html == null ? null : html.replaceAll("%7[Bb]", "{").replaceAll("%7[Dd]", "}");
  }
}
