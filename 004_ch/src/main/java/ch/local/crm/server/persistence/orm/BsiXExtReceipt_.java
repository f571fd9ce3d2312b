package ch.local.crm.server.persistence.orm;

/**
 * Property names for BsiXExtReceipt, used in place of string literals when building queries; each
 * value must equal the name passed to getPropertyImpl in the entity.
 */
public interface BsiXExtReceipt_ {

  /**
   * This is the entity name used in queries, not the table name BSI_X_EXT_RECEIPT.
   */
  String TABLE = "BsiXExtReceipt";

  /**
   * Column BSI_X_EXT_RECEIPT.ABACUS_OVERDUE_PROCEDURE : java.lang.String(60)
   */
  String abacusOverdueProcedure = "abacusOverdueProcedure";

  /**
   * Column BSI_X_EXT_RECEIPT.AMOUNT_CARRY_OVER : java.math.BigDecimal(,)
   */
  String amountCarryOver = "amountCarryOver";

  /**
   * Column BSI_X_EXT_RECEIPT.AMOUNT_EXCL_VAT : java.math.BigDecimal(,)
   */
  String amountExclVat = "amountExclVat";

  /**
   * Column BSI_X_EXT_RECEIPT.AMOUNT_INCL_VAT : java.math.BigDecimal(,)
   */
  String amountInclVat = "amountInclVat";

  /**
   * Column BSI_X_EXT_RECEIPT.AMOUNT_PAYED : java.math.BigDecimal(,)
   */
  String amountPayed = "amountPayed";

  /**
   * Column BSI_X_EXT_RECEIPT.BATCH_USER_NAME : java.lang.String(250)
   */
  String batchUserName = "batchUserName";

  /**
   * Column BSI_X_EXT_RECEIPT.BATCH_USER_NO : java.lang.String(60)
   */
  String batchUserNo = "batchUserNo";

  /**
   * Column BSI_X_EXT_RECEIPT.BEST_MATCHING_INVOICE_NR : ch.local.crm.shared.invoice.LcmInvoiceKey(,)
   */
  String bestMatchingInvoiceKey = "bestMatchingInvoiceKey";

  /**
   * Column BSI_X_EXT_RECEIPT.BILLING_SYS_ORIGIN_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String billingSystemOriginUid = "billingSystemOriginUid";

  /**
   * Column BSI_X_EXT_RECEIPT.CHANGE_COLLECTION_USER_NO : java.lang.String(60)
   */
  String changeCollectionUserNo = "changeCollectionUserNo";

  /**
   * Column BSI_X_EXT_RECEIPT.CIP_DOSSIER_NO : java.lang.String(60)
   */
  String cipDossierNo = "cipDossierNo";

  /**
   * Column BSI_X_EXT_RECEIPT.CLEARING_RECEIPT_NO : java.lang.String(60)
   */
  String clearingDocumentNo = "clearingDocumentNo";

  /**
   * Column BSI_X_EXT_RECEIPT.CLEARING_RECEIPT_NR : ch.local.crm.shared.receipt.LcmClearingReceiptKey(,)
   */
  String clearingReceiptKey = "clearingReceiptKey";

  /**
   * Column BSI_X_EXT_RECEIPT.COLLECTION_STATUS_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String collectionStatusUid = "collectionStatusUid";

  /**
   * Column BSI_X_EXT_RECEIPT.CONTRACT_NR : ch.local.crm.shared.contract.ContractKey(,)
   */
  String contractKey = "contractKey";

  /**
   * Column BSI_X_EXT_RECEIPT.CREATE_BATCH_USER_NO : java.lang.String(60)
   */
  String createBatchUserNo = "createBatchUserNo";

  /**
   * Column BSI_X_EXT_RECEIPT.CURRENCY_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String currencyUid = "currencyUid";

  /**
   * Column BSI_X_EXT_RECEIPT.DIRECTORY_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String directoryUid = "directoryUid";

  /**
   * Column BSI_X_EXT_RECEIPT.IS_DUPLICATED : boolean(1,0)
   */
  String duplicated = "duplicated";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_CHANGE_COLLECTION : java.util.Date(,)
   */
  String evtChangeCollection = "evtChangeCollection";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_CLEARING : java.util.Date(,)
   */
  String evtClearing = "evtClearing";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_COLLECTION_CONFIRMATION : java.util.Date(,)
   */
  String evtCollectionConfirmation = "evtCollectionConfirmation";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_COLLECTION_HANDOVER : java.util.Date(,)
   */
  String evtCollectionHandover = "evtCollectionHandover";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_CREATE_BOOKING : java.util.Date(,)
   */
  String evtCreateBooking = "evtCreateBooking";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_CREATE_COLLECTION : java.util.Date(,)
   */
  String evtCreateCollection = "evtCreateCollection";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_CREATE_RECEIPT : java.util.Date(,)
   */
  String evtCreateReceipt = "evtCreateReceipt";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_DUE : java.util.Date(,)
   */
  String evtDue = "evtDue";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_DUNNING : java.util.Date(,)
   */
  String evtDunning = "evtDunning";

  /**
   * Column BSI_X_EXT_RECEIPT.EVT_INVOICE : java.util.Date(,)
   */
  String evtInvoice = "evtInvoice";

  /**
   * Column BSI_X_EXT_RECEIPT.IS_IN_COLLECTION : boolean(1,0)
   */
  String inCollection = "inCollection";

  /**
   * Column BSI_X_EXT_RECEIPT.INVOICE_NR : ch.local.crm.shared.invoice.LcmInvoiceKey(,)
   */
  String invoiceKey = "invoiceKey";

  /**
   * Column BSI_X_EXT_RECEIPT.INVOICE_NO : java.lang.String(60)
   */
  String invoiceNo = "invoiceNo";

  /**
   * Column BSI_X_EXT_RECEIPT.JOIN_TYPE_UID,BSI_X_EXT_RECEIPT.JOIN_NR : ch.local.crm.shared.external.join.ILcmExtJoinKey(,)
   */
  String joinKey = "joinKey";
  /**
   * Dotted paths reach the two parts of the composite joinKey, mapped to JOIN_NR for key0 and
   * JOIN_TYPE_UID for typeId, so one column can be filtered without building a whole key.
   */
  String joinKey_key0 = "joinKey.key0";
  String joinKey_typeId = "joinKey.typeId";

  /**
   * Column BSI_X_EXT_RECEIPT.RECEIPT_NR : ch.local.crm.shared.receipt.LcmReceiptKey(,)
   */
  String key = "key";

  /**
   * Column BSI_X_EXT_RECEIPT.MANDATOR_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String mandatorUid = "mandatorUid";

  /**
   * Column BSI_X_EXT_RECEIPT.ORIGIN_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String originUid = "originUid";

  /**
   * Column BSI_X_EXT_RECEIPT.OVERDUE_BLOCK_RECEIPT_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String overdueBlockReceiptUid = "overdueBlockReceiptUid";

  /**
   * Column BSI_X_EXT_RECEIPT.OVERDUE_LEVEL_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String overdueLevelUid = "overdueLevelUid";

  /**
   * Column BSI_X_EXT_RECEIPT.PAYMENT_REMARK_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String paymentRemarkUid = "paymentRemarkUid";

  /**
   * Column BSI_X_EXT_RECEIPT.PAYMENT_TYPE_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String paymentTypeUid = "paymentTypeUid";

  /**
   * Column BSI_X_EXT_RECEIPT.RECEIPT_NO : java.lang.String(60)
   */
  String receiptNo = "receiptNo";

  /**
   * Column BSI_X_EXT_RECEIPT.RECEIPT_TYPE_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String receiptTypeUid = "receiptTypeUid";

  /**
   * Column BSI_X_EXT_RECEIPT.SAP_RECEIPT_TYPE_UID : com.drasavo.crm.shared.core.configuration.code.Uid(,)
   */
  String sapReceiptTypeUid = "sapReceiptTypeUid";

  /**
   * Collection of BsiXReceiptChange joined on ITEM_NR = BSI_X_EXT_RECEIPT.RECEIPT_NR
   */
  String joinChange = "joinChange";
}
