// Stand-in for the host platform's MailMergeBaseService: bind data, attachments and pages of the templates of marketing actions (the templates themselves are read by the subclass).
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

/**
 * Setting: cachePath, the folder of the reaction portal's cache (attachments of the e-mail pages go below it).
 */
public abstract class MailMergeBaseService extends AbstractService implements IMailMergeBaseService {

  @Override
  public BindData createMarketingBindDataForDescriptors(BsiAction action, boolean webPage, Uid languageUid) {
    BindData bd = new BindData();
    bd.setRuntime(false);
    bd.setPartitionUid(PartitionUid.get());
    bd.setActionKey(action.getKey());
    bd.setWebPage(webPage);
    bd.setMessageChannelUid(action.getMessageChannelUid());
    bd.setActionTargetGroupTypeUid(action.getTargetGroupTypeUid());
    bd.setSender(new RecipientAddressBean(null, null));
    bd.setRecipient(new RecipientAddressBean(null, null));
    bd.setDomainKeyDescriptor(ActionTargetGroupTypeCodeType.isPerson(action.getTargetGroupTypeUid()) ? PersonKey.DESCRIPTOR : CompanyKey.DESCRIPTOR);
    bd.setLanguageUid(languageUid);
    return bd;
  }

  /**
   * The attachments of the action in the language, as files in a new temp folder (named as stored).
   */
  protected List<File> getAttachments(ActionKey actionKey, Uid languageUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("a.name", "a.content").from("BsiActionLanguageAttachment AS a")
        .where(QL.eq("a.actionKey", binds.setActionKey(actionKey)), QL.eq("a.languageUid", binds.setUid(languageUid))).orderBy("a.key"))).list();
    List<File> files = new ArrayList<File>();
    try {
      File dir = rows.isEmpty() ? null : Files.createTempDirectory("action-attachments").toFile();
      for (Object[] row : rows) {
        File f = new File(dir, new File((String) row[0]).getName());
        Files.write(f.toPath(), row[1] != null ? (byte[]) row[1] : new byte[0]);
        files.add(f);
      }
    }
    catch (IOException e) {
      throw new ProcessingException("cannot write the attachments of action " + actionKey, e);
    }
    return files;
  }

  /**
   * The HTML body of the message ("" if it has none).
   */
  protected String getBodyAsHtml(MimeMessage message) throws ProcessingException {
    try {
      Part p = findPart(message, "text/html");
      return p != null ? String.valueOf(p.getContent()) : "";
    }
    catch (IOException | MessagingException e) {
      throw new ProcessingException("cannot read the e-mail", e);
    }
  }

  /**
   * Writes the files of the message (images, attachments) to the portal cache, folder of the communication (or
   * "preview"), so the page's links find them.
   */
  protected void createAttachmentCache(MimeMessage message, CommunicationKey communicationKey, MailMergePreviewData mailMergePreviewData) throws ProcessingException {
    String root = ConfigIniUtility.getProperties(MailMergeBaseService.class).get("cachePath");
    if (root == null) {
      return;
    }
    File dir = new File(root, communicationKey != null && mailMergePreviewData == null ? String.valueOf(communicationKey.unwrap()) : "preview");
    try {
      for (Part p : filesOf(message, new ArrayList<Part>())) {
        dir.mkdirs();
        try (InputStream in = p.getInputStream()) {
          Files.copy(in, new File(dir, new File(p.getFileName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    catch (IOException | MessagingException e) {
      throw new ProcessingException("cannot cache the files of the e-mail", e);
    }
  }

  private static Part findPart(Part p, String mimeType) throws MessagingException, IOException {
    if (p.isMimeType(mimeType) && p.getFileName() == null && p.getContent() instanceof String) {
      return p;
    }
    if (p.getContent() instanceof Multipart) {
      Multipart mp = (Multipart) p.getContent();
      for (int i = 0; i < mp.getCount(); i++) {
        Part found = findPart(mp.getBodyPart(i), mimeType);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static List<Part> filesOf(Part p, List<Part> result) throws MessagingException, IOException {
    if (p.getContent() instanceof Multipart) {
      Multipart mp = (Multipart) p.getContent();
      for (int i = 0; i < mp.getCount(); i++) {
        BodyPart b = mp.getBodyPart(i);
        filesOf(b, result);
      }
    }
    else if (p.getFileName() != null) {
      result.add(p);
    }
    return result;
  }
}
