// Stand-in for the host platform's IEmailDomain: the e-mail domain's shared support (mail session settings).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.IDomain;

import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IEmailDomain extends IDomain {

  /**
   * The properties a mail session for parsing and sending e-mails is created with.
   */
  Properties getInitMailProperties();

  /**
   * The e-mail as the PIM item a communication is made from.
   *
   * @param detach
   *          true to work on a copy of the message, independent of the given one
   */
  EmailMessage mimeMessage2PimMail(MimeMessage message, boolean detach) throws ProcessingException;

  /**
   * Whether the document at the location is a MIME mail (an .eml file).
   */
  boolean isMimeMessage(String location);
}
