/*
 * Maps rows of the BSI_X_CUSTOMER_CHURNING table as a read-only JPA entity whose only data is its
 * two-column key. Hibernate's @Immutable is combined with insertable and updatable set to false on
 * every column, and no setters are declared. As a result the entity can be loaded and queried but
 * is never written through this mapping.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.LcmCustomerChurningKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator, so rows whose DTYPE is 2000
 * map to this type.
 */
@Immutable
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    discriminatorType = DiscriminatorType.INTEGER,
    name = "DTYPE")
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Table(
    name = "BSI_X_CUSTOMER_CHURNING")
public interface IBsiXCustomerChurning extends IPersistenceEntity<LcmCustomerChurningKey> {

  /**
   * The composite key spans EXT_JOIN_TYPE_UID and JOIN_NR, and the getters below expose those same
   * two columns again one at a time.
   */
  @Id
  @Columns(
      columns = {@Column(
          insertable = false,
          name = "EXT_JOIN_TYPE_UID",
          nullable = false,
          updatable = false), @Column(
          insertable = false,
          name = "JOIN_NR",
          nullable = false,
          updatable = false)})
  LcmCustomerChurningKey getKey();

  /**
   * @return The Key of the Legal Entity in this BsiXCustomerChurning.
   */
  @Column(
      insertable = false,
      name = "JOIN_NR",
      nullable = false,
      updatable = false)
  ILegalEntityKey getLegalEntityKey();

  /**
   * Read-only view of the type column that is also held in the key.
   */
  @Column(
      insertable = false,
      name = "EXT_JOIN_TYPE_UID",
      nullable = false,
      updatable = false)
  Long getExtCustomerTypeId();

}
