/*
 * Holds the same names as BsiXReceiptCustomerBalanceView_, prefixed with an optional alias, for
 * queries that refer to the entity by alias.
 */
package ch.local.crm.server.receipt;

public  class BsiXReceiptCustomerBalanceView_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String amountInclVat;
  public final String amountPaid;
  public final String billingSystemOriginUid;
  public final String customerBalance;
  public final String invoiceKey;
  public final String invoiceNo;
  public final String sumAmountPaid;
  public BsiXReceiptCustomerBalanceView_aliased(){this(null);}
  public BsiXReceiptCustomerBalanceView_aliased(String alias){
    // Example: alias "v" gives TABLE "BsiXReceiptCustomerBalanceView AS v" and key "v.key". Null
    // leaves every name bare, as the no-argument constructor does.
    String tableAliasSuffix = (alias != null) ? (" AS "+alias) : "" ;
    String columnPrefix = (alias != null) ? (alias+".") : "" ;
    this.ALIAS = alias;
    this.TABLE =  "BsiXReceiptCustomerBalanceView" + tableAliasSuffix;
    this.key =  columnPrefix + "key";
    this.amountInclVat =  columnPrefix + "amountInclVat";
    this.amountPaid =  columnPrefix + "amountPaid";
    this.billingSystemOriginUid =  columnPrefix + "billingSystemOriginUid";
    this.customerBalance =  columnPrefix + "customerBalance";
    this.invoiceKey =  columnPrefix + "invoiceKey";
    this.invoiceNo =  columnPrefix + "invoiceNo";
    this.sumAmountPaid =  columnPrefix + "sumAmountPaid";
  }
  /**
   * Returning TABLE lets an instance be concatenated straight into query text as its table part.
   */
  @Override
  public String toString(){return this.TABLE;}
}
