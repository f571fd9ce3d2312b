/*
 * Prefixes the names from BsiXCreditRestAmountGutView_ with an optional alias so query strings can
 * use them bare or qualified; all fields are fixed once the constructor runs.
 */
package ch.local.crm.server.invoice;

public class BsiXCreditRestAmountGutView_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String creditAmountExclVat;
  public final String creditAmountInclVat;
  public final String invoiceKey;
  public final String origAmountExclVat;
  public final String origAmountInclVat;
  public final String restAmountExclVat;
  public final String restAmountInclVat;

  /**
   * Passing no alias leaves TABLE and every property name equal to the plain constants.
   */
  public BsiXCreditRestAmountGutView_aliased() {
    this(null);
  }

  public BsiXCreditRestAmountGutView_aliased(String alias) {
    this.ALIAS = alias;
    // With alias "g", TABLE becomes "BsiXCreditRestAmountGutView AS g" and invoiceKey becomes
    // "g.invoiceKey"; an empty alias is not null, so it still yields " AS " and a leading dot.
    String tab = alias != null ? " AS " + alias : "";
    String prop = alias != null ? alias + "." : "";
        this.TABLE = BsiXCreditRestAmountGutView_.TABLE + tab;
    this.creditAmountExclVat = prop+BsiXCreditRestAmountGutView_.creditAmountExclVat;
    this.creditAmountInclVat = prop+BsiXCreditRestAmountGutView_.creditAmountInclVat;
    this.invoiceKey = prop+BsiXCreditRestAmountGutView_.invoiceKey;
    this.origAmountExclVat = prop+BsiXCreditRestAmountGutView_.origAmountExclVat;
    this.origAmountInclVat = prop+BsiXCreditRestAmountGutView_.origAmountInclVat;
    this.restAmountExclVat = prop+BsiXCreditRestAmountGutView_.restAmountExclVat;
    this.restAmountInclVat = prop+BsiXCreditRestAmountGutView_.restAmountInclVat;
  }

  /**
   * Returns TABLE, so the object can be appended directly into query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
