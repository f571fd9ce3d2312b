/*
 * Maps BSI_X_CUSTOMER_QUADRANT, which links a customer, identified by a legal entity key number
 * and a customer type, to one required quadrant code Uid. The composite key is written through its
 * two columns. getLegalEntityKey and getCustomerTypeId read those same columns again as separate
 * values and are excluded from inserts and updates, so each column is written only once.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Rows carry DTYPE 2000, and the index on CUSTOMER_QUADRANT_UID speeds up queries that filter by
 * quadrant code.
 */
@Table(
    name = "BSI_X_CUSTOMER_QUADRANT")
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    discriminatorType = DiscriminatorType.INTEGER,
    name = "DTYPE")
@DiscriminatorValue("2000")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(
            columnNames = "CUSTOMER_QUADRANT_UID",
            name = "BSI_X_CUSTOMER_QUADRANT_IDX1")})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXCustomerQuadrant extends IPersistenceEntity<LcmCustomerQuadrantKey> {

  @Id
  @Columns(
      columns = {@Column(
          name = "CUSTOMER_KEY0_NR",
          nullable = false), @Column(
          name = "CUSTOMER_TYPE_ID",
          nullable = false)})
  LcmCustomerQuadrantKey getKey();

  // Mirrors the first key column, so its value always agrees with getKey because both map
  // CUSTOMER_KEY0_NR.
  @Column(
      insertable = false,
      name = "CUSTOMER_KEY0_NR",
      nullable = false,
      updatable = false)
  ILegalEntityKey getLegalEntityKey();

  @Column(
      insertable = false,
      name = "CUSTOMER_TYPE_ID",
      nullable = false,
      updatable = false)
  Long getCustomerTypeId();

  // Required code value, converted between the column and a Uid by the custom Hibernate type
  // Uid_130979.
  @Type(type = "Uid_130979")
  @Column(
      name = "CUSTOMER_QUADRANT_UID",
      nullable = false)
  Uid getCustomerQuadrantUid();

}
