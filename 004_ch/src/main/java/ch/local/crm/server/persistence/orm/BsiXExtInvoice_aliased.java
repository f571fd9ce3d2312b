/*
 * Builds the name strings used to refer to the BsiXExtInvoice entity and its properties inside
 * query text, optionally qualified by an alias. The constructor computes every string once from
 * the alias. The entity name, with " AS alias" appended, goes into TABLE, and each property field
 * gets "alias." put before its property path. The fields are public and final, so a caller creates
 * one instance per alias and concatenates fields such as TABLE and key into a query. toString
 * returns TABLE so the object itself can be appended where the entity is named.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtInvoice_aliased {
  /**
   * The alias passed to the constructor, or null when names are left unqualified.
   */
  public final String ALIAS;
  /**
   * Entity name for the query's source clause, e.g. "BsiXExtInvoice AS inv" with alias inv, or
   * just "BsiXExtInvoice" without one.
   */
  public final String TABLE;

  public final String accumulativeInvoice;
  public final String accumulativeInvoiceKey;
  public final String accumulativeInvoiceNo;
  public final String alphapayRefNo;
  public final String amountExclVat;
  public final String amountInclVat;
  public final String billingInvoiceId1;
  public final String billingInvoiceId2;
  public final String billingSystem;
  public final String billtoJoinKey;
  /**
   * Fields with an underscore address a component of a composite key: the underscore becomes a dot
   * in the path, so this holds "billtoJoinKey.key0" after the alias prefix.
   */
  public final String billtoJoinKey_key0;
  public final String billtoJoinKey_typeId;
  public final String contractKey;
  public final String creditAmountExclVat;
  public final String creditAmountInclVat;
  public final String customerJoinKey;
  public final String customerJoinKey_key0;
  public final String customerJoinKey_typeId;
  public final String customerServiceCaseId;
  public final String evtAccounting;
  public final String evtCollection;
  public final String evtDate;
  public final String evtDunning1;
  public final String evtDunning2;
  public final String evtStatus;
  public final String evtWithdrawCollection;
  public final String evtWriteOff;
  public final String invoiceHash;
  public final String invoiceNo;
  public final String key;
  public final String originUid;
  public final String originalInvoiceKey;
  public final String originalVoucherNo;
  public final String paidAmount;
  public final String phoneNumber;
  public final String statusUid;
  public final String typeUid;

  /**
   * Without an alias, each field holds the bare name, e.g. key is "key" and TABLE is
   * "BsiXExtInvoice".
   */
  public BsiXExtInvoice_aliased() {
    this(null);
  }

  public BsiXExtInvoice_aliased(final String alias) {
    // Both prefixes are computed once and reused for every field; with alias inv this is " AS
    // inv", with null it is empty.
    final String aliasPropertyRefAs = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
    // With alias inv this is "inv.", so amountExclVat becomes "inv.amountExclVat"; with null it is
    // empty and names stay unqualified.
    final String aliasPropertyRef = alias != null ? new StringBuilder(alias).append(".").toString() : "";

    this.ALIAS = alias;
    this.TABLE = new StringBuilder("BsiXExtInvoice").append(aliasPropertyRefAs).toString();

    this.accumulativeInvoice = new StringBuilder(aliasPropertyRef).append("accumulativeInvoice").toString();
    this.accumulativeInvoiceKey = new StringBuilder(aliasPropertyRef).append("accumulativeInvoiceKey").toString();
    this.accumulativeInvoiceNo = new StringBuilder(aliasPropertyRef).append("accumulativeInvoiceNo").toString();
    this.alphapayRefNo = new StringBuilder(aliasPropertyRef).append("alphapayRefNo").toString();
    this.amountExclVat = new StringBuilder(aliasPropertyRef).append("amountExclVat").toString();
    this.amountInclVat = new StringBuilder(aliasPropertyRef).append("amountInclVat").toString();
    this.billingInvoiceId1 = new StringBuilder(aliasPropertyRef).append("billingInvoiceId1").toString();
    this.billingInvoiceId2 = new StringBuilder(aliasPropertyRef).append("billingInvoiceId2").toString();
    this.billingSystem = new StringBuilder(aliasPropertyRef).append("billingSystem").toString();
    this.billtoJoinKey = new StringBuilder(aliasPropertyRef).append("billtoJoinKey").toString();
    // Nested path into the key's components, e.g. "inv.billtoJoinKey.key0"; the same pattern holds
    // for the typeId and customerJoinKey fields below.
    this.billtoJoinKey_key0 = new StringBuilder(aliasPropertyRef).append("billtoJoinKey.key0").toString();
    this.billtoJoinKey_typeId = new StringBuilder(aliasPropertyRef).append("billtoJoinKey.typeId").toString();
    this.contractKey = new StringBuilder(aliasPropertyRef).append("contractKey").toString();
    this.creditAmountExclVat = new StringBuilder(aliasPropertyRef).append("creditAmountExclVat").toString();
    this.creditAmountInclVat = new StringBuilder(aliasPropertyRef).append("creditAmountInclVat").toString();
    this.customerJoinKey = new StringBuilder(aliasPropertyRef).append("customerJoinKey").toString();
    this.customerJoinKey_key0 = new StringBuilder(aliasPropertyRef).append("customerJoinKey.key0").toString();
    this.customerJoinKey_typeId = new StringBuilder(aliasPropertyRef).append("customerJoinKey.typeId").toString();
    this.customerServiceCaseId = new StringBuilder(aliasPropertyRef).append("customerServiceCaseId").toString();
    this.evtAccounting = new StringBuilder(aliasPropertyRef).append("evtAccounting").toString();
    this.evtCollection = new StringBuilder(aliasPropertyRef).append("evtCollection").toString();
    this.evtDate = new StringBuilder(aliasPropertyRef).append("evtDate").toString();
    this.evtDunning1 = new StringBuilder(aliasPropertyRef).append("evtDunning1").toString();
    this.evtDunning2 = new StringBuilder(aliasPropertyRef).append("evtDunning2").toString();
    this.evtStatus = new StringBuilder(aliasPropertyRef).append("evtStatus").toString();
    this.evtWithdrawCollection = new StringBuilder(aliasPropertyRef).append("evtWithdrawCollection").toString();
    this.evtWriteOff = new StringBuilder(aliasPropertyRef).append("evtWriteOff").toString();
    this.invoiceHash = new StringBuilder(aliasPropertyRef).append("invoiceHash").toString();
    this.invoiceNo = new StringBuilder(aliasPropertyRef).append("invoiceNo").toString();
    this.key = new StringBuilder(aliasPropertyRef).append("key").toString();
    this.originUid = new StringBuilder(aliasPropertyRef).append("originUid").toString();
    this.originalInvoiceKey = new StringBuilder(aliasPropertyRef).append("originalInvoiceKey").toString();
    this.originalVoucherNo = new StringBuilder(aliasPropertyRef).append("originalVoucherNo").toString();
    this.paidAmount = new StringBuilder(aliasPropertyRef).append("paidAmount").toString();
    this.phoneNumber = new StringBuilder(aliasPropertyRef).append("phoneNumber").toString();
    this.statusUid = new StringBuilder(aliasPropertyRef).append("statusUid").toString();
    this.typeUid = new StringBuilder(aliasPropertyRef).append("typeUid").toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
