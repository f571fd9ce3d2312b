// Stand-in for the host platform's BsiEmailMessageLog entity: one entry of the processing log of a stored e-mail.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageLogKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_EMAIL_MESSAGE_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailMessageLog extends AbstractPersistenceEntityWithSingleKey<EmailMessageLogKey> implements IBsiEmailMessageLog {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "EMAIL_MESSAGE_LOG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_EMAIL_MESSAGE_LOG_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailMessageLogKey getKey() {
    return (EmailMessageLogKey) getPropertyImpl(BsiEmailMessageLog_.key);
  }

  @Override
  public void setKey(EmailMessageLogKey key) {
    setPropertyImpl(BsiEmailMessageLog_.key, key);
  }

  @Override
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey) getPropertyImpl(BsiEmailMessageLog_.emailMessageKey);
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl(BsiEmailMessageLog_.emailMessageKey, emailMessageKey);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LOG")
  public Date getEvtLog() {
    return (Date) getPropertyImpl(BsiEmailMessageLog_.evtLog);
  }

  @Override
  public void setEvtLog(Date evtLog) {
    setPropertyImpl(BsiEmailMessageLog_.evtLog, evtLog);
  }

  @Override
  @Column(name = "USER_NR")
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiEmailMessageLog_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl(BsiEmailMessageLog_.userKey, userKey);
  }

  @Override
  @Column(name = "IS_AUTOMATED")
  public boolean isAutomated() {
    Boolean value = (Boolean) getPropertyImpl(BsiEmailMessageLog_.automated);
    return value != null && value;
  }

  @Override
  public void setAutomated(boolean automated) {
    setPropertyImpl(BsiEmailMessageLog_.automated, automated);
  }

  @Override
  @Column(name = "TEXT", length = 4000)
  public String getText() {
    return (String) getPropertyImpl(BsiEmailMessageLog_.text);
  }

  @Override
  public void setText(String text) {
    setPropertyImpl(BsiEmailMessageLog_.text, text);
  }

  /** The rule that wrote the entry, none for other entries. */
  @Column(name = "EMAIL_RULE_UID")
  public Uid getEmailRuleUid() {
    return (Uid) getPropertyImpl(BsiEmailMessageLog_.emailRuleUid);
  }

  public void setEmailRuleUid(Uid emailRuleUid) {
    setPropertyImpl(BsiEmailMessageLog_.emailRuleUid, emailRuleUid);
  }

  /** A longer text a rule adds to its entry. */
  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiEmailMessageLog_.textLob);
  }

  public void setTextLob(String textLob) {
    setPropertyImpl(BsiEmailMessageLog_.textLob, textLob);
  }
}
