/*
 * Declares the stored house number record. Each row belongs to one street through STREET_NR and
 * carries the house number text, an official flag, optional coordinates, hash columns and a
 * combined street-and-number string. The key is drawn from a sequence. The street link is also
 * declared as a many-to-one join named joinStreet to the street entity. Two indexes cover lookup
 * by street plus number and by the combined string.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmStreetKey;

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
 * Index X1 lists STREET_NR before HOUSE_NO, so a query filtering by street alone can use it as
 * well as one filtering by street and number. X2 covers only the combined text column.
 */
@Table(name = "BSI_X_HOUSENUMBER")
@DatabaseIndexes(indexes = {
	    @DatabaseIndex(name = "BSI_X_HOUSENUMBERX1", columnNames="STREET_NR, HOUSE_NO"),
	    @DatabaseIndex(name = "BSI_X_HOUSENUMBERX2", columnNames="STREET_HOUSE_NO") 
	  })
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = {"STREET_NR"}, toEntity = IBsiXStreet.class, toColumn = {"STREET_NR"}, property = "joinStreet", requiresReverseJoin = false),
  })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXHousenumber extends IPersistenceEntity<LcmHousenumberKey> {


  // New keys come from sequence BSI_SEQ through the named generator, with initial value 100000 and
  // increment 1. Alternatives and installment agreements use the same sequence name, so
  // consecutive house number keys can have gaps when those tables also draw values.
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @Id
  @Column(name = "HOUSENUMBER_NR", nullable = false)
  LcmHousenumberKey getKey();
  void setKey(LcmHousenumberKey key);

  // This required street key is also the source column of the joinStreet many-to-one. That join
  // finds a street only if the value exists as STREET_NR in the street table.
  @Column(name = "STREET_NR", nullable = false)
  LcmStreetKey getStreetKey();
  void setStreetKey(LcmStreetKey streetKey);

  // The flag is a primitive boolean in a column of precision 1, so it is never null on the Java
  // side.
  @Column(name = "OFFICAL", nullable = false, precision = 1)
  boolean isOffical();
  void setOffical(boolean offical);

  // The number text is nullable and up to 60 characters, so a record can exist without a number.
  @Column(name = "HOUSE_NO", length = 60)
  String getHousenumber();
  void setHousenumber(String housenumber);

  // The hash is stored as given and is not derived from HOUSE_NO here. It stays consistent only if
  // the caller updates it whenever the number changes.
  @Column(name="HOUSENUMBER_HASH")
  Long getHousenumberHash();
  void setHousenumberHash(Long housenumberHash);

  // Coordinates are boxed Doubles, so an address without a position stores null rather than 0.
  @Column(name="COORD_X")
  Double getCoordX();
  void setCoordX(Double coordX);

  @Column(name="COORD_Y")
  Double getCoordY();
  void setCoordY(Double coordY);

  @Column(name="COORD_H")
  Double getCoordH();
  void setCoordH(Double coordH);
  /**
   * @return hash of coord x and coord y column
   */
  @Column(name="COORD_HASH")
  Long getCoordHash();
  void setCoordHash(Long coordHash);

  // The combined text is up to 250 characters and is indexed by X2. Like the hash columns, it is
  // stored as given and matches the street and HOUSE_NO only if the caller rewrites it when either
  // changes.
  @Column(name="STREET_HOUSE_NO", length = 250)
  String getStreetWithHNr();
  void setStreetWithHNr(String streetWithHNr);

}
