// Stand-in for the host platform's EmailMessage: read access to a fetched MIME e-mail (headers, bodies, attachments).
package com.drasavo.crm.shared.core.emailimport;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public class EmailMessage {
  private final MimeMessage m_message;

  public EmailMessage(MimeMessage message) {
    m_message = message;
  }

  public MimeMessage getMimeMessage() {
    return m_message;
  }

  public String getMessageId() throws MessagingException {
    return m_message.getMessageID();
  }

  public String getSubjectText() throws MessagingException {
    return m_message.getSubject();
  }

  public String getSenderAddress() throws MessagingException {
    Address[] from = m_message.getFrom();
    if (from == null || from.length == 0) {
      return null;
    }
    return from[0] instanceof InternetAddress ? ((InternetAddress) from[0]).getAddress() : from[0].toString();
  }

  public String getToText() throws MessagingException {
    return join(m_message.getRecipients(Message.RecipientType.TO));
  }

  public String getCcText() throws MessagingException {
    return join(m_message.getRecipients(Message.RecipientType.CC));
  }

  private static String join(Address[] addresses) {
    if (addresses == null || addresses.length == 0) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (Address a : addresses) {
      b.append(b.length() > 0 ? "; " : "").append(a instanceof InternetAddress ? ((InternetAddress) a).toUnicodeString() : a.toString());
    }
    return b.toString();
  }

  public Date getSentDate() throws MessagingException {
    return m_message.getSentDate();
  }

  public Date getReceivedDate() throws MessagingException {
    return m_message.getReceivedDate();
  }

  /**
   * The size of the message in bytes, -1 if unknown.
   */
  public int getSize() throws MessagingException {
    return m_message.getSize();
  }

  public void writeTo(OutputStream out) throws IOException, MessagingException {
    m_message.writeTo(out);
  }

  /**
   * The first text/plain part that is no attachment, null if there is none.
   */
  public String getBodyText() throws ProcessingException {
    try {
      return findText(m_message, "text/plain");
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("Could not read the text body of the e-mail", e);
    }
  }

  /**
   * The first text/html part that is no attachment, null if there is none.
   */
  public String getBodyHtml() throws MessagingException, IOException {
    return findText(m_message, "text/html");
  }

  private static String findText(Part p, String mimeType) throws MessagingException, IOException {
    if (isAttachment(p)) {
      return null;
    }
    if (p.isMimeType(mimeType)) {
      Object c = p.getContent();
      return c instanceof String ? (String) c : null;
    }
    if (p.isMimeType("multipart/*")) {
      Multipart mp = (Multipart) p.getContent();
      for (int i = 0; i < mp.getCount(); i++) {
        String s = findText(mp.getBodyPart(i), mimeType);
        if (s != null) {
          return s;
        }
      }
    }
    return null;
  }

  private static boolean isAttachment(Part p) throws MessagingException {
    return Part.ATTACHMENT.equalsIgnoreCase(p.getDisposition()) || (p.getFileName() != null && !p.isMimeType("multipart/*"));
  }

  /**
   * The parts that are attachments (or carry a file name), each as a file with its content.
   */
  public List<RemoteFile> getAttachments() throws MessagingException, IOException {
    List<RemoteFile> files = new ArrayList<RemoteFile>();
    collectAttachments(m_message, files);
    return files;
  }

  private static void collectAttachments(Part p, List<RemoteFile> files) throws MessagingException, IOException {
    if (p.isMimeType("multipart/*")) {
      Multipart mp = (Multipart) p.getContent();
      for (int i = 0; i < mp.getCount(); i++) {
        collectAttachments(mp.getBodyPart(i), files);
      }
    }
    else if (isAttachment(p)) {
      String name = p.getFileName() != null ? MimeUtility.decodeText(p.getFileName()) : "attachment";
      RemoteFile f = new RemoteFile(name, System.currentTimeMillis());
      f.readData(p.getInputStream());
      files.add(f);
    }
  }
}
