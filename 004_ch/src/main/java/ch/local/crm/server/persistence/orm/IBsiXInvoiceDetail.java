/*
 * Maps table BSI_X_INVOICE_DETAIL, where each row points to its invoice through INVOICE_NR. A row
 * carries item text, amounts with and without VAT, VAT values, contract and product references and
 * two product flags. The single key comes from database sequence BSI_SEQ through a custom
 * generator when the entity is persisted. Single-table inheritance uses an integer DTYPE
 * discriminator, set to 2000 for this type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_INVOICE_DETAIL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
  superClass = AbstractPersistenceEntityWithSingleKey.class,
  jpaWrapperClass = JPA.class,
  bindsClass = CoreBinds.class)
public interface IBsiXInvoiceDetail extends IPersistenceEntity<LcmInvoiceDetailKey> {

  /**
   * creates key getter and setter as a new key for db sequence<br>
   *
   */
  @Id
  @Column(name = "INVOICE_DETAIL_NR", nullable = false)
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {
        @Parameter(name = "sequence_name", value = "BSI_SEQ"),
        @Parameter(name = "initial_value", value = "1000000000"),
        @Parameter(name = "increment_size", value = "1"),
    })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmInvoiceDetailKey getKey();

  void setKey(LcmInvoiceDetailKey value);

  @Column(name = "INVOICE_NR", nullable = false)
  LcmInvoiceKey getInvoiceKey();

  void setInvoiceKey(LcmInvoiceKey value);

  @Column(name = "ITEM", length = 60)
  String getItem();

  void setItem(String value);

  @Column(name = "INVOICE_LINE", length = 250)
  String getInvoiceLine();

  void setInvoiceLine(String value);

  /**
   * The four amount and VAT columns share precision 15 and scale 5, which leaves 10 digits before
   * the decimal point and 5 after it, as in 1234567890.12345.
   */
  @Column(name = "AMOUNT_EXCL_VAT", precision = 15, scale = 5)
  BigDecimal getAmountExclVat();

  void setAmountExclVat(BigDecimal value);

  @Column(name = "AMOUNT_INCL_VAT", precision = 15, scale = 5)
  BigDecimal getAmountInclVat();

  void setAmountInclVat(BigDecimal value);

  @Column(name = "VAT_CHF", precision = 15, scale = 5)
  BigDecimal getVatChf();

  void setVatChf(BigDecimal value);

  @Column(name = "VAT_PERCENT", precision = 15, scale = 5)
  BigDecimal getVatPercent();

  void setVatPercent(BigDecimal value);

  /**
   * DIRECTORY_UID is mapped through the Hibernate type Uid_108523 and is required.
   */
  @Column(name = "DIRECTORY_UID", nullable = false)
  @Type(type = "Uid_108523")
  Uid getDirectoryUid();

  void setDirectoryUid(Uid value);

  /**
   * EDITION and CONTRACT_POSITION map to primitive int with precision 9, so a null column cannot
   * be held by the getter and stored values have at most nine digits.
   */
  @Column(name = "EDITION", precision = 9)
  int getEdition();

  void setEdition(int value);

  @Column(name = "CONTRACT_NR", nullable = false)
  ContractKey getContractKey();

  void setContractKey(ContractKey value);

  @Column(name = "CONTRACT_POSITION", precision = 9)
  int getContractPosition();

  void setContractPosition(int value);

  @Column(name = "PHONE_NUMBER", length = 60)
  String getPhoneNumber();

  void setPhoneNumber(String phoneNumber);

  /**
   * The hash is a primitive long while the column declares no not-null rule, so a null stored
   * there cannot be represented on the entity.
   */
  @Column(name = "INVOICE_DETAIL_HASH")
  long getInvoiceDetailHash();

  void setInvoiceDetailHash(long value);

  @Column(name = "PRODUCT_NR", nullable = false)
  LcmProductKey getProductKey();

  void setProductKey(LcmProductKey productKey);

  /**
   * Both product flags are booleans stored in required one-digit numeric columns.
   */
  @Column(name = "IS_HAS_PRODUCT_VANITY", nullable = false, precision = 1, scale = 0)
  boolean isHasProductVanity();

  void setHasProductVanity(boolean hasProductVanity);

  @Column(name = "IS_HAS_PRODUCT_TOPFORMAT", nullable = false, precision = 1, scale = 0)
  boolean isHasProductTopformat();

  void setHasProductTopformat(boolean hasProductTopformat);

  /**
   * PRODUCT_COUNT uses a boxed Integer, so unlike EDITION and CONTRACT_POSITION it can be null.
   */
  @Column(name = "PRODUCT_COUNT", precision = 19, scale = 0)
  Integer getProductCount();

  void setProductCount(Integer productCount);

  /**
   * The Java type allows null, but EXT_JOIN_NR is declared non-nullable, so it must be set before
   * persisting.
   */
  @Column(name = "EXT_JOIN_NR", nullable = false)
  Long getExtJoinKey();

  void setExtJoinKey(Long extJoinKey);

}
