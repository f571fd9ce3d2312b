// Stand-in for the host platform's BsiEmailMessage entity: an e-mail fetched from a mail account, staged for processing.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_EMAIL_MESSAGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailMessage extends AbstractPersistenceEntityWithSingleKey<EmailMessageKey> implements IBsiEmailMessage {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_EMAIL_MESSAGE_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailMessageKey getKey() {
    return (EmailMessageKey) getPropertyImpl(BsiEmailMessage_.key);
  }

  @Override
  public void setKey(EmailMessageKey key) {
    setPropertyImpl(BsiEmailMessage_.key, key);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiEmailMessage_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiEmailMessage_.evtCreate, evtCreate);
  }

  @Override
  @Column(name = "HEADER_FROM", length = 250)
  public String getHeaderFrom() {
    return (String) getPropertyImpl(BsiEmailMessage_.headerFrom);
  }

  @Override
  public void setHeaderFrom(String headerFrom) {
    setPropertyImpl(BsiEmailMessage_.headerFrom, headerFrom);
  }

  @Override
  @Column(name = "HEADER_TO", length = 4000)
  public String getHeaderTo() {
    return (String) getPropertyImpl(BsiEmailMessage_.headerTo);
  }

  @Override
  public void setHeaderTo(String headerTo) {
    setPropertyImpl(BsiEmailMessage_.headerTo, headerTo);
  }

  @Override
  @Column(name = "HEADER_CC", length = 4000)
  public String getHeaderCc() {
    return (String) getPropertyImpl(BsiEmailMessage_.headerCc);
  }

  @Override
  public void setHeaderCc(String headerCc) {
    setPropertyImpl(BsiEmailMessage_.headerCc, headerCc);
  }

  @Override
  @Column(name = "HEADER_SUBJECT", length = 250)
  public String getHeaderSubject() {
    return (String) getPropertyImpl(BsiEmailMessage_.headerSubject);
  }

  @Override
  public void setHeaderSubject(String headerSubject) {
    setPropertyImpl(BsiEmailMessage_.headerSubject, headerSubject);
  }

  @Override
  @Lob
  @Column(name = "BODY_PLAIN")
  public String getBodyPlain() {
    return (String) getPropertyImpl(BsiEmailMessage_.bodyPlain);
  }

  @Override
  public void setBodyPlain(String bodyPlain) {
    setPropertyImpl(BsiEmailMessage_.bodyPlain, bodyPlain);
  }

  @Override
  @Lob
  @Column(name = "BODY_HTML")
  public String getBodyHtml() {
    return (String) getPropertyImpl(BsiEmailMessage_.bodyHtml);
  }

  @Override
  public void setBodyHtml(String bodyHtml) {
    setPropertyImpl(BsiEmailMessage_.bodyHtml, bodyHtml);
  }

  @Override
  @Lob
  @Column(name = "EMAIL")
  public byte[] getEmail() {
    return (byte[]) getPropertyImpl(BsiEmailMessage_.email);
  }

  @Override
  public void setEmail(byte[] email) {
    setPropertyImpl(BsiEmailMessage_.email, email);
  }

  @Override
  @Column(name = "MSG_SIZE")
  public Long getMsgSize() {
    return (Long) getPropertyImpl(BsiEmailMessage_.msgSize);
  }

  @Override
  public void setMsgSize(Long msgSize) {
    setPropertyImpl(BsiEmailMessage_.msgSize, msgSize);
  }

  @Override
  @Column(name = "IMAP_ACCOUNT", length = 250)
  public String getImapAccount() {
    return (String) getPropertyImpl(BsiEmailMessage_.imapAccount);
  }

  @Override
  public void setImapAccount(String imapAccount) {
    setPropertyImpl(BsiEmailMessage_.imapAccount, imapAccount);
  }

  @Override
  @Type(type = "Uid_109870")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiEmailMessage_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiEmailMessage_.statusUid, statusUid);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiEmailMessage_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiEmailMessage_.partitionUid, partitionUid);
  }

  /**
   * The case the e-mail was added to, null while it belongs to none.
   */
  @Override
  @Column(name = "CASE_NR")
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl(BsiEmailMessage_.caseKey);
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl(BsiEmailMessage_.caseKey, caseKey);
  }

  /**
   * The case frame (entry communication) made for the e-mail, null while there is none.
   */
  @Override
  @Column(name = "CASE_FRAME_NR")
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl(BsiEmailMessage_.caseFrameKey);
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl(BsiEmailMessage_.caseFrameKey, caseFrameKey);
  }

  /**
   * What kind of e-mail it turned out to be (EmailTypeCodeType), null while unknown.
   */
  @Override
  @Type(type = "Uid_997430")
  @Column(name = "TYPE_UID")
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl(BsiEmailMessage_.typeUid);
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl(BsiEmailMessage_.typeUid, typeUid);
  }
}
