/*
 * Persists one history record per action taken on a listing, keyed from a database sequence, and
 * links each record to the listing, the action, an optional user and the connection address it
 * came from. Every getter and setter reads or writes a named slot through getPropertyImpl and
 * setPropertyImpl from the Scout base class, and the JPA and Hibernate annotations on the getters
 * map those slots to columns. The slot names are the same strings that the companion property-name
 * interface publishes for queries. The constructor stamps the action time, so a record can be
 * saved without setting it first.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.novis.LcmNovisListingActionHistoryKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator means only rows whose DTYPE is 2000
 * load as this class; a subclass would need its own discriminator value in the same table.
 */
@Table(name = "BSI_X_NOVIS_LISTING_HISTORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisListingActionHistory extends AbstractPersistenceEntityWithSingleKey<LcmNovisListingActionHistoryKey> implements IBsiXNovisListingActionHistory {

  private static final long serialVersionUID = 1L;

  /**
   * Sets EVT_ACTION to the creation time at once because the column is not nullable; a caller who
   * wants a different time must call setEvtAction before the entity is saved.
   */
  public BsiXNovisListingActionHistory() {
    setEvtAction(new java.util.Date());
  }

  /**
   * Keys come from BSI_X_NOVIS_SEQ through the custom generator, one step per insert; the
   * modify-entry entity draws from the same sequence, so numbers are unique across both tables but
   * show gaps in each.
   */
  @Override
  @Id
  @Column(name = "NOVIS_LISTING_A_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value", value = "1"),
          @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisListingActionHistoryKey getKey() {
    // The slot name "key" must stay equal to the key constant in the property-name interface, or
    // queries built from that constant will no longer match this property.
    return (LcmNovisListingActionHistoryKey) getPropertyImpl("key");

  }

  @Override
  public void setKey(LcmNovisListingActionHistoryKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * One key object spans two columns: its typeId part goes to ACTION_TYPE_ID and its key0 part to
   * ACTION_NR, which lets the action point at rows of different domain types; queries reach the
   * parts as actionKey.typeId and actionKey.key0.
   */
  @Override
  @Columns(columns = {
          @Column(name = "ACTION_TYPE_ID", nullable = false),
          @Column(name = "ACTION_NR", nullable = false) })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getActionKey() {
    return (IDomainRootKey) getPropertyImpl("actionKey");

  }

  @Override
  public void setActionKey(IDomainRootKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Override
  @Type(type = "Uid_109360")
  @Column(name = "AD_STAR_UID")
  public Uid getAdBanUid() {
    return (Uid) getPropertyImpl("adBanUid");

  }

  @Override
  public void setAdBanUid(Uid adBanUid) {
    setPropertyImpl("adBanUid", adBanUid);
  }

  @Override
  @Column(name = "CONNECTION_ADDRESS", length = 250, nullable = false)
  public String getConnectionAddress() {
    return (String) getPropertyImpl("connectionAddress");

  }

  @Override
  public void setConnectionAddress(String connectionAddress) {
    setPropertyImpl("connectionAddress", connectionAddress);
  }

  /**
   * The default metadata gives the database sysdate and Java a new Date, matching what the
   * constructor already sets for new instances.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_ACTION", nullable = false)
  @Override
  public java.util.Date getEvtAction() {
    return (java.util.Date) getPropertyImpl("evtAction");

  }

  @Override
  public void setEvtAction(java.util.Date evtAction) {
    setPropertyImpl("evtAction", evtAction);
  }

  @Override
  @Type(type = "Uid_109347")
  @Column(name = "LISTTYPE_UID")
  public Uid getListTypeUid() {
    return (Uid) getPropertyImpl("listTypeUid");

  }

  @Override
  public void setListTypeUid(Uid listTypeUid) {
    setPropertyImpl("listTypeUid", listTypeUid);
  }

  @Override
  @Column(name = "LISTING_NR", nullable = false)
  public LcmListingKey getListingKey() {
    return (LcmListingKey) getPropertyImpl("listingKey");

  }

  @Override
  public void setListingKey(LcmListingKey listingKey) {
    setPropertyImpl("listingKey", listingKey);
  }

  @Override
  @Column(name = "USER_NR")
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");

  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @Column(name = "USERNAME", length = 60)
  public String getUsername() {
    return (String) getPropertyImpl("username");

  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl("username", username);
  }
}
