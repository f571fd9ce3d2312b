// Stand-in for the host platform's CoreSmtpService: sends e-mails through the SMTP server of the settings (<class>#host, #port; default localhost:25), from the sender they give (#from).
package com.drasavo.crm.server.core.smtp;

import java.util.Map;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

/**
 * The mail account (if given) is the sender when the message has none: its user name if that is an e-mail address;
 * else the sender of the settings.
 */
public class CoreSmtpService extends AbstractService implements ICoreSmtpService {

  @Override
  public void sendMessage(MimeMessage message) throws ProcessingException {
    sendMessage(message, null);
  }

  @Override
  public void sendMessage(MimeMessage message, EmailAccountKey account) throws ProcessingException {
    Map<String, String> settings = ConfigIniUtility.getProperties(CoreSmtpService.class);
    Properties props = new Properties();
    props.setProperty("mail.smtp.host", settings.containsKey("host") ? settings.get("host") : "localhost");
    props.setProperty("mail.smtp.port", settings.containsKey("port") ? settings.get("port") : "25");
    try {
      if (message.getFrom() == null && account != null) {
        BsiEmailAccount a = JPA.get(BsiEmailAccount.class, account);
        if (a != null && a.getUsername() != null && a.getUsername().contains("@")) {
          message.setFrom(new InternetAddress(a.getUsername()));
        }
      }
      if (message.getFrom() == null && settings.containsKey("from")) {
        message.setFrom(new InternetAddress(settings.get("from")));
      }
      message.saveChanges();
      Transport transport = Session.getInstance(props).getTransport("smtp");
      transport.connect();
      try {
        transport.sendMessage(message, message.getAllRecipients());
      }
      finally {
        transport.close();
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("cannot send the e-mail", e);
    }
  }
}
