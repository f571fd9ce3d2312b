/*
 * Maps the history table BSI_X_CASE_STEP_HISTORY, with one row per case step and change time. Each
 * row records the user who made the change and the responsible user and team. The key is the pair
 * of step number and change timestamp. That pair is also exposed as read-only properties, so the
 * finder named find can query by both. Rows carry DTYPE 2000 under single-table inheritance.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.process.pcase.LcmCaseStepHistoryKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Entity for table BSI_X_CASE_STEP_HISTORY
 */

@Table(name="BSI_X_CASE_STEP_HISTORY") 
@MetaFinders(value={
  @MetaFinder(name="find", propertyNames={"caseStepKey", "evtChange"})
}) 
@Inheritance(strategy=InheritanceType.SINGLE_TABLE) 
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER) 
@DiscriminatorValue("2000") 
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiXCaseStepHistory extends IPersistenceEntity<LcmCaseStepHistoryKey> {
  // The columns follow the order step, then time. Because the timestamp is part of the key, two
  // changes of the same step recorded at the same instant would share one key.
  @Columns(columns={@Column(name="CASE_STEP_NR", nullable=false), @Column(name="EVT_CHANGE", nullable=false)}) 
  @Id 
  LcmCaseStepHistoryKey getCompositeKey();
  
  void setCompositeKey(LcmCaseStepHistoryKey key);
  
  // Read-only, like the timestamp below, and neither has a setter. Both change only through
  // setCompositeKey.
  @Column(name="CASE_STEP_NR", nullable=false, insertable=false, updatable=false) 
  CaseStepKey getCaseStepKey();
  
  // TIMESTAMP keeps the time of day, so two changes on the same day get distinct keys as long as
  // their times differ.
  @Column(name="EVT_CHANGE", nullable=false, insertable=false, updatable=false) 
  @Temporal(TemporalType.TIMESTAMP) 
  Date getEvtChange();
  
  @Column(name="USER_NR", nullable=false) 
  UserKey getUserKey();
  
  void setUserKey(UserKey key);
  
  @Column(name="RESPONSIBLE_USER_NR", nullable=false) 
  UserKey getResponsibleUserKey();
  
  void setResponsibleUserKey(UserKey key);
  
  // The column name ends in NR, but it holds a Uid mapped with the same Hibernate type as the
  // reject-to-team column of the case extension.
  @Column(name="RESPONSIBLE_TEAM_NR", nullable=false) 
  @Type(type="Uid_109730") 
  Uid getResponsibleTeamUid();
  
  void setResponsibleTeamUid(Uid uid);
}
