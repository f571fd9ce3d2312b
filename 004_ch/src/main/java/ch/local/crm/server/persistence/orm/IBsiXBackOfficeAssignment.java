/*
 * Maps BSI_X_BACK_OFFICE_ASSIGNMENT, where each row ties a user to a case, communication, task,
 * action and customer. It also keeps serialized form data and the case steps that created and last
 * changed the row. The key is drawn from the BSI_SEQ sequence. Every mapped column except
 * EVT_CHANGED is declared not null, so an insert needs all of them set. The customer is stored as
 * a type and number pair and returned as one domain root key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.process.pcase.LcmBackOfficeAssignmentKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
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
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_BACK_OFFICE_ASSIGNMENT")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXBackOfficeAssignment extends IPersistenceEntity<LcmBackOfficeAssignmentKey> {

  /**
   * Uses the same BSI_SEQ sequence as the bank information entity, but with a different initial
   * value and step 1. The generator assigns the key on insert.
   */
  @Id
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "BACK_OFFICE_ASSIGNMENT_NR", nullable = false)
  LcmBackOfficeAssignmentKey getKey();
  void setKey(LcmBackOfficeAssignmentKey key);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();
  void setUserKey(UserKey userKey);
  
  @Column(name = "CASE_NR", nullable = false)
  CaseKey getCaseKey();
  void setCaseKey(CaseKey caseKey);
  
  @Column(name = "COMMUNICATION_NR", nullable = false)
  CommunicationKey getCommunicationKey();
  void setCommunicationKey(CommunicationKey communicationKey);
  
  @Column(name = "TASK_NR", nullable = false)
  TaskKey getTaskKey();
  void setTaskKey(TaskKey taskKey);
  
  /**
   * CUSTOMER_JOIN_TYPE_UID becomes typeId and CUSTOMER_JOIN_NR becomes key0, paired by position.
   * Both columns are required, and the key is rebuilt from the two of them together.
   */
  @Columns(columns = { 
      @Column(name = "CUSTOMER_JOIN_TYPE_UID", nullable = false),
      @Column(name = "CUSTOMER_JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getJoinKey();
  void setJoinKey(IDomainRootKey joinKey);
  
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();
  void setActionKey(ActionKey actionKey);
  
  /**
   * Mapped as a date without time of day, so two assignments created on the same day cannot be put
   * in order by this value.
   */
  @Column(name = "EVT_CREATED", nullable = false)
  @Temporal(TemporalType.DATE)
  Date getEvtCreated();
  void setEvtCreated(Date evtCreated);
  
  /**
   * Holds the form as serialized bytes in a large object column marked for lazy fetching, so
   * loading an assignment need not read the bytes along with it. The column is required, so a row
   * cannot be inserted without form data.
   */
  @Column(name = "FORM_DATA", nullable = false, length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  byte[] getFormData();
  void setFormData(byte[] formData);
  
  /**
   * Together with EVT_CHANGED and CHANGED_BY_CASE_STEP_NR this records the last change. Only the
   * date among the three may be empty, so the changing user must be set even when the row is first
   * written.
   */
  @Column(name = "CHANGED_BY_NR", nullable = false)
  UserKey getChangedByKey();
  void setChangedByKey(UserKey changedByKey);
  
  @Column(name = "EVT_CHANGED")
  @Temporal(TemporalType.DATE)
  Date getEvtChanged();
  void setEvtChanged(Date evtChanged);
  
  /**
   * Both case step references are required, so a changing step must already be set when a row is
   * first inserted.
   */
  @Column(name = "CREATED_BY_CASE_STEP_NR", nullable = false)
  CaseStepKey getCreatedByCaseStepKey();
  void setCreatedByCaseStepKey(CaseStepKey createdByCaseStepKey);
  
  @Column(name = "CHANGED_BY_CASE_STEP_NR", nullable = false)
  CaseStepKey getChangedByCaseStepKey();
  void setChangedByCaseStepKey(CaseStepKey changedByCaseStepKey);
}
