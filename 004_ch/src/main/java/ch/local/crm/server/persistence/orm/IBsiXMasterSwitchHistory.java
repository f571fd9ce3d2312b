/*
 * Maps a writable history table that records a master switch between join records. Each row is
 * keyed by switch time and external join number. It keeps the old and new join number with their
 * types, the old master external join number, two master flags, the user, a logging type and
 * notes. The finder named find queries by evtSwitch and extJoinKey, the same two values that form
 * the key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@javax.persistence.Table(name = "BSI_X_MASTER_SWITCH_HISTORY")
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(@org.eclipse.scout.rt.persistence.annotation.MetaFinder(name = "find", propertyNames = {"evtSwitch", "extJoinKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXMasterSwitchHistory extends IPersistenceEntity<LcmMasterSwitchHistoryKey> {
  // The composite key spans EVT_SWITCH and EXT_JOIN_NR in that order, and the key object is the
  // only writer of these two columns.
  @Id
  @Columns(columns = {@Column(name = "EVT_SWITCH", nullable = false), @Column(name = "EXT_JOIN_NR", nullable = false, precision = 9, scale = 0)})
  LcmMasterSwitchHistoryKey getCompositeKey();
  void setCompositeKey(LcmMasterSwitchHistoryKey compositeKey);

  // Read-only copy of a key column. insertable and updatable are false, so the column is not
  // written twice on insert. There is no setter, and the value comes from the composite key.
  @Column(name = "EVT_SWITCH", nullable = false, insertable = false, updatable = false)
  Date getEvtSwitch();

  // Read-only copy of EXT_JOIN_NR, and a primitive long is enough because the column is non-null.
  @Column(name = "EXT_JOIN_NR", nullable = false, insertable = false, updatable = false)
  long getExtJoinKey();

  // The join numbers in this table are non-null, so they use primitive long, and none of them can
  // be left null.
  @Column(name = "OLD_JOIN_NR", nullable = false)
  long getOldJoinNr();
  void setOldJoinNr(long value);

  @Column(name = "OLD_JOIN_TYPE_UID", nullable = false)
  Uid getOldJoinTypeId();
  void setOldJoinTypeId(Uid value);

  @Column(name = "NEW_JOIN_NR", nullable = false)
  long getNewJoinNr();
  void setNewJoinNr(long value);

  @Column(name = "NEW_JOIN_TYPE_UID", nullable = false)
  Uid getNewJoinTypeId();
  void setNewJoinTypeId(Uid value);

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();
  void setUserKey(UserKey value);

  // The logging type is converted by its own named Hibernate type, unlike the old and new join
  // type Uids, which have no @Type.
  @Type(type = "Uid_113374")
  @Column(name = "LOGGING_TYPE_UID", nullable = false)
  Uid getLoggingTypeUid();
  void setLoggingTypeUid(Uid value);

  @Column(name = "NOTES", length = 4000)
  String getNotes();
  void setNotes(String value);

  @Column(name = "OLD_MASTER_EXT_JOIN_NR", nullable = false)
  long getOldMasterExtJoinNr();
  void setOldMasterExtJoinNr(long value);

  // IS_MASTER and NEW_IS_MASTER are both non-null flags and are stored side by side for each
  // switch.
  @Column(name = "IS_MASTER", nullable = false)
  boolean isIsMaster();
  void setIsMaster(boolean value);

  @Column(name = "NEW_IS_MASTER", nullable = false)
  boolean isNewIsMaster();
  void setNewIsMaster(boolean value);
}
