// Stand-in for the framework's MailUtility: MIME message helpers over JavaMail.
package org.eclipse.scout.commons;

import java.io.ByteArrayInputStream;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class MailUtility {

  private MailUtility() {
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
}
