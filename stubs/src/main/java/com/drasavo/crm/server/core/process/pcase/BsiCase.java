// Stand-in for the host platform's BsiCase entity: a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;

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
}
