/*
 * Maps one row of BSI_X_NOVIS_AD_STAR_ACTION to a JPA entity storing its values in the base
 * class's property store by property name. It records a username, a display name, a connection
 * address and a join number together with a boolean flag. The key comes from the shared
 * BSI_X_NOVIS_SEQ sequence, and the constructor stamps the creation time.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisAdStarActionKey;

import java.util.Date;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Same DTYPE scheme and value 2000 as the action-status entity, but in its own table.
 */
@Table(name = "BSI_X_NOVIS_AD_STAR_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisAdStarAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisAdStarActionKey> implements IBsiXNovisAdStarAction {

  private static final long serialVersionUID = 1L;

  /**
   * Sets EVT_CREATE at construction, so the NOT NULL timestamp is filled before any insert.
   */
  public BsiXNovisAdStarAction() {
    setEvtCreate(new Date());
  }

  /**
   * Shares BSI_X_NOVIS_SEQ with the other entities here, so keys are unique across their tables.
   */
  @Override
  @Id
  @Column(name = "AD_STAR_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisAdStarActionKey getKey() {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisAdStarActionKey value) {
    setPropertyImpl("key", value);
  }

  /**
   * The column is NOT NULL, but the store may hold nothing for a new entity.
   */
  @Override
  @Column(name = "AD_STAR_VALUE", nullable = false)
  public boolean isAdStarSet() {
    // The store holds a Boolean object, which may be null.
    Boolean adStarSet = getPropertyImpl("adStarSet");
    // Unboxing null would throw, so an unset flag reads as false. For example, a freshly built
    // entity with no setAdStarSet call returns false.
    return adStarSet!=null ? adStarSet.booleanValue() : false;
  }

  @Override
  public void setAdStarSet(boolean value) {
    // The primitive is boxed into the store, so a set value is never null.
    setPropertyImpl("adStarSet", value);
  }

  /**
   * Required, up to 250 characters, the same width as DISPLAY_NAME.
   */
  @Override
  @Column(name = "CONNECTION_ADDRESS", nullable = false, length = 250)
  public String getConnectionAddress() {
    return getPropertyImpl("connectionAddress");
  }

  @Override
  public void setConnectionAddress(String value) {
    setPropertyImpl("connectionAddress", value);
  }

  @Override
  @Column(name = "DISPLAY_NAME", nullable = false, length = 250)
  public String getDisplayName() {
    return getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String value) {
    setPropertyImpl("displayName", value);
  }

  @Override
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  public Date getEvtCreate() {
    return getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date value) {
    setPropertyImpl("evtCreate", value);
  }

  /**
   * Required string of up to 60 characters. The contact-action entity has the same JOIN_NO column.
   */
  @Override
  @Column(name = "JOIN_NO", nullable = false, length = 60)
  public String getJoinNo() {
    return getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String value) {
    setPropertyImpl("joinNo", value);
  }

  @Override
  @Column(name = "USERNAME", nullable = false, length = 60)
  public String getUsername() {
    return getPropertyImpl("username");
  }

  @Override
  public void setUsername(String value) {
    setPropertyImpl("username", value);
  }
}
