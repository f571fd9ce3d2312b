/*
 * Maps each first name to a gender as a JPA entity in table BSI_X_FIRSTNAME. The name itself is
 * the key, so one name can hold only one row and one gender.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.person.LcmFirstnameKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * The entity uses single-table inheritance with an integer DTYPE column, and rows of this type
 * carry the value 2000.
 */
@Table(name="BSI_X_FIRSTNAME")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXFirstname extends IPersistenceEntity<LcmFirstnameKey> {

  /**
   * Because the name is the primary key, storing a second gender for the same name hits the
   * existing row instead of adding a new one.
   */
  @Id
  @Column(name = "FIRST_NAME", nullable = false)
  LcmFirstnameKey getFirstname();
  void setFirstname(LcmFirstnameKey firstname);

  /**
   * Gender is a free String declared not null, with no length limit set here.
   */
  @Column(name = "GENDER", nullable = false)
  String getGender();
  void setGender(String gender);
}
