// Stand-in for the host platform's BsiCommunication entity: a communication (call, letter, e-mail, visit) with a company or person.
package com.drasavo.crm.server.core.communication;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

import java.util.Date;

import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.annotations.ForeignKey;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.person.BsiPerson;

@Table(name = "BSI_COMMUNICATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunication extends AbstractPersistenceEntityWithSingleKey<CommunicationKey> implements IBsiCommunication {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "COMMUNICATION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_COMMUNICATION_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CommunicationKey getKey() {
    return (CommunicationKey) getPropertyImpl(BsiCommunication_.key);
  }

  @Override
  public void setKey(CommunicationKey key) {
    setPropertyImpl(BsiCommunication_.key, key);
  }

  @Override
  @Type(type = "Uid_990400")
  @Column(name = "CHANNEL_UID")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl(BsiCommunication_.channelUid);
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl(BsiCommunication_.channelUid, channelUid);
  }

  @Override
  @Type(type = "Uid_991000")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiCommunication_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiCommunication_.statusUid, statusUid);
  }

  @Override
  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiCommunication_.companyKey);
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiCommunication_.companyKey, companyKey);
  }

  @Override
  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl(BsiCommunication_.personKey);
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl(BsiCommunication_.personKey, personKey);
  }

  @Override
  @Column(name = "ACTION_NR")
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl(BsiCommunication_.actionKey);
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl(BsiCommunication_.actionKey, actionKey);
  }

  @Override
  @Column(name = "CASE_STEP_NR")
  public CaseStepKey getCaseStepKey() {
    return (CaseStepKey) getPropertyImpl(BsiCommunication_.caseStepKey);
  }

  @Override
  public void setCaseStepKey(CaseStepKey caseStepKey) {
    setPropertyImpl(BsiCommunication_.caseStepKey, caseStepKey);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR")
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiCommunication_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl(BsiCommunication_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiCommunication_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiCommunication_.textLob, textLob);
  }

  @Override
  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiCommunication_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiCommunication_.displayName, displayName);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiCommunication_.evtStart);
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiCommunication_.evtStart, evtStart);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiCommunication_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiCommunication_.evtEnd, evtEnd);
  }

  @Override
  @Column(name = "CASE_FRAME_NR")
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl(BsiCommunication_.caseFrameKey);
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl(BsiCommunication_.caseFrameKey, caseFrameKey);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiCommunication_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiCommunication_.partitionUid, partitionUid);
  }

  @Override
  @Type(type = "Uid_991010")
  @Column(name = "ORIGIN_UID")
  public Uid getOriginUid() {
    return (Uid) getPropertyImpl(BsiCommunication_.originUid);
  }

  @Override
  public void setOriginUid(Uid originUid) {
    setPropertyImpl(BsiCommunication_.originUid, originUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "EMOTION_UID")
  public Uid getEmotionUid() {
    return (Uid) getPropertyImpl(BsiCommunication_.emotionUid);
  }

  @Override
  public void setEmotionUid(Uid emotionUid) {
    setPropertyImpl(BsiCommunication_.emotionUid, emotionUid);
  }

  @Override
  @Column(name = "LOCATION")
  public String getLocation() {
    return (String) getPropertyImpl(BsiCommunication_.location);
  }

  @Override
  public void setLocation(String location) {
    setPropertyImpl(BsiCommunication_.location, location);
  }

  @Override
  @Column(name = "IS_INCOMING")
  public Boolean getIncoming() {
    return (Boolean) getPropertyImpl(BsiCommunication_.incoming);
  }

  @Override
  public void setIncoming(Boolean incoming) {
    setPropertyImpl(BsiCommunication_.incoming, incoming);
  }

  @Override
  @Column(name = "SUBJECT")
  public String getSubject() {
    return (String) getPropertyImpl(BsiCommunication_.subject);
  }

  @Override
  public void setSubject(String subject) {
    setPropertyImpl(BsiCommunication_.subject, subject);
  }

  @Override
  @Column(name = "EMAIL_MESSAGE_NR")
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey) getPropertyImpl(BsiCommunication_.emailMessageKey);
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl(BsiCommunication_.emailMessageKey, emailMessageKey);
  }

  /**
   * Associations for implicit joins (joinPerson, joinCompany, joinAction) only; not loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getPerson() {
    return null;
  }

  private void setPerson(BsiPerson person) {
  }

  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getCompany() {
    return null;
  }

  private void setCompany(BsiCompany company) {
  }

  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getAction() {
    return null;
  }

  private void setAction(BsiAction action) {
  }
}
