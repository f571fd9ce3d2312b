// Stand-in for the framework's MailUtility: MIME message helpers over JavaMail (parse, walk parts, plain text, messages from HTML archives).
package org.eclipse.scout.commons;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class MailUtility {

  private MailUtility() {
  }

  /**
   * Parses the raw bytes of a message (RFC 822) in a session without properties.
   */
  public static MimeMessage createMessageFromBytes(byte[] bytes) throws ProcessingException {
    return createMessageFromBytes(bytes, Session.getInstance(new Properties()));
  }

  /**
   * Parses the raw bytes of a message (RFC 822) in the given session.
   */
  public static MimeMessage createMessageFromBytes(byte[] bytes, Session session) throws ProcessingException {
    if (bytes == null) {
      throw new ProcessingException("no message bytes");
    }
    try {
      return new MimeMessage(session, new ByteArrayInputStream(bytes));
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot create message from bytes", e);
    }
  }

  /**
   * Walks the part: leaves that are attachments (disposition attachment or a file name) go to attachmentCollector,
   * attached messages as {@link RFCWrapperPart}, other leaves to bodyCollector. Both may be the same list.
   */
  public static void collectMailParts(Part part, List<Part> bodyCollector, List<Part> attachmentCollector) throws ProcessingException {
    try {
      String disposition = part.getDisposition();
      if (part.isMimeType("multipart/*")) {
        Multipart mp = (Multipart) part.getContent();
        for (int i = 0; i < mp.getCount(); i++) {
          collectMailParts(mp.getBodyPart(i), bodyCollector, attachmentCollector);
        }
      }
      else if (part.isMimeType("message/rfc822")) {
        attachmentCollector.add(new RFCWrapperPart(part, part.getFileName() != null ? part.getFileName() : "message.eml"));
      }
      else if (Part.ATTACHMENT.equalsIgnoreCase(disposition) || (part.getFileName() != null && !Part.INLINE.equalsIgnoreCase(disposition))) {
        attachmentCollector.add(part);
      }
      else {
        bodyCollector.add(part);
      }
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot read the parts of the message", e);
    }
  }

  public static Part[] getAttachmentParts(MimeMessage message) throws ProcessingException {
    List<Part> body = new ArrayList<Part>();
    List<Part> attachments = new ArrayList<Part>();
    collectMailParts(message, body, attachments);
    return attachments.toArray(new Part[attachments.size()]);
  }

  /**
   * @return the text/plain body parts joined by line breaks; without any, the text of the text/html parts; null when
   *         there is no text
   */
  public static String getPlainText(MimeMessage message) throws ProcessingException {
    List<Part> body = new ArrayList<Part>();
    collectMailParts(message, body, new ArrayList<Part>());
    try {
      String text = join(body, "text/plain", false);
      return text != null ? text : join(body, "text/html", true);
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot read the text of the message", e);
    }
  }

  private static String join(List<Part> parts, String mimeType, boolean html) throws MessagingException, IOException {
    StringBuilder b = null;
    for (Part p : parts) {
      if (p.isMimeType(mimeType) && p.getContent() instanceof String) {
        String s = (String) p.getContent();
        b = (b == null ? new StringBuilder() : b.append("\n")).append(html ? HTMLUtility.getPlainText(s) : s);
      }
    }
    return b == null ? null : b.toString();
  }

  /**
   * A message from a zipped HTML document (as a word processor exports it: one .htm/.html file plus its image files):
   * the HTML and its plain text as alternatives, the files it references as inline parts (cid:), then the attachments.
   */
  public static MimeMessage createMimeMessageFromWordArchive(File archive, File... attachments) throws ProcessingException {
    File dir = IOUtility.createTempDirectory("wordArchive");
    FileUtility.extractArchive(archive, dir);
    try {
      List<File> files = new ArrayList<File>();
      try (java.util.stream.Stream<java.nio.file.Path> s = Files.walk(dir.toPath())) {
        s.filter(Files::isRegularFile).forEach(p -> files.add(p.toFile()));
      }
      File htmlFile = null;
      for (File f : files) {
        String n = f.getName().toLowerCase();
        if (n.endsWith(".htm") || n.endsWith(".html")) {
          htmlFile = f;
          break;
        }
      }
      if (htmlFile == null) {
        throw new ProcessingException("no HTML file in archive " + archive);
      }
      String html = new String(Files.readAllBytes(htmlFile.toPath()), StandardCharsets.UTF_8);
      MimeMultipart related = new MimeMultipart("related");
      List<MimeBodyPart> inline = new ArrayList<MimeBodyPart>();
      int n = 0;
      for (File f : files) {
        if (f.equals(htmlFile)) {
          continue;
        }
        String rel = htmlFile.getParentFile().toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        Matcher m = Pattern.compile("(src|href)=([\"'])" + Pattern.quote(rel) + "\\2", Pattern.CASE_INSENSITIVE).matcher(html);
        if (m.find()) {
          String cid = "part" + (++n) + "@archive";
          html = m.replaceAll("$1=$2cid:" + Matcher.quoteReplacement(cid) + "$2");
          MimeBodyPart p = new MimeBodyPart();
          p.setDataHandler(new DataHandler(new FileDataSource(f)));
          p.setContentID("<" + cid + ">");
          p.setDisposition(Part.INLINE);
          p.setFileName(f.getName());
          inline.add(p);
        }
      }
      MimeMultipart alternative = new MimeMultipart("alternative");
      MimeBodyPart plain = new MimeBodyPart();
      plain.setText(StringUtility.nvl(HTMLUtility.getPlainText(html), ""), "UTF-8");
      alternative.addBodyPart(plain);
      MimeBodyPart htmlPart = new MimeBodyPart();
      htmlPart.setContent(html, "text/html; charset=UTF-8");
      alternative.addBodyPart(htmlPart);
      MimeBodyPart alternativePart = new MimeBodyPart();
      alternativePart.setContent(alternative);
      related.addBodyPart(alternativePart);
      for (MimeBodyPart p : inline) {
        related.addBodyPart(p);
      }
      MimeMultipart mixed = new MimeMultipart("mixed");
      MimeBodyPart relatedPart = new MimeBodyPart();
      relatedPart.setContent(related);
      mixed.addBodyPart(relatedPart);
      if (attachments != null) {
        for (File a : attachments) {
          MimeBodyPart p = new MimeBodyPart();
          p.attachFile(a);
          mixed.addBodyPart(p);
        }
      }
      MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
      msg.setContent(mixed);
      msg.saveChanges();
      return msg;
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("cannot create message from archive " + archive, e);
    }
  }
}
