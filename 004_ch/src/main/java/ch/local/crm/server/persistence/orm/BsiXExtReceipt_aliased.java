/*
 * Supplies the property names of the BsiXExtReceipt type as strings for building query text,
 * optionally qualified by a table alias. The constructor takes an alias and prefixes every
 * attribute name with that alias and a dot. It also builds TABLE as the type name followed by " AS
 * " and the alias. All fields are final and are set once in the constructor, so one instance
 * serves one alias in one query. Because toString returns TABLE, an instance can be concatenated
 * straight into a FROM clause.
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXExtReceipt
*/
public class BsiXExtReceipt_aliased {
  
  public final String key;
  public final String joinKey;
  public final String joinKey_key0;
  public final String joinKey_typeId;
  public final String invoiceKey;
  public final String collectionStatusUid;
  public final String overdueLevelUid;
  public final String amountInclVat;
  public final String amountPayed;
  public final String amountExclVat;
  public final String amountCarryOver;
  public final String overdueBlockReceiptUid;
  public final String abacusOverdueProcedure;
  public final String receiptTypeUid;
  public final String contractKey;
  public final String paymentTypeUid;
  public final String originUid;
  public final String directoryUid;
  public final String sapReceiptTypeUid;
  public final String bestMatchingInvoiceKey;
  public final String duplicated;
  public final String evtCreateBooking;
  public final String evtCreateReceipt;
  public final String evtDunning;
  public final String changeCollectionUserNo;
  public final String evtChangeCollection;
  public final String createBatchUserNo;
  public final String clearingReceiptKey;
  public final String clearingDocumentNo;
  public final String evtClearing;
  public final String paymentRemarkUid;
  public final String evtInvoice;
  public final String invoiceNo;
  public final String evtDue;
  public final String receiptNo;
  public final String evtCreateCollection;
  public final String evtCollectionHandover;
  public final String evtCollectionConfirmation;
  public final String inCollection;
  public final String cipDossierNo;
  public final String batchUserNo;
  public final String batchUserName;
  public final String mandatorUid;
  public final String currencyUid;
  public final String billingSystemOriginUid;
  
  /**
   * The alias as passed in, or null when names are left unqualified.
   */
  public final String ALIAS;
  /**
   * The type name plus the alias clause, used as the FROM entry for this alias.
   */
  public final String TABLE;
  /**
   * Built with the same prefix as the other attributes.
   */
  public final String joinChange;

  /**
   * Without an alias every name stays bare. For example, key is "key" and TABLE is
   * "BsiXExtReceipt".
   */
  public BsiXExtReceipt_aliased(){
    this(null);
  }

  /**
   * The alias is applied both as a " AS alias" suffix on TABLE and as an "alias." prefix on each
   * name, so the two must stay in step. For example, alias "r" gives TABLE "BsiXExtReceipt AS r",
   * key "r.key" and joinKey_typeId "r.joinKey.typeId".
   */
  public BsiXExtReceipt_aliased(String alias){
    String ALIAS_STR = (alias != null ? " AS " + alias : "");
    String P_STR = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiXExtReceipt" + ALIAS_STR;
    this.key = P_STR+"key";
    this.joinKey = P_STR+"joinKey";
    // Dotted paths reach the key0 and typeId components inside joinKey, so a query can compare
    // those parts separately.
    this.joinKey_key0 = P_STR+"joinKey.key0";
    this.joinKey_typeId = P_STR+"joinKey.typeId";
    this.invoiceKey = P_STR+"invoiceKey";
    this.collectionStatusUid = P_STR+"collectionStatusUid";
    this.overdueLevelUid = P_STR+"overdueLevelUid";
    this.amountInclVat = P_STR+"amountInclVat";
    this.amountPayed = P_STR+"amountPayed";
    this.amountExclVat = P_STR+"amountExclVat";
    this.amountCarryOver = P_STR+"amountCarryOver";
    this.overdueBlockReceiptUid = P_STR+"overdueBlockReceiptUid";
    this.abacusOverdueProcedure = P_STR+"abacusOverdueProcedure";
    this.receiptTypeUid = P_STR+"receiptTypeUid";
    this.contractKey = P_STR+"contractKey";
    this.paymentTypeUid = P_STR+"paymentTypeUid";
    this.originUid = P_STR+"originUid";
    this.directoryUid = P_STR+"directoryUid";
    this.sapReceiptTypeUid = P_STR+"sapReceiptTypeUid";
    this.bestMatchingInvoiceKey = P_STR+"bestMatchingInvoiceKey";
    this.duplicated = P_STR+"duplicated";
    this.evtCreateBooking = P_STR+"evtCreateBooking";
    this.evtCreateReceipt = P_STR+"evtCreateReceipt";
    this.evtDunning = P_STR+"evtDunning";
    this.changeCollectionUserNo = P_STR+"changeCollectionUserNo";
    this.evtChangeCollection = P_STR+"evtChangeCollection";
    this.createBatchUserNo = P_STR+"createBatchUserNo";
    this.clearingReceiptKey = P_STR+"clearingReceiptKey";
    this.clearingDocumentNo = P_STR+"clearingDocumentNo";
    this.evtClearing = P_STR+"evtClearing";
    this.paymentRemarkUid = P_STR+"paymentRemarkUid";
    this.evtInvoice = P_STR+"evtInvoice";
    this.invoiceNo = P_STR+"invoiceNo";
    this.evtDue = P_STR+"evtDue";
    this.receiptNo = P_STR+"receiptNo";
    this.evtCreateCollection = P_STR+"evtCreateCollection";
    this.evtCollectionHandover = P_STR+"evtCollectionHandover";
    this.evtCollectionConfirmation = P_STR+"evtCollectionConfirmation";
    this.inCollection = P_STR+"inCollection";
    this.cipDossierNo = P_STR+"cipDossierNo";
    this.batchUserNo = P_STR+"batchUserNo";
    this.batchUserName = P_STR+"batchUserName";
    this.mandatorUid = P_STR+"mandatorUid";
    this.currencyUid = P_STR+"currencyUid";
    this.billingSystemOriginUid = P_STR+"billingSystemOriginUid";
    this.joinChange = P_STR+"joinChange";
  }

  /**
   * Lets the instance stand in for its table text wherever it is concatenated into a query string.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
