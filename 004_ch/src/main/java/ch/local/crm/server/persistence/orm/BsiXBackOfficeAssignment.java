/*
 * Maps a back-office assignment to the BSI_X_BACK_OFFICE_ASSIGNMENT table. It links a case, case
 * step, action, communication, task, user and a customer join key, and carries a serialized form
 * payload. The mapping annotations sit on the getters, so the persistence layer reads and writes
 * each value through its getter and setter. Every accessor pair stores its value in the inherited
 * property store under a string name, via getPropertyImpl and setPropertyImpl. Those names must
 * equal the constants in BsiXBackOfficeAssignment_ for queries built from them to address the same
 * properties.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.process.pcase.LcmBackOfficeAssignmentKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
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
import javax.persistence.Entity;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator. Rows written for this class carry
 * DTYPE 2000. Any other class mapped into this table needs a different value so rows can be told
 * apart on load.
 */
@Entity
@Table(name = "BSI_X_BACK_OFFICE_ASSIGNMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public class BsiXBackOfficeAssignment extends AbstractPersistenceEntityWithSingleKey<LcmBackOfficeAssignmentKey> implements IBsiXBackOfficeAssignment {

  private static final long serialVersionUID = 1L;

  /**
   * The key is assigned on insert by the named generator class, which reads from the database
   * sequence BSI_SEQ with the listed initial value and an increment of 1. Callers should not set
   * the key on a new row.
   */
  @Id
  @Column(name = "BACK_OFFICE_ASSIGNMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmBackOfficeAssignmentKey getKey() {
    // The cast succeeds only if setKey, or the persistence layer, stored a
    // LcmBackOfficeAssignmentKey under the same "key" name. A misspelt name in either method would
    // read a different slot.
    return (LcmBackOfficeAssignmentKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final LcmBackOfficeAssignmentKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_NR", nullable = false)
  @Override
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(final ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Column(name = "CASE_NR", nullable = false)
  @Override
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(final CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  @Column(name = "CHANGED_BY_CASE_STEP_NR", nullable = false)
  @Override
  public CaseStepKey getChangedByCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("changedByCaseStepKey");
  }

  @Override
  public void setChangedByCaseStepKey(final CaseStepKey changedByCaseStepKey) {
    setPropertyImpl("changedByCaseStepKey", changedByCaseStepKey);
  }

  @Column(name = "CHANGED_BY_NR", nullable = false)
  @Override
  public UserKey getChangedByKey() {
    return (UserKey) getPropertyImpl("changedByKey");
  }

  @Override
  public void setChangedByKey(final UserKey changedByKey) {
    setPropertyImpl("changedByKey", changedByKey);
  }

  @Column(name = "COMMUNICATION_NR", nullable = false)
  @Override
  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getPropertyImpl("communicationKey");
  }

  @Override
  public void setCommunicationKey(final CommunicationKey communicationKey) {
    setPropertyImpl("communicationKey", communicationKey);
  }

  @Column(name = "CREATED_BY_CASE_STEP_NR", nullable = false)
  @Override
  public CaseStepKey getCreatedByCaseStepKey() {
    return (CaseStepKey) getPropertyImpl("createdByCaseStepKey");
  }

  @Override
  public void setCreatedByCaseStepKey(final CaseStepKey createdByCaseStepKey) {
    setPropertyImpl("createdByCaseStepKey", createdByCaseStepKey);
  }

  /**
   * TemporalType.DATE keeps only the calendar date, so any time of day set here is lost on save.
   * Unlike evtCreated, this column may be null.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CHANGED")
  @Override
  public Date getEvtChanged() {
    return (Date) getPropertyImpl("evtChanged");
  }

  @Override
  public void setEvtChanged(final Date evtChanged) {
    setPropertyImpl("evtChanged", evtChanged);
  }

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATED", nullable = false)
  @Override
  public Date getEvtCreated() {
    return (Date) getPropertyImpl("evtCreated");
  }

  @Override
  public void setEvtCreated(final Date evtCreated) {
    setPropertyImpl("evtCreated", evtCreated);
  }

  /**
   * Stored as a large object that is fetched lazily, so the bytes are loaded only when the getter
   * is first used. The column is not nullable, so a row must be given a byte array before insert.
   */
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "FORM_DATA", nullable = false, length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getFormData() {
    return (byte[]) getPropertyImpl("formData");
  }

  @Override
  public void setFormData(final byte[] formData) {
    setPropertyImpl("formData", formData);
  }

  /**
   * The join key spans two columns. ColumnPropertyNames pairs them by position, so typeId goes to
   * CUSTOMER_JOIN_TYPE_UID and key0 to CUSTOMER_JOIN_NR. Reordering either list would swap the
   * values. These component names are the ones reached by the joinKey.typeId and joinKey.key0
   * query paths.
   */
  @Columns(columns = { @javax.persistence.Column(name = "CUSTOMER_JOIN_TYPE_UID", nullable = false), @Column(name = "CUSTOMER_JOIN_NR", nullable = false) })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getJoinKey() {
    return (IDomainRootKey) getPropertyImpl("joinKey");
  }

  @Override
  public void setJoinKey(final IDomainRootKey joinKey) {
    setPropertyImpl("joinKey", joinKey);
  }

  @Column(name = "TASK_NR", nullable = false)
  @Override
  public TaskKey getTaskKey() {
    return (TaskKey) getPropertyImpl("taskKey");
  }

  @Override
  public void setTaskKey(final TaskKey taskKey) {
    setPropertyImpl("taskKey", taskKey);
  }

  @Column(name = "USER_NR", nullable = false)
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(final UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }
}
