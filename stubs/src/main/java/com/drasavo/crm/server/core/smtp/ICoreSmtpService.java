// Stand-in for the host platform's ICoreSmtpService: sends e-mails.
package com.drasavo.crm.server.core.smtp;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

public interface ICoreSmtpService extends IService {

  /**
   * Sends the message from the server's own sender (the message's From).
   */
  void sendMessage(MimeMessage message) throws ProcessingException;

  /**
   * Sends the message on behalf of the mail account (null: the server's own sender).
   */
  void sendMessage(MimeMessage message, EmailAccountKey account) throws ProcessingException;
}
