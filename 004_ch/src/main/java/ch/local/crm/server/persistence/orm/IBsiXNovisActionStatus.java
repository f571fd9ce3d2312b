/*
 * Maps a writable table of status entries for list-type actions. Each row points at an action
 * through ACTION_NR and records the external order and action numbers, a status key, an optional
 * error key and type text, and the time the status was set. Keys come from their own sequence, and
 * an index on NOVIS_TYPE supports lookups by that column. joinListType reaches the list-type
 * action whose LISTTYPE_ACTION_NR equals ACTION_NR.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisActionStatusKey;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_NOVIS_ACTION_STATUS")
@MetaJoins(manyToOne = @MetaManyToOne(
    fromColumn = "ACTION_NR",
    toEntity = IBsiXNovisListTypeAction.class,
    toColumn = "LISTTYPE_ACTION_NR",
    property = "joinListType"
))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@DatabaseIndexes(indexes = @DatabaseIndex(
    name = "BSI_X_NOVIS_ACTION_STATUSIDX1",
    columnNames = {"NOVIS_TYPE"}
))
public interface IBsiXNovisActionStatus extends IPersistenceEntity<LcmNovisActionStatusKey> {
  // Keys come from sequence BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1, so they are counted
  // apart from the BSI_SEQ keys of the listing entities.
  @Column(name = "ACTION_STATUS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmNovisActionStatusKey getKey();
  void setKey(LcmNovisActionStatusKey key);

  // ACTION_NR holds a list-type action key and is the column joinListType uses to reach that
  // action.
  @Column(name = "ACTION_NR", nullable = false)
  LcmNovisListTypeActionKey getActionNr();
  void setActionNr(LcmNovisListTypeActionKey actionNr);

  // The wrapper Long allows null, but the column is declared non-nullable, so callers must set a
  // value before the row is saved. EXT_ACTION_NR below works the same way.
  @Column(name = "EXT_ORDER_NR", nullable = false)
  Long getExtOrderNumber();
  void setExtOrderNumber(Long extOrderNumber);

  @Column(name = "EXT_ACTION_NR", nullable = false)
  Long getExtActionNr();
  void setExtActionNr(Long extActionNr);

  // STATUS_KEY is required text of up to 60 characters.
  @Column(name = "STATUS_KEY", length = 60, nullable = false)
  String getStatusKey();
  void setStatusKey(String statusKey);

  // The default is the current time both in SQL, through sysdate, and in Java, through new
  // java.util.Date(). TIMESTAMP keeps the time of day, unlike the DATE-only columns of the listing
  // entity.
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_STATUS", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStatus();
  void setEvtStatus(Date value);

  // ERROR_KEY may be left null, and like NOVIS_TYPE it is limited to 60 characters.
  @Column(name = "ERROR_KEY", length = 60)
  String getErrorKey();
  void setErrorKey(String errorKey);

  @Column(name = "NOVIS_TYPE", length = 60)
  String getNovisType();
  void setNovisType(String value);
}
