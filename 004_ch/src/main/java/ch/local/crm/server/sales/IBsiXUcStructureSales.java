/*
 * Declares the mapping of the writable BSI_X_UC_STRUCTURE_SALES entity, with only a key and a user
 * column. @MetaEntity names LcmBinds as the binds class, which is the class used by the find
 * method in BsiXUcStructureSales.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_STRUCTURE_SALES")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"userKey"}))
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUcStructureSales extends IPersistenceEntity<Uid> {
  @Id
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  // Unlike USER_NR in IBsiXStructureSales, this column may be null.
  @Column(name = "USER_NR")
  UserKey getUserKey();

  void setUserKey(UserKey userKey);
}
