/*
 * Interface form of the product type entity, carrying its mapping metadata. It declares the same
 * table, key column, inheritance and discriminator as BsiXUcProducttype. MetaEntity names the
 * super class, the JPA wrapper and the binds class. MetaJoins declares a many-to-one from
 * PRODUCT_TYPE_UID to IBsiUc's UC_UID, exposed as property joinUc. Only getters are declared here.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_PRODUCT_TYPE")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
@MetaJoins(
    manyToOne = @MetaManyToOne(
        fromColumn = "PRODUCT_TYPE_UID",
        toEntity = IBsiUc.class,
        toColumn = "UC_UID",
        property = "joinUc"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXUcProducttype extends IPersistenceEntity<Uid> {

  /**
   * Type Uid_108580 and the column must match getKey in BsiXUcProducttype; the joinUc join reads
   * the same column.
   */
  @Id
  @Type(type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false)
  Uid getKey();

  @Column(name = "VAT")
  BigDecimal getVat();

  @Column(name = "PRICE")
  BigDecimal getPrice();
}
