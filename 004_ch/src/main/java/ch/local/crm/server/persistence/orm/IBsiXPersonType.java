/*
 * Maps the link between a person and a type uid as an entity whose whole identity is that pair,
 * held in one composite key. The same two columns are mapped again as read-only properties, so the
 * finder "find" can filter on personKey and typeUid, and the many-to-one join joinPerson leads
 * from PERSON_NR to IBsiXPerson.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.person.LcmPersonTypeKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on the integer DTYPE column: a row is read as this type when DTYPE is
 * 2000.
 */
@Table(name = "BSI_X_PERSON_TYPE")
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", toEntity = IBsiXPerson.class, property = "joinPerson")}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"personKey", "typeUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXPersonType extends IPersistenceEntity<LcmPersonTypeKey> {

  // Because the pair is the whole identity, a person can carry a given type uid only once.
  @Id
  @Columns(columns = {
      @Column(name = "PERSON_NR", nullable = false, precision = 15),
      @Column(name = "TYPE_UID", nullable = false, precision = 15)})
  public LcmPersonTypeKey getCompositeKey();

  public void setCompositeKey(LcmPersonTypeKey key);

  // Neither insertable nor updatable because the composite key already writes PERSON_NR, and
  // Hibernate rejects two writable mappings of one column.
  @Column(name = "PERSON_NR", nullable = false, insertable=false, updatable=false)
  public PersonKey getPersonKey();

  // Read through the custom Hibernate type Uid_109689, and read-only for the same reason as
  // personKey.
  @Type(type = "Uid_109689")
  @Column(name = "TYPE_UID", nullable = false, insertable=false, updatable=false)
  public Uid getTypeUid();
}
