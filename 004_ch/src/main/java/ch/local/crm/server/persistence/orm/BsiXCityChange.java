/*
 * Maps one row of BSI_X_CITY_CHANGE as a JPA entity that records a change to a city item: the
 * changing user, a CHANGE_UID code, a time, a structure sales code, a version number and optional
 * serialized form data. Every getter and setter reads or writes a named slot through
 * getPropertyImpl/setPropertyImpl, keyed by the BsiXCityChange_ constants, so slot names and
 * constants must stay in step. The person, user and city of a row are loaded on demand through
 * JPA.get by key. The private join methods only describe those same columns to the ORM.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.LcmCityChangeKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance: every subclass shares BSI_X_CITY_CHANGE and is told apart by the
 * integer DTYPE column, in which this class writes 2000. The index lists ITEM_NR, CHANGE_UID and
 * EVT_CHANGE in that order, so a query filtering on the item first can use it.
 */
@Table(name = "BSI_X_CITY_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_CITY_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCityChange extends AbstractPersistenceEntityWithSingleKey<LcmCityChangeKey> implements IBsiXCityChange {

  // Keys come from the database sequence BSI_SEQ through the generator class named in strategy,
  // with initial_value 1000000000 and increment_size 1.
  @Override
  @Id
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name",     value = "BSI_SEQ"),
          @Parameter(name = "initial_value",     value = "1000000000"),
          @Parameter(name = "increment_size",    value = "1")
      }
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "CITY_CHANGE_NR", nullable = false)
  public LcmCityChangeKey getKey() {
    return (LcmCityChangeKey) getPropertyImpl(BsiXCityChange_.key);
  }

  @Override
  public void setKey(LcmCityChangeKey _key) {
    setPropertyImpl(BsiXCityChange_.key, _key);
  }

  // The Uid is read and written through the Hibernate custom type named in @Type, so renaming that
  // type changes how the column is mapped.
  @Override
  @org.hibernate.annotations.Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl(BsiXCityChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid _changeUid) {
    setPropertyImpl(BsiXCityChange_.changeUid, _changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl(BsiXCityChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey _changeUserKey) {
    setPropertyImpl(BsiXCityChange_.changeUserKey, _changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // An unset slot comes back as null, so a new entity whose setCompleteFormdata was never called
    // reports false instead of failing on unboxing.
    Boolean b = (Boolean) getPropertyImpl(BsiXCityChange_.completeFormdata);
    return b != null ? b : false;
  }

  @Override
  public void setCompleteFormdata(boolean _completeFormdata) {
    setPropertyImpl(BsiXCityChange_.completeFormdata, _completeFormdata);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl(BsiXCityChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date _evtChange) {
    setPropertyImpl(BsiXCityChange_.evtChange, _evtChange);
  }

  // Nullable LOB marked for lazy fetch, so the serialized bytes need not be read with the rest of
  // the row.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2_000_000_000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl(BsiXCityChange_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] _formdataSer) {
    setPropertyImpl(BsiXCityChange_.formdataSer, _formdataSer);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public CityKey getItemKey() {
    return (CityKey) getPropertyImpl(BsiXCityChange_.itemKey);
  }

  @Override
  public void setItemKey(CityKey _cityKey) {
    setPropertyImpl(BsiXCityChange_.itemKey, _cityKey);
  }

  @Override
  @org.hibernate.annotations.Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  public Uid getStructureSalesUid() {
    return (Uid) getPropertyImpl(BsiXCityChange_.structureSalesUid);
  }

  @Override
  public void setStructureSalesUid(Uid _structureSalesUid) {
    setPropertyImpl(BsiXCityChange_.structureSalesUid, _structureSalesUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Same null default as isCompleteFormdata: an unset version reads as 0.
    Long l = (Long) getPropertyImpl(BsiXCityChange_.versionId);
    return l != null ? l : 0L;
  }

  @Override
  public void setVersionId(long _versionId) {
    setPropertyImpl(BsiXCityChange_.versionId, _versionId);
  }

  // Not mapped. It converts the change user key with toPersonKey and loads that person, returning
  // null when no user key is set rather than looking up a null key.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  private static final long serialVersionUID = 1L;

  // Read-only join from CHANGE_USER_NR to PERSON_NR: insertable and updatable are false, so only
  // changeUserKey writes the column. The getter returns null and the setter ignores its argument,
  // so the join exists only as mapping metadata named joinChangePerson.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(insertable = false, updatable = false, name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR")
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  /**
   * Entity BsiUser
   */
  @Transient
  public BsiUser getBsiChangeUser() {
    // Loads the user directly by the change user key, without the person-key conversion; null when
    // the key is unset.
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Joins the same CHANGE_USER_NR column to USER_NR, also read-only, so one column backs both the
  // person join and the user join.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(insertable = false, updatable = false, name = "CHANGE_USER_NR", referencedColumnName = "USER_NR")
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  /**
   * Entity BsiXCity
   */
  @Override
  @Transient
  public BsiXCity getBsiItem() {
    // Loads the city by the ITEM_NR key; null when no item key is set.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiXCity.class, getItemKey());
  }

  // Read-only join from ITEM_NR to CITY_NR; like the other join methods, it is mapping metadata
  // only.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(insertable = false, updatable = false, name = "ITEM_NR", referencedColumnName = "CITY_NR")
  private BsiXCity getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiXCity joinItem) {
  }
}
