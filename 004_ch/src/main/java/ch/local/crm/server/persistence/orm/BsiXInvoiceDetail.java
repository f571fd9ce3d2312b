/*
 * Maps table BSI_X_INVOICE_DETAIL as a JPA entity, one row of invoice detail data keyed by a
 * generated INVOICE_DETAIL_NR and placed in the single-table DTYPE scheme with discriminator 2000.
 * Each row references its invoice, contract and product plus an external join number, and carries
 * amounts with and without VAT, the VAT rate and amount, a product count, two flags and
 * descriptive text. All values live in the base class's named property store; getters with
 * primitive return types turn an unset value into 0 or false, while boxed getters pass null
 * through.
 */
package ch.local.crm.server.persistence.orm;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_INVOICE_DETAIL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXInvoiceDetail extends AbstractPersistenceEntityWithSingleKey<ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey> implements IBsiXInvoiceDetail {
  private static final long serialVersionUID = 1L;

  /**
   * The key is assigned on insert by the DomainKeySequence generator drawing from BSI_SEQ with an
   * increment of 1, so a new detail row gets its key when first persisted.
   */
  @Id
  @Column(name = "INVOICE_DETAIL_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
      parameters = {
          @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
          @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")}
      )
  @GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey getKey() {
    return (ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ch.local.crm.shared.invoice.detail.LcmInvoiceDetailKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Precision 15 with scale 5 allows up to 10 digits before the decimal point and 5 after, e.g.
   * 1234567890.12345; null means no amount recorded.
   */
  @Column(name = "AMOUNT_EXCL_VAT", nullable = true, precision = 15, scale = 5)
  @Override
  public java.math.BigDecimal getAmountExclVat() {
    return (java.math.BigDecimal) getPropertyImpl("amountExclVat");
  }

  @Override
  public void setAmountExclVat(java.math.BigDecimal amountExclVat) {
    setPropertyImpl("amountExclVat", amountExclVat);
  }

  /**
   * Same numeric range as the amount excluding VAT, and likewise nullable.
   */
  @Column(name = "AMOUNT_INCL_VAT", nullable = true, precision = 15, scale = 5)
  @Override
  public java.math.BigDecimal getAmountInclVat() {
    return (java.math.BigDecimal) getPropertyImpl("amountInclVat");
  }

  @Override
  public void setAmountInclVat(java.math.BigDecimal amountInclVat) {
    setPropertyImpl("amountInclVat", amountInclVat);
  }

  /**
   * The contract reference is mandatory for every detail row.
   */
  @Column(name = "CONTRACT_NR", nullable = false)
  @Override
  public ch.local.crm.shared.contract.ContractKey getContractKey() {
    return (ch.local.crm.shared.contract.ContractKey) getPropertyImpl("contractKey");
  }

  @Override
  public void setContractKey(ch.local.crm.shared.contract.ContractKey contractKey) {
    setPropertyImpl("contractKey", contractKey);
  }

  @Column(name = "CONTRACT_POSITION", nullable = true, precision = 9)
  @Override
  public int getContractPosition() {
    Integer v = (Integer) getPropertyImpl("contractPosition");
    // The column is nullable but the getter returns a primitive int, so a NULL position and
    // position 0 look the same to callers.
    return v != null ? v : 0;
  }

  @Override
  public void setContractPosition(int contractPosition) {
    setPropertyImpl("contractPosition", contractPosition);
  }

  /**
   * The directory value is converted by the Hibernate custom type named Uid_108523, and the column
   * is required.
   */
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  @Override
  public com.drasavo.crm.shared.core.configuration.code.Uid getDirectoryUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(com.drasavo.crm.shared.core.configuration.code.Uid directoryUid) {
    setPropertyImpl("directoryUid", directoryUid);
  }

  @Column(name = "EDITION", nullable = true, precision = 9)
  @Override
  public int getEdition() {
    Integer v = (Integer) getPropertyImpl("edition");
    // As with the contract position, an unset edition reads as 0.
    return v != null ? v : 0;
  }

  @Override
  public void setEdition(int edition) {
    setPropertyImpl("edition", edition);
  }

  @Column(name = "EXT_JOIN_NR", nullable = false)
  @Override
  public Long getExtJoinKey() {
    // Returned boxed, so it can be null in memory before it is set, even though EXT_JOIN_NR is
    // declared not null.
    return (Long) getPropertyImpl("extJoinKey");
  }

  @Override
  public void setExtJoinKey(Long extJoinKey) {
    setPropertyImpl("extJoinKey", extJoinKey);
  }

  /**
   * Precision 1 and scale 0 store the flag as a single digit; an unset value reads as false.
   */
  @Column(name = "IS_HAS_PRODUCT_TOPFORMAT", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isHasProductTopformat() {
    Boolean v = (Boolean) getPropertyImpl("hasProductTopformat");
    return v != null ? v : false;
  }

  @Override
  public void setHasProductTopformat(boolean hasProductTopformat) {
    setPropertyImpl("hasProductTopformat", hasProductTopformat);
  }

  /**
   * Stored and defaulted like the top-format flag: one digit, false when unset.
   */
  @Column(name = "IS_HAS_PRODUCT_VANITY", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isHasProductVanity() {
    Boolean v = (Boolean) getPropertyImpl("hasProductVanity");
    return v != null ? v : false;
  }

  @Override
  public void setHasProductVanity(boolean hasProductVanity) {
    setPropertyImpl("hasProductVanity", hasProductVanity);
  }

  @Column(name = "INVOICE_DETAIL_HASH", nullable = true)
  @Override
  public long getInvoiceDetailHash() {
    Long v = (Long) getPropertyImpl("invoiceDetailHash");
    // An absent hash reads as 0, so callers cannot tell a missing hash from a hash that is 0.
    return v != null ? v : 0;
  }

  @Override
  public void setInvoiceDetailHash(long invoiceDetailHash) {
    setPropertyImpl("invoiceDetailHash", invoiceDetailHash);
  }

  @Column(name = "INVOICE_NR", nullable = false)
  @Override
  public ch.local.crm.shared.invoice.LcmInvoiceKey getInvoiceKey() {
    return (ch.local.crm.shared.invoice.LcmInvoiceKey) getPropertyImpl("invoiceKey");
  }

  @Override
  public void setInvoiceKey(ch.local.crm.shared.invoice.LcmInvoiceKey invoiceKey) {
    setPropertyImpl("invoiceKey", invoiceKey);
  }

  /**
   * Free text of up to 250 characters; optional.
   */
  @Column(name = "INVOICE_LINE", nullable = true, length = 250)
  @Override
  public String getInvoiceLine() {
    return (String) getPropertyImpl("invoiceLine");
  }

  @Override
  public void setInvoiceLine(String invoiceLine) {
    setPropertyImpl("invoiceLine", invoiceLine);
  }

  /**
   * Optional text limited to 60 characters, like the phone number below.
   */
  @Column(name = "ITEM", nullable = true, length = 60)
  @Override
  public String getItem() {
    return (String) getPropertyImpl("item");
  }

  @Override
  public void setItem(String item) {
    setPropertyImpl("item", item);
  }

  @Column(name = "PHONE_NUMBER", nullable = true, length = 60)
  @Override
  public String getPhoneNumber() {
    return (String) getPropertyImpl("phoneNumber");
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    setPropertyImpl("phoneNumber", phoneNumber);
  }

  @Column(name = "PRODUCT_COUNT", nullable = true, precision = 19, scale = 0)
  @Override
  public Integer getProductCount() {
    // Boxed Integer, so unlike contractPosition an unset count comes back as null rather than 0.
    return (Integer) getPropertyImpl("productCount");
  }

  @Override
  public void setProductCount(Integer productCount) {
    setPropertyImpl("productCount", productCount);
  }

  /**
   * The product reference is mandatory for every detail row.
   */
  @Column(name = "PRODUCT_NR", nullable = false)
  @Override
  public ch.local.crm.shared.product.LcmProductKey getProductKey() {
    return (ch.local.crm.shared.product.LcmProductKey) getPropertyImpl("productKey");
  }

  @Override
  public void setProductKey(ch.local.crm.shared.product.LcmProductKey productKey) {
    setPropertyImpl("productKey", productKey);
  }

  @Column(name = "VAT_CHF", nullable = true, precision = 15, scale = 5)
  @Override
  public java.math.BigDecimal getVatChf() {
    // Same precision and scale as the amounts, giving up to 10 integer digits and 5 decimals.
    return (java.math.BigDecimal) getPropertyImpl("vatChf");
  }

  @Override
  public void setVatChf(java.math.BigDecimal vatChf) {
    setPropertyImpl("vatChf", vatChf);
  }

  @Column(name = "VAT_PERCENT", nullable = true, precision = 15, scale = 5)
  @Override
  public java.math.BigDecimal getVatPercent() {
    // The rate uses the same 15,5 range, so 7.7 is stored as 7.70000.
    return (java.math.BigDecimal) getPropertyImpl("vatPercent");
  }

  @Override
  public void setVatPercent(java.math.BigDecimal vatPercent) {
    setPropertyImpl("vatPercent", vatPercent);
  }

}
