/*
 * Maps an alternative name for a house number in table BSI_X_HOUSENUMBER_ALTERNATIVE, linked to
 * its house number through HOUSENUMBER_NR. Properties are kept in the inherited name-keyed store,
 * read with getPropertyImpl and written with setPropertyImpl under matching names.
 * getBsiHousenumber loads the referenced BsiXHousenumber on demand. getJoinHousenumber only
 * declares the association for the mapping and never returns an entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
import ch.local.crm.shared.address.LcmHousenumberKey;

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
 * The indexes support finding all alternatives of one house number and searching by alternative
 * name. Rows of this class carry DTYPE 2000.
 */
@Table(name = "BSI_X_HOUSENUMBER_ALTERNATIVE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = "HOUSENUMBER_NR", name = "BSI_X_HOUSENUMBER_ALTX1"),
    @DatabaseIndex(columnNames = "ALTERNATIVE_NAME", name = "BSI_X_HOUSENUMBER_ALTX2")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXHousenumberAlternative extends AbstractPersistenceEntityWithSingleKey<LcmHousenumberAlternativeKey> implements IBsiXHousenumberAlternative {

  private static final long serialVersionUID = 1L;

  // Uses the same generator setup as the house number key: the shared sequence BSI_SEQ, starting
  // at 100000 with a step of 1.
  @Override
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR", nullable = false)
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1")
  })
  public LcmHousenumberAlternativeKey getKey() {
    return (LcmHousenumberAlternativeKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmHousenumberAlternativeKey key) {
    setPropertyImpl("key", key);
  }

  // Limited to 60 characters, the same length as the HOUSE_NO column of the house number table.
  @Override
  @Column(name = "ALTERNATIVE_NAME", length = 60)
  public String getAlternativeName() {
    return (String) getPropertyImpl("alternativeName");
  }

  @Override
  public void setAlternativeName(String alternativeName) {
    setPropertyImpl("alternativeName", alternativeName);
  }

  @Override
  @Column(name = "HOUSENUMBER_ALTERNATIVE_HASH")
  public Long getHousenumberAlternativeHash() {
    return (Long) getPropertyImpl("housenumberAlternativeHash");
  }

  @Override
  public void setHousenumberAlternativeHash(Long housenumberAlternativeHash) {
    setPropertyImpl("housenumberAlternativeHash", housenumberAlternativeHash);
  }

  // A required column. This property is the only writer of HOUSENUMBER_NR, because the join
  // mapping below is neither insertable nor updatable.
  @Override
  @Column(name = "HOUSENUMBER_NR", nullable = false)
  public LcmHousenumberKey getHousenumberKey() {
    return (LcmHousenumberKey) getPropertyImpl("housenumberKey");
  }

  @Override
  public void setHousenumberKey(LcmHousenumberKey housenumberKey) {
    setPropertyImpl("housenumberKey", housenumberKey);
  }

  // Returns null when no house number key is set; otherwise it returns the entity that JPA.get
  // finds for that key. It is transient, so it maps to no column.
  @Transient
  public BsiXHousenumber getBsiHousenumber() {
    if (getHousenumberKey() == null) {
      return null;
    }
    return JPA.get(BsiXHousenumber.class, getHousenumberKey());
  }

  // A mapping-only many-to-one over HOUSENUMBER_NR that references the house number's key column.
  // The getter always yields null and the setter discards its argument.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "HOUSENUMBER_NR", insertable = false, updatable = false, referencedColumnName = "HOUSENUMBER_NR")
  private BsiXHousenumber getJoinHousenumber() {
    return null;
  }

  private void setJoinHousenumber(BsiXHousenumber joinHousenumber) {
    // nop
  }
}
