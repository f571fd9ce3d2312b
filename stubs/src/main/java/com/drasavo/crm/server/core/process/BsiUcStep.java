// Stand-in for the host platform's BsiUcStep entity: the settings of a process step (a code of the process code type): visibility, planned time, responsibility and buttons.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_STEP")
@Entity
public class BsiUcStep extends AbstractPersistenceEntityWithSingleKey<Uid> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "IS_VISIBLE_IN_STEP_LIST")
  public boolean isVisibleInStepList() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("visibleInStepList"));
  }

  public void setVisibleInStepList(boolean visibleInStepList) {
    setPropertyImpl("visibleInStepList", visibleInStepList);
  }

  @Type(type = "Uid_0")
  @Column(name = "PLANNED_UNIT_UID")
  public Uid getPlannedUnitUid() {
    return (Uid) getPropertyImpl("plannedUnitUid");
  }

  public void setPlannedUnitUid(Uid plannedUnitUid) {
    setPropertyImpl("plannedUnitUid", plannedUnitUid);
  }

  @Column(name = "PLANNED_SEC")
  public Long getPlannedSec() {
    return (Long) getPropertyImpl("plannedSec");
  }

  public void setPlannedSec(Long plannedSec) {
    setPropertyImpl("plannedSec", plannedSec);
  }

  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_UID")
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_ADVISOR_UID")
  public Uid getResponsibleAdvisorUid() {
    return (Uid) getPropertyImpl("responsibleAdvisorUid");
  }

  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    setPropertyImpl("responsibleAdvisorUid", responsibleAdvisorUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_TEAM_UID")
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Type(type = "Uid_0")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID")
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Column(name = "IS_HIDE_BACK_BUTTON")
  public boolean isHideBackButton() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("hideBackButton"));
  }

  public void setHideBackButton(boolean hideBackButton) {
    setPropertyImpl("hideBackButton", hideBackButton);
  }

  @Column(name = "IS_HIDE_NEXT_BUTTON")
  public boolean isHideNextButton() {
    return BooleanUtility.nvl((Boolean) getPropertyImpl("hideNextButton"));
  }

  public void setHideNextButton(boolean hideNextButton) {
    setPropertyImpl("hideNextButton", hideNextButton);
  }

  /**
   * Only makes the path ucStepLanguages (the step's texts per language, BsiUcStepLanguage) usable in queries.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "STEP_UID", referencedColumnName = "STEP_UID", insertable = false, updatable = false)
  private List<BsiUcStepLanguage> getUcStepLanguages() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setUcStepLanguages(List<BsiUcStepLanguage> ucStepLanguages) {
  }
}
