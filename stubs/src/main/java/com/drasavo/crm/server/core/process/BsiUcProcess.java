// Stand-in for the host platform's BsiUcProcess entity: a process definition code.
package com.drasavo.crm.server.core.process;

import org.eclipse.scout.commons.BooleanUtility;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProcess extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcProcess {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcProcess_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcProcess_.key, key);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID")
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl(BsiUcProcess_.primaryProcessId);
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl(BsiUcProcess_.primaryProcessId, primaryProcessId);
  }

  @Override
  @Column(name = "ACTIVE")
  public Boolean getActive() {
    return (Boolean) getPropertyImpl(BsiUcProcess_.active);
  }

  @Override
  public void setActive(Boolean active) {
    setPropertyImpl(BsiUcProcess_.active, active);
  }

  @Override
  @Column(name = "PERSON_REQUIRED")
  public boolean isPersonRequired() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl(BsiUcProcess_.personRequired));
  }

  @Override
  public void setPersonRequired(boolean personRequired) {
    setPropertyImpl(BsiUcProcess_.personRequired, personRequired);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_RESPONSIBLE_UID")
  public Uid getEscalationResponsibleUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.escalationResponsibleUid);
  }

  @Override
  public void setEscalationResponsibleUid(Uid escalationResponsibleUid) {
    setPropertyImpl(BsiUcProcess_.escalationResponsibleUid, escalationResponsibleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_TEAM_UID")
  public Uid getEscalationTeamUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.escalationTeamUid);
  }

  @Override
  public void setEscalationTeamUid(Uid escalationTeamUid) {
    setPropertyImpl(BsiUcProcess_.escalationTeamUid, escalationTeamUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_TEAM_ROLE_UID")
  public Uid getEscalationTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.escalationTeamRoleUid);
  }

  @Override
  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    setPropertyImpl(BsiUcProcess_.escalationTeamRoleUid, escalationTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ESCALATION_UNIT_UID")
  public Uid getEscalationUnitUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.escalationUnitUid);
  }

  @Override
  public void setEscalationUnitUid(Uid escalationUnitUid) {
    setPropertyImpl(BsiUcProcess_.escalationUnitUid, escalationUnitUid);
  }

  @Override
  @Column(name = "ESCALATION_SEC")
  public Long getEscalationSec() {
    return (Long) getPropertyImpl(BsiUcProcess_.escalationSec);
  }

  @Override
  public void setEscalationSec(Long escalationSec) {
    setPropertyImpl(BsiUcProcess_.escalationSec, escalationSec);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_RESPONSIBLE_UID")
  public Uid getOverdueResponsibleUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.overdueResponsibleUid);
  }

  @Override
  public void setOverdueResponsibleUid(Uid overdueResponsibleUid) {
    setPropertyImpl(BsiUcProcess_.overdueResponsibleUid, overdueResponsibleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_TEAM_UID")
  public Uid getOverdueTeamUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.overdueTeamUid);
  }

  @Override
  public void setOverdueTeamUid(Uid overdueTeamUid) {
    setPropertyImpl(BsiUcProcess_.overdueTeamUid, overdueTeamUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_TEAM_ROLE_UID")
  public Uid getOverdueTeamRoleUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.overdueTeamRoleUid);
  }

  @Override
  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    setPropertyImpl(BsiUcProcess_.overdueTeamRoleUid, overdueTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "OVERDUE_UNIT_UID")
  public Uid getOverdueUnitUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.overdueUnitUid);
  }

  @Override
  public void setOverdueUnitUid(Uid overdueUnitUid) {
    setPropertyImpl(BsiUcProcess_.overdueUnitUid, overdueUnitUid);
  }

  @Override
  @Column(name = "OVERDUE_SEC")
  public Long getOverdueSec() {
    return (Long) getPropertyImpl(BsiUcProcess_.overdueSec);
  }

  @Override
  public void setOverdueSec(Long overdueSec) {
    setPropertyImpl(BsiUcProcess_.overdueSec, overdueSec);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ANONYMOUS_UNIT_UID")
  public Uid getAnonymousUnitUid() {
    return (Uid) getPropertyImpl(BsiUcProcess_.anonymousUnitUid);
  }

  @Override
  public void setAnonymousUnitUid(Uid anonymousUnitUid) {
    setPropertyImpl(BsiUcProcess_.anonymousUnitUid, anonymousUnitUid);
  }

  @Override
  @Column(name = "ANONYMOUS_SEC")
  public Long getAnonymousSec() {
    return (Long) getPropertyImpl(BsiUcProcess_.anonymousSec);
  }

  @Override
  public void setAnonymousSec(Long anonymousSec) {
    setPropertyImpl(BsiUcProcess_.anonymousSec, anonymousSec);
  }

  /**
   * Only makes the path ucProcessLanguages (the process's texts per language, BsiUcProcessLanguage) usable in queries.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PROCESS_UID", referencedColumnName = "PROCESS_UID", insertable = false, updatable = false)
  private List<BsiUcProcessLanguage> getUcProcessLanguages() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setUcProcessLanguages(List<BsiUcProcessLanguage> ucProcessLanguages) {
  }
}
