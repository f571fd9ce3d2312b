/*
 * Maps one house number row of table BSI_X_HOUSENUMBER: its generated key, the owning street key,
 * the house number text, the combined street-and-number text, coordinates, two hash values and a
 * flag. Each mapped property is stored and read by name through the inherited getPropertyImpl and
 * setPropertyImpl, so every getter casts whatever its setter stored under the same name. The
 * street is loaded on demand through getBsiStreet. A separate many-to-one mapping on STREET_NR
 * exists only for the persistence layer, and its getter always returns null.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The first index serves lookups by street plus house number, and the second serves lookups by the
 * combined street-and-number text. Rows of this class carry 2000 in the integer DTYPE column.
 */
@Table(name = "BSI_X_HOUSENUMBER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "STREET_NR, HOUSE_NO", name = "BSI_X_HOUSENUMBERX1"),
    @DatabaseIndex(columnNames = "STREET_HOUSE_NO", name = "BSI_X_HOUSENUMBERX2")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXHousenumber extends AbstractPersistenceEntityWithSingleKey<LcmHousenumberKey> implements IBsiXHousenumber {

  private static final long serialVersionUID = 1L;

  // Keys come from sequence BSI_SEQ through the configured generator, starting at 100000 with a
  // step of 1. The alternative-name entity names the same sequence, so both kinds of key are drawn
  // from one series.
  @Override
  @Column(name = "HOUSENUMBER_NR", nullable = false)
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1")
  })
  public LcmHousenumberKey getKey() {
    return (LcmHousenumberKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmHousenumberKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "COORD_HASH")
  public Long getCoordHash() {
    return (Long) getPropertyImpl("coordHash");
  }

  @Override
  public void setCoordHash(Long coordHash) {
    setPropertyImpl("coordHash", coordHash);
  }

  @Override
  @Column(name = "COORD_H")
  public Double getCoordH() {
    return (Double) getPropertyImpl("coordH");
  }

  @Override
  public void setCoordH(Double coordH) {
    setPropertyImpl("coordH", coordH);
  }

  @Override
  @Column(name = "COORD_X")
  public Double getCoordX() {
    return (Double) getPropertyImpl("coordX");
  }

  @Override
  public void setCoordX(Double coordX) {
    setPropertyImpl("coordX", coordX);
  }

  @Override
  @Column(name = "COORD_Y")
  public Double getCoordY() {
    return (Double) getPropertyImpl("coordY");
  }

  @Override
  public void setCoordY(Double coordY) {
    setPropertyImpl("coordY", coordY);
  }

  @Override
  @Column(name = "HOUSENUMBER_HASH")
  public Long getHousenumberHash() {
    return (Long) getPropertyImpl("housenumberHash");
  }

  @Override
  public void setHousenumberHash(Long housenumberHash) {
    setPropertyImpl("housenumberHash", housenumberHash);
  }

  @Override
  @Column(name = "HOUSE_NO", length = 60)
  public String getHousenumber() {
    return (String) getPropertyImpl("housenumber");
  }

  @Override
  public void setHousenumber(String housenumber) {
    setPropertyImpl("housenumber", housenumber);
  }

  @Override
  @Column(name = "OFFICAL", nullable = false, precision = 1)
  public boolean isOffical() {
    // A null stored value, as on an instance whose flag was never set, reads as false, so callers
    // always get a primitive.
    Boolean value = (Boolean) getPropertyImpl("offical");
    return (value != null ? value.booleanValue() : false);
  }

  @Override
  public void setOffical(boolean offical) {
    // The primitive is boxed to Boolean when stored, which the getter above unboxes.
    setPropertyImpl("offical", offical);
  }

  // STREET_NR is also the join column of getJoinStreet, but only this property writes it, because
  // that mapping is neither insertable nor updatable.
  @Override
  @Column(name = "STREET_NR", nullable = false)
  public LcmStreetKey getStreetKey() {
    return (LcmStreetKey) getPropertyImpl("streetKey");
  }

  @Override
  public void setStreetKey(LcmStreetKey streetKey) {
    setPropertyImpl("streetKey", streetKey);
  }

  @Override
  @Column(name = "STREET_HOUSE_NO", length = 250)
  public String getStreetWithHNr() {
    return (String) getPropertyImpl("streetWithHNr");
  }

  @Override
  public void setStreetWithHNr(String streetWithHNr) {
    setPropertyImpl("streetWithHNr", streetWithHNr);
  }

  // Returns null without a lookup when no street key is set; otherwise it loads the street for
  // that key through JPA.get. It is transient, so it adds no column.
  @Transient
  public BsiXStreet getBsiStreet() {
    if (getStreetKey() == null) {
      return null;
    }
    return JPA.get(BsiXStreet.class, getStreetKey());
  }

  // Declares the association to BsiXStreet over STREET_NR for the mapping only. The getter always
  // returns null and the setter ignores its argument, so Java code must use getBsiStreet to reach
  // the street.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "STREET_NR", insertable = false, updatable = false, referencedColumnName = "STREET_NR")
  private BsiXStreet getJoinStreet() {
    return null;
  }

  private void setJoinStreet(BsiXStreet joinStreet) {
    // nop
  }
}
