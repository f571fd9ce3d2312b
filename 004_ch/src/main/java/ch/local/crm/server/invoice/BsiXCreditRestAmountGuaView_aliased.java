/*
 * Builds the names from BsiXCreditRestAmountGuaView_ with an optional alias, so query text can
 * refer to the entity and its properties either bare or qualified; all fields are fixed once the
 * constructor runs.
 */
package ch.local.crm.server.invoice;

public class BsiXCreditRestAmountGuaView_aliased {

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
   * Without an alias, TABLE and every property name equal the plain constants.
   */
  public BsiXCreditRestAmountGuaView_aliased() {
    this(null);
  }

  public BsiXCreditRestAmountGuaView_aliased(String alias) {
    this.ALIAS = alias;
    // With alias "c", TABLE becomes "BsiXCreditRestAmountGuaView AS c" and creditAmountExclVat
    // becomes "c.creditAmountExclVat"; an empty alias is not null, so it still adds " AS " and a
    // leading dot.
    String tab = alias != null ? " AS " + alias : "";
    String prop = alias != null ? alias + "." : "";
        this.TABLE = BsiXCreditRestAmountGuaView_.TABLE + tab;
    this.creditAmountExclVat = prop+BsiXCreditRestAmountGuaView_.creditAmountExclVat;
    this.creditAmountInclVat = prop+BsiXCreditRestAmountGuaView_.creditAmountInclVat;
    this.invoiceKey = prop+BsiXCreditRestAmountGuaView_.invoiceKey;
    this.origAmountExclVat = prop+BsiXCreditRestAmountGuaView_.origAmountExclVat;
    this.origAmountInclVat = prop+BsiXCreditRestAmountGuaView_.origAmountInclVat;
    this.restAmountExclVat = prop+BsiXCreditRestAmountGuaView_.restAmountExclVat;
    this.restAmountInclVat = prop+BsiXCreditRestAmountGuaView_.restAmountInclVat;
  }

  /**
   * Returns TABLE, so an instance can be concatenated straight into query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
