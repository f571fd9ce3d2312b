/*
 * Property-name constants for BsiXExtInvoice, used to name its properties in query text. Each
 * value equals the name passed to getPropertyImpl/setPropertyImpl in the entity. Renaming one side
 * without the other would make queries name a property that no longer exists.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtInvoice_ {

  /**
   * The entity name, not the SQL table name BSI_X_EXT_INVOICE.
   */
  public static final String TABLE = "BsiXExtInvoice";

  /**
   * Names the generated id property, not a column.
   */
  public static final String key = "key";

  public static final String accumulativeInvoiceKey = "accumulativeInvoiceKey";

  public static final String accumulativeInvoiceNo = "accumulativeInvoiceNo";

  /**
   * The boolean property name behind isAccumulativeInvoice, without the "is" prefix.
   */
  public static final String accumulativeInvoice = "accumulativeInvoice";

  public static final String alphapayRefNo = "alphapayRefNo";

  public static final String amountExclVat = "amountExclVat";

  public static final String amountInclVat = "amountInclVat";

  public static final String billingInvoiceId1 = "billingInvoiceId1";

  public static final String billingInvoiceId2 = "billingInvoiceId2";

  public static final String billingSystem = "billingSystem";

  public static final String billtoJoinKey = "billtoJoinKey";

  public static final String billtoJoinKey_typeId = billtoJoinKey + "." + "typeId";

  public static final String billtoJoinKey_key0 = billtoJoinKey + "." + "key0";

  public static final String contractKey = "contractKey";

  public static final String creditAmountExclVat = "creditAmountExclVat";

  public static final String creditAmountInclVat = "creditAmountInclVat";

  public static final String customerJoinKey = "customerJoinKey";

  /**
   * The same dotted form for the customer key, "customerJoinKey.typeId" and
   * "customerJoinKey.key0", which address JOIN_TYPE_UID and JOIN_NR.
   */
  public static final String customerJoinKey_typeId = customerJoinKey + "." + "typeId";

  public static final String customerJoinKey_key0 = customerJoinKey + "." + "key0";

  public static final String customerServiceCaseId = "customerServiceCaseId";

  public static final String evtAccounting = "evtAccounting";

  public static final String evtCollection = "evtCollection";

  public static final String evtDate = "evtDate";

  public static final String evtDunning1 = "evtDunning1";

  public static final String evtDunning2 = "evtDunning2";

  public static final String evtStatus = "evtStatus";

  public static final String evtWithdrawCollection = "evtWithdrawCollection";

  public static final String evtWriteOff = "evtWriteOff";

  public static final String invoiceHash = "invoiceHash";

  public static final String invoiceNo = "invoiceNo";

  /**
   * The Uid properties are named by property, not by column, so "originUid" stands for ORIGIN_UID.
   */
  public static final String originUid = "originUid";

  public static final String originalInvoiceKey = "originalInvoiceKey";

  public static final String originalVoucherNo = "originalVoucherNo";

  public static final String paidAmount = "paidAmount";

  public static final String phoneNumber = "phoneNumber";

  public static final String statusUid = "statusUid";

  public static final String typeUid = "typeUid";
}
