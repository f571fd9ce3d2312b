/*
 * Holds the same names as BsiXUcProducttype_, optionally qualified with a query alias; toString
 * yields the TABLE form.
 */
package ch.local.crm.server.product;

public class BsiXUcProducttype_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String key;
  public final String price;
  public final String vat;


  public final String joinUc;

  public BsiXUcProducttype_aliased() {
    this((String) null);
  }

  public BsiXUcProducttype_aliased(String alias) {
    // With alias "p", TABLE becomes "BsiXUcProducttype AS p" and price becomes "p.price". A null
    // alias gives the bare names.
    final String alias_column_expr = ((alias != null) ? " AS " + alias : "");
    final String alias_prefix = ((alias != null) ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXUcProducttype" + alias_column_expr;
    this.key = alias_prefix + "key";
    this.price = alias_prefix + "price";
    this.vat = alias_prefix + "vat";
    this.joinUc = alias_prefix + "joinUc";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
