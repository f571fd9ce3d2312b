// Stand-in for the host platform's BsiCaseFrame entity: a case frame (the frame of the cases of one customer contact); no end user,
// responsible team or team role is 0.
package com.drasavo.crm.server.core.processframe;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.hibernate.annotations.Type;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_CASE_FRAME")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseFrame extends AbstractPersistenceEntityWithSingleKey<CaseFrameKey> implements IBsiCaseFrame {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CASE_FRAME_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseFrameKey getKey() {
    return (CaseFrameKey) getPropertyImpl(BsiCaseFrame_.key);
  }

  @Override
  public void setKey(CaseFrameKey key) {
    setPropertyImpl(BsiCaseFrame_.key, key);
  }

  @Override
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiCaseFrame_.partitionUid, partitionUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiCaseFrame_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiCaseFrame_.evtCreate, evtCreate);
  }

  @Override
  @Column(name = "IDENTIFIED")
  public Boolean getIdentified() {
    return (Boolean) getPropertyImpl(BsiCaseFrame_.identified);
  }

  @Override
  public void setIdentified(Boolean identified) {
    setPropertyImpl(BsiCaseFrame_.identified, identified);
  }

  @Override
  @Column(name = "IDENTIFIED_PERSON_NR")
  public PersonKey getIdentifiedPersonKey() {
    return (PersonKey) getPropertyImpl(BsiCaseFrame_.identifiedPersonKey);
  }

  @Override
  public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
    setPropertyImpl(BsiCaseFrame_.identifiedPersonKey, identifiedPersonKey);
  }

  @Override
  @Type(type = "Uid_991050")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.statusUid);
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl(BsiCaseFrame_.statusUid, statusUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiCaseFrame_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiCaseFrame_.evtEnd, evtEnd);
  }

  @Override
  @Column(name = "END_USER_NR", nullable = false)
  public UserKey getEndUserKey() {
    return (UserKey) getPropertyImpl(BsiCaseFrame_.endUserKey);
  }

  @Override
  public void setEndUserKey(UserKey endUserKey) {
    setPropertyImpl(BsiCaseFrame_.endUserKey, endUserKey);
  }

  @Override
  @Type(type = "Uid_990400")
  @Column(name = "INPUT_CHANNEL_UID")
  public Uid getInputChannelUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.inputChannelUid);
  }

  @Override
  public void setInputChannelUid(Uid inputChannelUid) {
    setPropertyImpl(BsiCaseFrame_.inputChannelUid, inputChannelUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_UID")
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.responsibleUid);
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl(BsiCaseFrame_.responsibleUid, responsibleUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR")
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiCaseFrame_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl(BsiCaseFrame_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.responsibleTeamUid);
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl(BsiCaseFrame_.responsibleTeamUid, responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.responsibleTeamRoleUid);
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl(BsiCaseFrame_.responsibleTeamRoleUid, responsibleTeamRoleUid);
  }

  @Override
  @Column(name = "COMMUNICATION_NR")
  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getPropertyImpl(BsiCaseFrame_.communicationKey);
  }

  @Override
  public void setCommunicationKey(CommunicationKey communicationKey) {
    setPropertyImpl(BsiCaseFrame_.communicationKey, communicationKey);
  }

  @Column(name = "CREATE_USER_NR")
  public UserKey getCreateUserKey() {
    return (UserKey) getPropertyImpl(BsiCaseFrame_.createUserKey);
  }

  public void setCreateUserKey(UserKey createUserKey) {
    setPropertyImpl(BsiCaseFrame_.createUserKey, createUserKey);
  }

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.languageUid);
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiCaseFrame_.languageUid, languageUid);
  }

  @Column(name = "SERVICE_LINE_NR")
  public ServiceLineKey getServiceLineKey() {
    return (ServiceLineKey) getPropertyImpl(BsiCaseFrame_.serviceLineKey);
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    setPropertyImpl(BsiCaseFrame_.serviceLineKey, serviceLineKey);
  }

  @Type(type = "Uid_45831")
  @Column(name = "DEFAULT_PROCESS_UID")
  public Uid getDefaultProcessUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.defaultProcessUid);
  }

  public void setDefaultProcessUid(Uid defaultProcessUid) {
    setPropertyImpl(BsiCaseFrame_.defaultProcessUid, defaultProcessUid);
  }
}
