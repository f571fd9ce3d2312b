/*
 * Builds alias-qualified table and property names for queries on the reverse-invoice action
 * entity, starting from the constants in BsiXNovisReverseInvoiceAction_. toString returns TABLE,
 * so an instance can be concatenated directly into a query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisReverseInvoiceAction_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String displayName;
  public final String evtCreate;
  public final String invoiceNo;
  public final String joinNo;
  public final String key;
  public final String username;

  public BsiXNovisReverseInvoiceAction_aliased() {
    this(null);
  }

  public BsiXNovisReverseInvoiceAction_aliased(String alias) {
    // With alias r, TABLE reads "BsiXNovisReverseInvoiceAction AS r" and invoiceNo reads
    // "r.invoiceNo"; with a null alias, both stay unqualified.
    String _tableSuffix = alias != null ? " AS " + alias : "";
    String _propertySuffix = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = BsiXNovisReverseInvoiceAction_.TABLE + _tableSuffix;

    displayName = _propertySuffix + BsiXNovisReverseInvoiceAction_.displayName;
    evtCreate = _propertySuffix + BsiXNovisReverseInvoiceAction_.evtCreate;
    invoiceNo = _propertySuffix + BsiXNovisReverseInvoiceAction_.invoiceNo;
    joinNo = _propertySuffix + BsiXNovisReverseInvoiceAction_.joinNo;
    key = _propertySuffix + BsiXNovisReverseInvoiceAction_.key;
    username = _propertySuffix + BsiXNovisReverseInvoiceAction_.username;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
