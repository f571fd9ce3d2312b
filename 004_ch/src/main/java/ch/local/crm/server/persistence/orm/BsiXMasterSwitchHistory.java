/*
 * Maps one row of BSI_X_MASTER_SWITCH_HISTORY as a JPA entity whose identity is a composite key of
 * switch time and external join number. Each value lives in the base class's property map under a
 * string name, read with getPropertyImpl and written with setPropertyImpl. Those names match the
 * constants in BsiXMasterSwitchHistory_. The switch time and join number are exposed twice, as the
 * key and as read-only columns derived from it, so they change only through setCompositeKey. The
 * static find method filters on those two values and returns an empty list without querying unless
 * at least one filter is given.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator, and rows of this class carry 2000
 * in that column. The MetaFinder declares the find method with its two filter properties, in the
 * order of find's parameters.
 */
@Table(name = "BSI_X_MASTER_SWITCH_HISTORY")
@MetaFinders({
  @MetaFinder(
    name = "find",
    propertyNames = {
       "evtSwitch",
       "extJoinKey"
    }
  )
})
@Inheritance(
  strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
  name = "DTYPE",
  discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("2000")
@Entity
public class BsiXMasterSwitchHistory extends AbstractPersistenceEntityWithCompositeKey<LcmMasterSwitchHistoryKey> implements IBsiXMasterSwitchHistory {

  private static final long serialVersionUID = 1L;
  // The key spans EVT_SWITCH and EXT_JOIN_NR, and neither may be null. EXT_JOIN_NR is a number of
  // up to nine digits with no decimal places.
  @Override
  @Id
  @Columns(
    columns = {
       @Column(
        name = "EVT_SWITCH",
        nullable = false
      ),
       @Column(
        name = "EXT_JOIN_NR",
        nullable = false,
        precision = 9,
        scale = 0
      )
    }
  )
  public LcmMasterSwitchHistoryKey getCompositeKey() {
    return (LcmMasterSwitchHistoryKey)getPropertyImpl("compositeKey");
  }
  @Override
  public void setCompositeKey(LcmMasterSwitchHistoryKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }
  // The value is read from the composite key and is marked neither insertable nor updatable, so
  // the column is written only through the key mapping. The getter returns null while no key is
  // set.
  @Override
  @Column(
    name = "EVT_SWITCH",
    nullable = false,
    insertable = false,
    updatable = false
  )
  public java.util.Date getEvtSwitch() {
    return getCompositeKey()!=null?getCompositeKey().getEvtSwitch():null;
  }
  private void setEvtSwitch(java.util.Date evtSwitch) {
    //don't set anything because this virtual fields only read
  }

  @Override
  @Column(
    name = "EXT_JOIN_NR",
    nullable = false,
    insertable = false,
    updatable = false
  )
  public long getExtJoinKey() {
    // Returns 0 when no key is set, the same value that find treats as "no filter".
    return getCompositeKey()!=null?getCompositeKey().getExtJoinKey():0;
  }
  private void setExtJoinKey(long extJoinKey) {
    //don't set anything because this virtual fields only read
  }

  @Override
  @Column(
    name = "IS_MASTER",
    nullable = false
  )
  public boolean isIsMaster() {
    // The map holds a Boolean that stays null until it is set, so an unset flag reads as false
    // even though the column is non-null.
    Boolean val = (Boolean)getPropertyImpl("isMaster");
    return val!=null?val.booleanValue():false;
  }
  @Override
  public void setIsMaster(boolean isMaster) {
    setPropertyImpl("isMaster", isMaster);
  }

  @Override
  @Type(
    type = "Uid_113374"
  )
  @Column(
    name = "LOGGING_TYPE_UID",
    nullable = false
  )
  public Uid getLoggingTypeUid() {
    return (Uid)getPropertyImpl("loggingTypeUid");
  }
  @Override
  public void setLoggingTypeUid(Uid loggingTypeUid) {
    setPropertyImpl("loggingTypeUid", loggingTypeUid);
  }

  @Override
  @Column(
    name = "NEW_IS_MASTER",
    nullable = false
  )
  public boolean isNewIsMaster() {
    Boolean val = (Boolean)getPropertyImpl("newIsMaster");
    return val!=null?val.booleanValue():false;
  }
  @Override
  public void setNewIsMaster(boolean newIsMaster) {
    setPropertyImpl("newIsMaster", newIsMaster);
  }

  @Override
  @Column(
    name = "NEW_JOIN_NR",
    nullable = false
  )
  public long getNewJoinNr() {
    // An unset numeric property reads as 0 instead of failing on unboxing. The other long getters
    // use the same pattern.
    Long val = (Long)getPropertyImpl("newJoinNr");
    return val!=null?val.longValue():0;
  }
  @Override
  public void setNewJoinNr(long newJoinNr) {
    setPropertyImpl("newJoinNr", newJoinNr);
  }

  @Override
  @Column(
    name = "NEW_JOIN_TYPE_UID",
    nullable = false
  )
  public Uid getNewJoinTypeId() {
    return (Uid)getPropertyImpl("newJoinTypeId");
  }
  @Override
  public void setNewJoinTypeId(Uid newJoinTypeId) {
    setPropertyImpl("newJoinTypeId", newJoinTypeId);
  }

  @Override
  @Column(
    name = "NOTES",
    length = 4000
  )
  public String getNotes() {
    return (String)getPropertyImpl("notes");
  }
  @Override
  public void setNotes(String notes) {
    setPropertyImpl("notes", notes);
  }

  @Override
  @Column(
    name = "OLD_JOIN_NR",
    nullable = false
  )
  public long getOldJoinNr() {
    Long val = (Long)getPropertyImpl("oldJoinNr");
    return val!=null?val.longValue():0;
  }
  @Override
  public void setOldJoinNr(long oldJoinNr) {
    setPropertyImpl("oldJoinNr", oldJoinNr);
  }

  @Override
  @Column(
    name = "OLD_JOIN_TYPE_UID",
    nullable = false
  )
  public Uid getOldJoinTypeId() {
    return (Uid)getPropertyImpl("oldJoinTypeId");
  }
  @Override
  public void setOldJoinTypeId(Uid oldJoinTypeId) {
    setPropertyImpl("oldJoinTypeId", oldJoinTypeId);
  }

  @Override
  @Column(
    name = "OLD_MASTER_EXT_JOIN_NR",
    nullable = false
  )
  public long getOldMasterExtJoinNr() {
    Long val = (Long)getPropertyImpl("oldMasterExtJoinNr");
    return val!=null?val.longValue():0;
  }
  @Override
  public void setOldMasterExtJoinNr(long oldMasterExtJoinNr) {
    setPropertyImpl("oldMasterExtJoinNr", oldMasterExtJoinNr);
  }

  @Override
  @Column(
    name = "USER_NR",
    nullable = false
  )
  public UserKey getUserKey() {
    return (UserKey)getPropertyImpl("userKey");
  }
  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  // Both filters are optional. A null date skips the time condition, and a null or 0 key skips the
  // join-number condition.
  public static List<BsiXMasterSwitchHistory> find(java.util.Date evtSwitchFilter, Long extJoinKeyFilter) {
			CoreBinds c = new CoreBinds();
			IContribution contrib = QL.select(QL.col("*")).from("BsiXMasterSwitchHistory").toContribution();
			if (null != evtSwitchFilter) {
				contrib.where(QL.eq("evtSwitch", c.setDate(evtSwitchFilter)));
			}
			// Zero counts as absent, which matches what getExtJoinKey returns for an entity
			// without a key.
			if (null != extJoinKeyFilter && 0L != extJoinKeyFilter.longValue()) {
				contrib.where(QL.eq("extJoinKey", c.setLong(extJoinKeyFilter)));
			}
			// With no condition the method returns an empty list instead of reading the whole
			// table. For example, find(null, 0L) returns at once, while find(d, 42L) adds two
			// conditions.
			if(contrib.getWhereParts().isEmpty()) return Collections.emptyList();
			// The query is created from the contribution's text. Then c applies the values it
			// collected above before list() runs the query and returns the matching entities.
			return c.applyQueryParameters(JPA.createSQL92Query(BsiXMasterSwitchHistory.class, contrib.toString())).list();
		}

}
