/*
 * Exposes rows of BSI_X_CUSTOMER_ONL_CHURNING as a read-only JPA entity keyed by
 * LcmCustomerOnlineChurningKey, using the same mapping pattern as the customer churning entity but
 * with its own table and key class. Every column is marked neither insertable nor updatable and
 * the type is @Immutable. Callers can therefore load and query rows but cannot persist changes
 * through it.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.LcmCustomerOnlineChurningKey;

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
 * Discriminator value 2000 in the integer DTYPE column selects which rows of the single table map
 * to this type.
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
    name = "BSI_X_CUSTOMER_ONL_CHURNING")
public interface IBsiXCustomerOnlineChurning extends IPersistenceEntity<LcmCustomerOnlineChurningKey> {

  /**
   * Both key columns are read-only and there is no setKey, so a key always comes from an existing
   * row.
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
  LcmCustomerOnlineChurningKey getKey();

  /**
   * @return The Key of the Legal Entity in this BsiXCustomerOnlineChurning.
   */
  @Column(
      insertable = false,
      name = "JOIN_NR",
      nullable = false,
      updatable = false)
  ILegalEntityKey getLegalEntityKey();

  /**
   * Reads the same column as the first key part, returned as a plain Long.
   */
  @Column(
      insertable = false,
      name = "EXT_JOIN_TYPE_UID",
      nullable = false,
      updatable = false)
  Long getExtCustomerTypeId();

}
