// Stand-in for the host platform's EmailDomainSupport: the default support of the e-mail domain.
package com.drasavo.crm.shared.core.emailimport;

import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

public class EmailDomainSupport implements IEmailDomain {

  /**
   * Long header lines and non-ASCII file names are read as mail clients write them.
   */
  @Override
  public Properties getInitMailProperties() {
    Properties props = new Properties();
    props.setProperty("mail.mime.decodefilename", "true");
    props.setProperty("mail.mime.decodetext.strict", "false");
    props.setProperty("mail.mime.address.strict", "false");
    return props;
  }

  @Override
  public EmailMessage mimeMessage2PimMail(MimeMessage message, boolean detach) throws ProcessingException {
    if (message == null) {
      return null;
    }
    try {
      return new EmailMessage(detach ? new MimeMessage(message) : message);
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not copy the e-mail", e);
    }
  }

  @Override
  public boolean isMimeMessage(String location) {
    return location != null && location.toLowerCase().endsWith(".eml");
  }
}
