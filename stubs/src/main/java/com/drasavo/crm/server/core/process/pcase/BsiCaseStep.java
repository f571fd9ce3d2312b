// Stand-in for the host platform's BsiCaseStep entity: a step of a case.
package com.drasavo.crm.server.core.process.pcase;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_CASE_STEP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseStep extends AbstractPersistenceEntityWithSingleKey<CaseStepKey> implements IBsiCaseStep {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CASE_STEP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CASE_STEP_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseStepKey getKey() {
    return (CaseStepKey) getPropertyImpl(BsiCaseStep_.key);
  }

  @Override
  public void setKey(CaseStepKey key) {
    setPropertyImpl(BsiCaseStep_.key, key);
  }

  @Override
  @Column(name = "CASE_NR")
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl(BsiCaseStep_.caseKey);
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl(BsiCaseStep_.caseKey, caseKey);
  }

  @Override
  @Type(type = "Uid_300513")
  @Column(name = "RESPONSIBLE_ADVISOR_UID")
  public Uid getResponsibleAdvisorUid() {
    return (Uid) getPropertyImpl(BsiCaseStep_.responsibleAdvisorUid);
  }

  @Override
  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    setPropertyImpl(BsiCaseStep_.responsibleAdvisorUid, responsibleAdvisorUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR")
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiCaseStep_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl(BsiCaseStep_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiCaseStep_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiCaseStep_.evtEnd, evtEnd);
  }

  @Override
  @Column(name = "END_USER_NR")
  public UserKey getEndUserKey() {
    return (UserKey) getPropertyImpl(BsiCaseStep_.endUserKey);
  }

  @Override
  public void setEndUserKey(UserKey endUserKey) {
    setPropertyImpl(BsiCaseStep_.endUserKey, endUserKey);
  }

  @Override
  @Column(name = "ANCESTOR_CASE_STEP_NR")
  public CaseStepKey getAncestorCaseStepKey() {
    return (CaseStepKey) getPropertyImpl(BsiCaseStep_.ancestorCaseStepKey);
  }

  @Override
  public void setAncestorCaseStepKey(CaseStepKey ancestorCaseStepKey) {
    setPropertyImpl(BsiCaseStep_.ancestorCaseStepKey, ancestorCaseStepKey);
  }

  @Transient
  public BsiCaseStep getBsiAncestorCaseStep() {
    return getAncestorCaseStepKey() != null ? JPA.get(BsiCaseStep.class, getAncestorCaseStepKey()) : null;
  }

  @Override
  @Column(name = "RESPONSIBLE_TEAM_UID")
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl(BsiCaseStep_.responsibleTeamUid);
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl(BsiCaseStep_.responsibleTeamUid, responsibleTeamUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID")
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiCaseStep_.responsibleTeamRoleUid);
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl(BsiCaseStep_.responsibleTeamRoleUid, responsibleTeamRoleUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_UID")
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl(BsiCaseStep_.responsibleUid);
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl(BsiCaseStep_.responsibleUid, responsibleUid);
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID")
  public Uid getStepUid() {
    return (Uid) getPropertyImpl(BsiCaseStep_.stepUid);
  }

  @Override
  public void setStepUid(Uid stepUid) {
    setPropertyImpl(BsiCaseStep_.stepUid, stepUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiCaseStep_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiCaseStep_.evtCreate, evtCreate);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiCaseStep_.evtStart);
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiCaseStep_.evtStart, evtStart);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_PLANNED_START")
  public Date getEvtPlannedStart() {
    return (Date) getPropertyImpl(BsiCaseStep_.evtPlannedStart);
  }

  @Override
  public void setEvtPlannedStart(Date evtPlannedStart) {
    setPropertyImpl(BsiCaseStep_.evtPlannedStart, evtPlannedStart);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_PLANNED")
  public Date getEvtPlanned() {
    return (Date) getPropertyImpl(BsiCaseStep_.evtPlanned);
  }

  @Override
  public void setEvtPlanned(Date evtPlanned) {
    setPropertyImpl(BsiCaseStep_.evtPlanned, evtPlanned);
  }

  @Override
  @Column(name = "STEP_DEFINITION_NR")
  public ProcessStepDefinitionKey getStepDefinitionKey() {
    return (ProcessStepDefinitionKey) getPropertyImpl(BsiCaseStep_.stepDefinitionKey);
  }

  @Override
  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    setPropertyImpl(BsiCaseStep_.stepDefinitionKey, stepDefinitionKey);
  }

  @Override
  @Column(name = "FORM_STATE_XML", length = 2000000000)
  @Lob
  public byte[] getFormStateXml() {
    return (byte[]) getPropertyImpl(BsiCaseStep_.formStateXml);
  }

  @Override
  public void setFormStateXml(byte[] formStateXml) {
    setPropertyImpl(BsiCaseStep_.formStateXml, formStateXml);
  }
}
