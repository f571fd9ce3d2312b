/*
 * Stores alternative names for a house number. Each row points to one house number through
 * HOUSENUMBER_NR and holds an alternative text and a nullable hash column. That column is neither
 * unique nor the key, so one house number can have many alternatives. The many-to-one join
 * joinHousenumber resolves the owning house number entity. Keys use the same sequence settings as
 * house numbers.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
import ch.local.crm.shared.address.LcmHousenumberKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * X1 indexes the owning house number, so all alternatives of one number can be found without a
 * full scan. X2 indexes the alternative text for lookups by name.
 */
@Table(name = "BSI_X_HOUSENUMBER_ALTERNATIVE")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_HOUSENUMBER_ALTX1", columnNames="HOUSENUMBER_NR"),
  @DatabaseIndex(name = "BSI_X_HOUSENUMBER_ALTX2", columnNames="ALTERNATIVE_NAME") 
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = {"HOUSENUMBER_NR"},
        toEntity = IBsiXHousenumber.class,
        toColumn = {"HOUSENUMBER_NR"},
        property = "joinHousenumber",
        requiresReverseJoin = false),
  })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
        jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXHousenumberAlternative extends IPersistenceEntity<LcmHousenumberAlternativeKey> {


  // The sequence name, start and step are the same as for the house number key. Both tables
  // therefore draw from one BSI_SEQ sequence, and each value is handed out once across them.
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @Id
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR", nullable = false)
  LcmHousenumberAlternativeKey getKey();
  void setKey(LcmHousenumberAlternativeKey key);

  // This required link is both a plain key property and the source of joinHousenumber. Setting it
  // is how an alternative is attached to a number.
  @Column(name = "HOUSENUMBER_NR", nullable = false)
  LcmHousenumberKey getHousenumberKey();
  void setHousenumberKey(LcmHousenumberKey housenumberKey);

  // The alternative name is nullable and up to 60 characters, the same limit HOUSE_NO has in the
  // house number table.
  @Column(name = "ALTERNATIVE_NAME", length = 60)
  String getAlternativeName();
  void setAlternativeName(String alternativeName);

  // The hash is stored as given and is not derived from ALTERNATIVE_NAME here. It matches the name
  // only if the caller updates both together.
  @Column(name="HOUSENUMBER_ALTERNATIVE_HASH")
  Long getHousenumberAlternativeHash();
  void setHousenumberAlternativeHash(Long housenumberAlternativeHash);

}
