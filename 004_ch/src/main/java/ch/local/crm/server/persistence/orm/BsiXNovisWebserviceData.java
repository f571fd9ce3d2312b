/*
 * Maps one row of BSI_X_NOVIS_WS_DATA under an LcmSambaCallKey. The row holds a customer number, a
 * numeric type, a username and a text value of up to 4000 characters. Values live in the inherited
 * property store under the names from BsiXNovisWebserviceData_. JPA reads and writes them through
 * the accessors because @Id is on a getter.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmSambaCallKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_X_NOVIS_WS_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisWebserviceData extends AbstractPersistenceEntityWithSingleKey<LcmSambaCallKey> implements IBsiXNovisWebserviceData {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "SAMBA_CALL_NR", nullable = false)
  public LcmSambaCallKey getKey() {
    return (LcmSambaCallKey) getPropertyImpl(BsiXNovisWebserviceData_.key);
  }

  @Override
  public void setKey(LcmSambaCallKey key) {
    setPropertyImpl(BsiXNovisWebserviceData_.key, key);
  }

  @Override
  @Column(name = "CUSTOMER_NO", length = 60, nullable = false)
  public String getCustomerNo() {
    return (String) getPropertyImpl(BsiXNovisWebserviceData_.customerNo);
  }

  public void setCustomerNo(String customerNo) {
    setPropertyImpl(BsiXNovisWebserviceData_.customerNo, customerNo);
  }

  /**
   * NOVIS_TYPE is the only column not declared NOT NULL, so a row may hold no type. The class has
   * no constructor, so no property is filled in by default.
   */
  @Override
  @Column(name = "NOVIS_TYPE")
  public Long getNovisType() {
    return (Long) getPropertyImpl(BsiXNovisWebserviceData_.novisType);
  }

  public void setNovisType(Long novisType) {
    setPropertyImpl(BsiXNovisWebserviceData_.novisType, novisType);
  }

  @Override
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername() {
    return (String) getPropertyImpl(BsiXNovisWebserviceData_.username);
  }

  public void setUsername(String username) {
    setPropertyImpl(BsiXNovisWebserviceData_.username, username);
  }

  @Override
  @Column(name = "VALUE", length = 4000, nullable = false)
  public String getValue() {
    return (String) getPropertyImpl(BsiXNovisWebserviceData_.value);
  }

  public void setValue(String value) {
    setPropertyImpl(BsiXNovisWebserviceData_.value, value);
  }

}
