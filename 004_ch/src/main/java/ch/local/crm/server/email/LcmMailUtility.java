/*
 * Stateless static helpers; each public method turns a MessagingException or IOException into a
 * ProcessingException. getBodyParts flattens a MIME tree by recursion in collectBodyParts, and
 * getBodyAsPlainText reads the text of those leaves through joinText, trying text/plain before
 * text/html. createMimeMessageFromWordArchiveInternal builds a new message nested as mixed: one
 * alternative part first, then the attachments. That alternative part holds the plain text and,
 * unless plainTextOnly, a related part with the HTML and its inline files.
 */
package ch.local.crm.server.email;

import java.io.File;
import java.io.IOException;
import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.eclipse.scout.commons.HTMLUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Reads the text of received e-mails (the body parts of a MIME tree and their plain text) and makes e-mails of HTML
 * archives.
 */
public final class LcmMailUtility {

  /**
   * No instances; every member is static.
   */
  private LcmMailUtility() {
  }

  /**
   * Returns the leaf parts of the message that are not attachments, walking nested multiparts and
   * attached messages.
   */
  public static Part[] getBodyParts(Part message) throws ProcessingException {
    List<Part> parts = new ArrayList<Part>();
    try {
      collectBodyParts(message, parts);
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("Could not read the parts of the e-mail", e);
    }
    return parts.toArray(new Part[parts.size()]);
  }

  /**
   * The walk is depth-first, so parts keep their order in the message. A part marked as attachment
   * is dropped with its whole subtree, even a multipart, while parts with an inline or no
   * disposition are kept.
   */
  private static void collectBodyParts(Part part, List<Part> parts) throws MessagingException, IOException {
    // Calling equalsIgnoreCase on the constant means a part without a disposition (null) simply
    // fails the test.
    if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition())) {
      return;
    }
    if (part.isMimeType("multipart/*")) {
      Multipart multipart = (Multipart) part.getContent();
      for (int i = 0; i < multipart.getCount(); i++) {
        collectBodyParts(multipart.getBodyPart(i), parts);
      }
    }
    else if (part.isMimeType("message/rfc822")) {
      // An attached message is entered like a multipart, so its text counts as body unless the
      // part itself is marked as attachment.
      collectBodyParts((Part) part.getContent(), parts);
    }
    else {
      parts.add(part);
    }
  }

  public static String getBodyAsPlainText(Part message) throws ProcessingException {
    return getBodyAsPlainText(getBodyParts(message));
  }

  /**
   * Joins the text/plain parts with line breaks; without any, the text/html parts with their tags
   * removed. Returns null when no part holds text.
   */
  public static String getBodyAsPlainText(Part[] parts) throws ProcessingException {
    try {
      String text = joinText(parts, "text/plain", false);
      // Example: for parts text/plain "Hi" and text/html "<p>Hi</p>" the result is "Hi". With only
      // the HTML part it is also "Hi" followed by a line break, from the closing p.
      return text != null ? text : joinText(parts, "text/html", true);
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("Could not read the text of the e-mail", e);
    }
  }

  private static String joinText(Part[] parts, String mimeType, boolean html) throws MessagingException, IOException {
    StringBuilder text = null;
    for (Part part : parts) {
      // Only String content counts; a part of the wanted type whose content is some other object
      // is skipped.
      if (part.isMimeType(mimeType) && part.getContent() instanceof String) {
        String content = (String) part.getContent();
        if (html) {
          // The order matters: script and style blocks go first with their content, and br and
          // closing p become line breaks before all other tags are stripped. &amp; is decoded
          // last, so "&amp;lt;" ends as the text "&lt;" and not as "<".
          content = content.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "")
              .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        }
        // The first match starts the builder, and each later one is preceded by a line break, so
        // "a" and "b" join as "a\nb".
        text = (text == null ? new StringBuilder() : text.append("\n")).append(content);
      }
    }
    // Returns null, not an empty string, when nothing matched; this lets the caller fall back to
    // HTML.
    return text == null ? null : text.toString();
  }

  /**
   * The address with its domain part in ASCII (an internationalized domain name in punycode); null stays null.
   */
  public static String punyEncodeDomain(String emailAddress) {
    if (emailAddress == null) {
      return null;
    }
    int at = emailAddress.lastIndexOf('@');
    if (at < 0) {
      // Without an at sign the input is returned unchanged.
      return emailAddress;
    }
    return emailAddress.substring(0, at + 1) + IDN.toASCII(emailAddress.substring(at + 1));
  }

  /**
   * The e-mail of an unpacked HTML archive: the body is zipDir/&lt;simpleMessageFileName&gt;.html (its plain text the .txt
   * beside it, else made from the HTML), the other files of zipDir are its inline parts (Content-ID: their path in the
   * archive), the attachments follow. Without sender, recipients and subject.
   */
  public static MimeMessage createMimeMessageFromWordArchiveInternal(File zipDir, String simpleMessageFileName, File[] attachments, boolean plainTextOnly) throws ProcessingException {
    try {
      File htmlFile = new File(zipDir, simpleMessageFileName + ".html");
      File txtFile = new File(zipDir, simpleMessageFileName + ".txt");
      // A missing HTML file gives an empty HTML body instead of an error.
      String html = htmlFile.isFile() ? new String(Files.readAllBytes(htmlFile.toPath()), StandardCharsets.UTF_8) : "";
      // Text is made from the HTML only when no .txt file exists; the result is checked for null
      // below.
      String text = txtFile.isFile() ? new String(Files.readAllBytes(txtFile.toPath()), StandardCharsets.UTF_8) : HTMLUtility.getPlainText(html);
      // The plain part is added before the HTML part, so it comes first among the alternatives.
      MimeMultipart alternative = new MimeMultipart("alternative");
      MimeBodyPart textPart = new MimeBodyPart();
      textPart.setText(text != null ? text : "", "UTF-8", "plain");
      alternative.addBodyPart(textPart);
      if (!plainTextOnly) {
        // The HTML part is added first, as the root of the related part, and the files it can
        // refer to follow it.
        MimeMultipart related = new MimeMultipart("related");
        MimeBodyPart htmlPart = new MimeBodyPart();
        htmlPart.setText(html, "UTF-8", "html");
        related.addBodyPart(htmlPart);
        List<Path> files = new ArrayList<Path>();
        // Files.walk also descends into subfolders. The stream holds open directory handles, so
        // try-with-resources closes it. The .html and .txt files themselves are excluded by
        // comparing File objects.
        try (Stream<Path> walk = Files.walk(zipDir.toPath())) {
          walk.filter(Files::isRegularFile).filter(p -> !p.toFile().equals(htmlFile) && !p.toFile().equals(txtFile)).forEach(files::add);
        }
        for (Path p : files) {
          MimeBodyPart inline = new MimeBodyPart();
          inline.setDataHandler(new DataHandler(new FileDataSource(p.toFile())));
          inline.setFileName(p.getFileName().toString());
          inline.setDisposition(Part.INLINE);
          // The path is relative to zipDir with '/' separators, inside angle brackets. Example:
          // zipDir/images/logo.png gets the Content-ID <images/logo.png>.
          inline.setContentID("<" + zipDir.toPath().relativize(p).toString().replace(File.separatorChar, '/') + ">");
          related.addBodyPart(inline);
        }
        MimeBodyPart relatedPart = new MimeBodyPart();
        relatedPart.setContent(related);
        alternative.addBodyPart(relatedPart);
      }
      // The mixed part is outermost: the body comes first, then each attachment in array order.
      MimeMultipart mixed = new MimeMultipart("mixed");
      MimeBodyPart alternativePart = new MimeBodyPart();
      alternativePart.setContent(alternative);
      mixed.addBodyPart(alternativePart);
      if (attachments != null) {
        for (File f : attachments) {
          // A null array means no attachments; null entries are skipped.
          if (f == null) {
            continue;
          }
          MimeBodyPart a = new MimeBodyPart();
          a.setDataHandler(new DataHandler(new FileDataSource(f)));
          a.setFileName(f.getName());
          mixed.addBodyPart(a);
        }
      }
      // A session with empty properties is enough to build and serialize the message; no transport
      // is configured here.
      MimeMessage msg = new MimeMessage(Session.getInstance(new Properties()));
      msg.setContent(mixed);
      // saveChanges writes the headers, such as Content-Type and Message-ID, from the finished
      // content tree, so it must come after setContent.
      msg.saveChanges();
      return msg;
    }
    catch (IOException | MessagingException e) {
      // The message names the archive body path without its extension.
      throw new ProcessingException("cannot make the e-mail of " + new File(zipDir, simpleMessageFileName), e);
    }
  }
}
