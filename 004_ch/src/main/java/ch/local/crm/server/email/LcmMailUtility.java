package ch.local.crm.server.email;

import java.io.IOException;
import java.net.IDN;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Reads the text of received e-mails: the body parts of a MIME tree and their plain text.
 */
public final class LcmMailUtility {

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

  private static void collectBodyParts(Part part, List<Part> parts) throws MessagingException, IOException {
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
      return text != null ? text : joinText(parts, "text/html", true);
    }
    catch (MessagingException | IOException e) {
      throw new ProcessingException("Could not read the text of the e-mail", e);
    }
  }

  private static String joinText(Part[] parts, String mimeType, boolean html) throws MessagingException, IOException {
    StringBuilder text = null;
    for (Part part : parts) {
      if (part.isMimeType(mimeType) && part.getContent() instanceof String) {
        String content = (String) part.getContent();
        if (html) {
          content = content.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "")
              .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
        }
        text = (text == null ? new StringBuilder() : text.append("\n")).append(content);
      }
    }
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
      return emailAddress;
    }
    return emailAddress.substring(0, at + 1) + IDN.toASCII(emailAddress.substring(at + 1));
  }
}
