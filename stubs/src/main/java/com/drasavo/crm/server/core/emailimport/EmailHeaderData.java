// Stand-in for the host platform's EmailHeaderData: the header of a stored e-mail (key, sender, subject) that e-mail rules and their operations work on.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import java.io.Serializable;
import java.util.Date;

public class EmailHeaderData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final EmailMessageKey m_emailMessageKey;
  private final String m_from;
  private final String m_to;
  private final String m_subject;
  private final Date m_received;

  public EmailHeaderData(EmailMessageKey emailMessageKey, String from, String to, String subject, Date received) {
    m_emailMessageKey = emailMessageKey;
    m_from = from;
    m_to = to;
    m_subject = subject;
    m_received = received;
  }

  /**
   * The header of a stored e-mail.
   */
  public static EmailHeaderData of(BsiEmailMessage message) {
    return new EmailHeaderData(message.getKey(), message.getHeaderFrom(), message.getHeaderTo(), message.getHeaderSubject(), message.getEvtCreate());
  }

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public String getFrom() {
    return m_from;
  }

  public String getTo() {
    return m_to;
  }

  public String getSubject() {
    return m_subject;
  }

  public Date getReceived() {
    return m_received;
  }
}
