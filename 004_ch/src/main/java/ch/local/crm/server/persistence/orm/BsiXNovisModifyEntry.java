/*
 * Persists entries with a customer number, an entry number, a URL, a user name, an optional type
 * text and a creation time, each keyed from a database sequence. Getters and setters keep values
 * in named slots of the Scout base class through getPropertyImpl and setPropertyImpl, and the
 * getter annotations map those slots to columns. The slot names match the constants of the
 * companion property-name interface, which queries rely on. The constructor sets the creation
 * time, so new entries satisfy the non-null EVT_CREATE column.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisModifyEntryKey;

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
 * The discriminator value 2000 matches the listing history entity, but the two live in separate
 * tables, so only DTYPE rows in BSI_X_NOVIS_MODIFY_ENTRY load as this class.
 */
@Table(name = "BSI_X_NOVIS_MODIFY_ENTRY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisModifyEntry extends AbstractPersistenceEntityWithSingleKey<LcmNovisModifyEntryKey> implements IBsiXNovisModifyEntry {

  private static final long serialVersionUID = 1L;

  /**
   * Stamps the creation time at construction; setEvtCreate can still replace it before saving.
   */
  public BsiXNovisModifyEntry() {
    setEvtCreate(new java.util.Date());
  }

  /**
   * Uses the same BSI_X_NOVIS_SEQ sequence and generator as the listing history entity, so keys
   * from both share one counter.
   */
  @Override
  @Id
  @Column(name = "MODIFY_ENTRY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value", value = "1"),
          @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisModifyEntryKey getKey() {
    return (LcmNovisModifyEntryKey) getPropertyImpl("key");

  }

  public void setKey(LcmNovisModifyEntryKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CUSTOMER_NO", length = 60, nullable = false)
  public String getCustomerNo() {
    return (String) getPropertyImpl("customerNo");

  }

  @Override
  public void setCustomerNo(String customerNo) {
    setPropertyImpl("customerNo", customerNo);
  }

  @Column(name = "ENTRY_NO", length = 60, nullable = false)
  @Override
  public String getEntryNo() {
    return (String) getPropertyImpl("entryNo");

  }

  public void setEntryNo(String entryNo) {
    setPropertyImpl("entryNo", entryNo);
  }

  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE", nullable = false)
  @Override
  public java.util.Date getEvtCreate() {
    return (java.util.Date) getPropertyImpl("evtCreate");

  }

  @Override
  public void setEvtCreate(java.util.Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * TYPE is the only nullable column of this entity, so null is a valid value here but not for the
   * other fields.
   */
  @Column(name = "TYPE", length = 60, nullable = true)
  @Override
  public String getType() {
    return (String) getPropertyImpl("type");

  }

  public void setType(String type) {
    setPropertyImpl("type", type);
  }

  /**
   * The URL column holds up to 4000 characters, much wider than the 60-character text columns.
   */
  @Column(name = "URL", length = 4000, nullable = false)
  @Override
  public String getUrl() {
    return (String) getPropertyImpl("url");

  }

  public void setUrl(String url) {
    setPropertyImpl("url", url);
  }

  @Column(name = "USERNAME", length = 60, nullable = false)
  @Override
  public String getUsername() {
    return (String) getPropertyImpl("username");

  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl("username", username);
  }
}
