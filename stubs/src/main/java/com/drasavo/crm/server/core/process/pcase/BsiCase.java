// Stand-in for the host platform's BsiCase entity: a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.persistence.JPA;
import org.hibernate.annotations.ForeignKey;
import javax.persistence.ManyToOne;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_CASE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCase extends AbstractPersistenceEntityWithSingleKey<CaseKey> implements IBsiCase {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CASE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CASE_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseKey getKey() {
    return (CaseKey) getPropertyImpl(BsiCase_.key);
  }

  @Override
  public void setKey(CaseKey key) {
    setPropertyImpl(BsiCase_.key, key);
  }

  @Override
  @Column(name = "CASE_NO", length = 60)
  public String getCaseNo() {
    return (String) getPropertyImpl(BsiCase_.caseNo);
  }

  @Override
  public void setCaseNo(String caseNo) {
    setPropertyImpl(BsiCase_.caseNo, caseNo);
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID")
  public Uid getProcessUid() {
    return (Uid) getPropertyImpl(BsiCase_.processUid);
  }

  @Override
  public void setProcessUid(Uid processUid) {
    setPropertyImpl(BsiCase_.processUid, processUid);
  }

  @Override
  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl(BsiCase_.personKey);
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl(BsiCase_.personKey, personKey);
  }

  @Override
  @Type(type = "Uid_300512")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiCase_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiCase_.statusUid, statusUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiCase_.evtStart);
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiCase_.evtStart, evtStart);
  }

  @Override
  @Column(name = "CURRENT_CASE_STEP_NR")
  public CaseStepKey getCurrentCaseStepKey() {
    return (CaseStepKey) getPropertyImpl(BsiCase_.currentCaseStepKey);
  }

  @Override
  public void setCurrentCaseStepKey(CaseStepKey currentCaseStepKey) {
    setPropertyImpl(BsiCase_.currentCaseStepKey, currentCaseStepKey);
  }

  @Override
  @Column(name = "CREATE_USER_NR")
  public UserKey getCreateUserKey() {
    return (UserKey) getPropertyImpl(BsiCase_.createUserKey);
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl(BsiCase_.createUserKey, createUserKey);
  }

  @Override
  @Type(type = "Uid_990400")
  @Column(name = "CHANNEL_UID")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl(BsiCase_.channelUid);
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl(BsiCase_.channelUid, channelUid);
  }

  @Override
  @Column(name = "ACTION_NR")
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl(BsiCase_.actionKey);
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl(BsiCase_.actionKey, actionKey);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiCase_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiCase_.evtEnd, evtEnd);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiCase_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiCase_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "CASE_FRAME_NR")
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl(BsiCase_.caseFrameKey);
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl(BsiCase_.caseFrameKey, caseFrameKey);
  }

  @Override
  @Column(name = "SERVICE_LINE_NR")
  public ServiceLineKey getServiceLineKey() {
    return (ServiceLineKey) getPropertyImpl(BsiCase_.serviceLineKey);
  }

  @Override
  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    setPropertyImpl(BsiCase_.serviceLineKey, serviceLineKey);
  }

  @Override
  @Type(type = "Uid_990400")
  @Column(name = "INPUT_CHANNEL_UID")
  public Uid getInputChannelUid() {
    return (Uid) getPropertyImpl(BsiCase_.inputChannelUid);
  }

  @Override
  public void setInputChannelUid(Uid inputChannelUid) {
    setPropertyImpl(BsiCase_.inputChannelUid, inputChannelUid);
  }

  @Override
  @Column(name = "EMAIL_ADDRESS")
  public String getEmailAddress() {
    return (String) getPropertyImpl(BsiCase_.emailAddress);
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    setPropertyImpl(BsiCase_.emailAddress, emailAddress);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_REMIND")
  public Date getEvtRemind() {
    return (Date) getPropertyImpl(BsiCase_.evtRemind);
  }

  @Override
  public void setEvtRemind(Date evtRemind) {
    setPropertyImpl(BsiCase_.evtRemind, evtRemind);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_ESCALATION")
  public Date getEvtEscalation() {
    return (Date) getPropertyImpl(BsiCase_.evtEscalation);
  }

  @Override
  public void setEvtEscalation(Date evtEscalation) {
    setPropertyImpl(BsiCase_.evtEscalation, evtEscalation);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_OVERDUE")
  public Date getEvtOverdue() {
    return (Date) getPropertyImpl(BsiCase_.evtOverdue);
  }

  @Override
  public void setEvtOverdue(Date evtOverdue) {
    setPropertyImpl(BsiCase_.evtOverdue, evtOverdue);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_RESPONSIBLE_UID")
  public Uid getEscalationResponsibleUid() {
    return (Uid) getPropertyImpl(BsiCase_.escalationResponsibleUid);
  }

  @Override
  public void setEscalationResponsibleUid(Uid escalationResponsibleUid) {
    setPropertyImpl(BsiCase_.escalationResponsibleUid, escalationResponsibleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_TEAM_UID")
  public Uid getEscalationTeamUid() {
    return (Uid) getPropertyImpl(BsiCase_.escalationTeamUid);
  }

  @Override
  public void setEscalationTeamUid(Uid escalationTeamUid) {
    setPropertyImpl(BsiCase_.escalationTeamUid, escalationTeamUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_TEAM_ROLE_UID")
  public Uid getEscalationTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiCase_.escalationTeamRoleUid);
  }

  @Override
  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    setPropertyImpl(BsiCase_.escalationTeamRoleUid, escalationTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_RESPONSIBLE_UID")
  public Uid getOverdueResponsibleUid() {
    return (Uid) getPropertyImpl(BsiCase_.overdueResponsibleUid);
  }

  @Override
  public void setOverdueResponsibleUid(Uid overdueResponsibleUid) {
    setPropertyImpl(BsiCase_.overdueResponsibleUid, overdueResponsibleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_TEAM_UID")
  public Uid getOverdueTeamUid() {
    return (Uid) getPropertyImpl(BsiCase_.overdueTeamUid);
  }

  @Override
  public void setOverdueTeamUid(Uid overdueTeamUid) {
    setPropertyImpl(BsiCase_.overdueTeamUid, overdueTeamUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_TEAM_ROLE_UID")
  public Uid getOverdueTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiCase_.overdueTeamRoleUid);
  }

  @Override
  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    setPropertyImpl(BsiCase_.overdueTeamRoleUid, overdueTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "FINISH_REASON_UID")
  public Uid getFinishReasonUid() {
    return (Uid) getPropertyImpl(BsiCase_.finishReasonUid);
  }

  @Override
  public void setFinishReasonUid(Uid finishReasonUid) {
    setPropertyImpl(BsiCase_.finishReasonUid, finishReasonUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "EMOTION_UID")
  public Uid getEmotionUid() {
    return (Uid) getPropertyImpl(BsiCase_.emotionUid);
  }

  @Override
  public void setEmotionUid(Uid emotionUid) {
    setPropertyImpl(BsiCase_.emotionUid, emotionUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "SALUTATION_UID")
  public Uid getSalutationUid() {
    return (Uid) getPropertyImpl(BsiCase_.salutationUid);
  }

  @Override
  public void setSalutationUid(Uid salutationUid) {
    setPropertyImpl(BsiCase_.salutationUid, salutationUid);
  }

  @Override
  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiCase_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiCase_.displayName, displayName);
  }

  @Override
  @Column(name = "LAST_NAME")
  public String getLastName() {
    return (String) getPropertyImpl(BsiCase_.lastName);
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl(BsiCase_.lastName, lastName);
  }

  @Override
  @Column(name = "FIRST_NAME")
  public String getFirstName() {
    return (String) getPropertyImpl(BsiCase_.firstName);
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl(BsiCase_.firstName, firstName);
  }

  @Override
  @Column(name = "STREET")
  public String getStreet() {
    return (String) getPropertyImpl(BsiCase_.street);
  }

  @Override
  public void setStreet(String street) {
    setPropertyImpl(BsiCase_.street, street);
  }

  @Override
  @Column(name = "ZIP_CODE")
  public String getZipCode() {
    return (String) getPropertyImpl(BsiCase_.zipCode);
  }

  @Override
  public void setZipCode(String zipCode) {
    setPropertyImpl(BsiCase_.zipCode, zipCode);
  }

  @Override
  @Column(name = "CITY")
  public String getCity() {
    return (String) getPropertyImpl(BsiCase_.city);
  }

  @Override
  public void setCity(String city) {
    setPropertyImpl(BsiCase_.city, city);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "COUNTRY_UID")
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl(BsiCase_.countryUid);
  }

  @Override
  public void setCountryUid(Uid countryUid) {
    setPropertyImpl(BsiCase_.countryUid, countryUid);
  }

  @Override
  @Column(name = "PHONE_NO")
  public String getPhoneNo() {
    return (String) getPropertyImpl(BsiCase_.phoneNo);
  }

  @Override
  public void setPhoneNo(String phoneNo) {
    setPropertyImpl(BsiCase_.phoneNo, phoneNo);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ANONYMOUS_UNIT_UID")
  public Uid getAnonymousUnitUid() {
    return (Uid) getPropertyImpl(BsiCase_.anonymousUnitUid);
  }

  @Override
  public void setAnonymousUnitUid(Uid anonymousUnitUid) {
    setPropertyImpl(BsiCase_.anonymousUnitUid, anonymousUnitUid);
  }

  @Override
  @Column(name = "ANONYMOUS_SEC")
  public Long getAnonymousSec() {
    return (Long) getPropertyImpl(BsiCase_.anonymousSec);
  }

  @Override
  public void setAnonymousSec(Long anonymousSec) {
    setPropertyImpl(BsiCase_.anonymousSec, anonymousSec);
  }

  /**
   * The person of the case (null without person).
   */
  @Transient
  public BsiPerson getBsiPerson() {
    return getPersonKey() != null ? JPA.get(BsiPerson.class, getPersonKey()) : null;
  }

  @Override
  @Column(name = "FAX_NO")
  public String getFaxNo() {
    return (String) getPropertyImpl(BsiCase_.faxNo);
  }

  @Override
  public void setFaxNo(String faxNo) {
    setPropertyImpl(BsiCase_.faxNo, faxNo);
  }

  /**
   * Association for implicit joins (joinPerson) only; not loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getPerson() {
    return null;
  }

  private void setPerson(BsiPerson person) {
  }
}
