/*
 * JPA entity for table BSI_X_UC_PRODUCT_TYPE that holds a price and a VAT value per product type
 * UID. Each property is read and written through getPropertyImpl and setPropertyImpl, keyed by the
 * names in BsiXUcProducttype_. The table uses single-table inheritance with an integer DTYPE
 * discriminator, and this class is stored as 2000. getBsiUc loads the code row that shares this
 * key, while the private joinUc accessors exist only to map the column join for queries.
 */
package ch.local.crm.server.product;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_PRODUCT_TYPE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcProducttype
    extends AbstractPersistenceEntityWithSingleKey<Uid>
    implements IBsiXUcProducttype {

  private static final long serialVersionUID = 1L;

  public BsiXUcProducttype() {
    super();
  }

  /**
   * PRODUCT_TYPE_UID is both the key and the join column to BsiUc's UC_UID, so changing the key
   * also changes which BsiUc getBsiUc loads.
   */
  @Override
  @Id
  @Type(type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiXUcProducttype_.key);
  }

  public void setKey(Uid key) {
    setPropertyImpl(BsiXUcProducttype_.key, key);
  }

  @Override
  @Column(name = "PRICE")
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl(BsiXUcProducttype_.price);
  }

  public void setPrice(BigDecimal price) {
    setPropertyImpl(BsiXUcProducttype_.price, price);
  }

  @Override
  @Column(name = "VAT")
  public BigDecimal getVat() {
    return (BigDecimal) getPropertyImpl(BsiXUcProducttype_.vat);
  }

  public void setVat(BigDecimal vat) {
    setPropertyImpl(BsiXUcProducttype_.vat, vat);
  }

  /**
   * Transient keeps JPA from mapping this lookup as a column.
   */
  @Transient
  public BsiUc getBsiUc() {
    // A null key returns null instead of calling JPA.get with no id.
    if (getKey() == null) {
      return null;
    }
    // Loads the BsiUc whose id equals this product type's key; each call runs a fresh JPA.get.
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Join mapping only; the accessors carry no value.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PRODUCT_TYPE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiUc getJoinUc() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc bsiUc) {
  }
}
