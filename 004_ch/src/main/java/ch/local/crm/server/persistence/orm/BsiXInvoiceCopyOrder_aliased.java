package ch.local.crm.server.persistence.orm;

/**
 * Alias-aware property names for queries; a null alias leaves names unprefixed.
 */
public class BsiXInvoiceCopyOrder_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String creatorUserKey;
  public final String email;
  public final String evtCreate;
  public final String invoiceNo;
  public final String joinNo;
  public final String key;
  public final String statusUid;

  public BsiXInvoiceCopyOrder_aliased() {
    this(null);
  }

  public BsiXInvoiceCopyOrder_aliased(String alias) {
    // With alias "o", TABLE becomes "BsiXInvoiceCopyOrder AS o" and key becomes "o.key".
    String _aliasdef = (alias != null ? " AS " + alias : "");
    String _aliaspre = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiXInvoiceCopyOrder_.TABLE + _aliasdef;
    this.creatorUserKey = _aliaspre + BsiXInvoiceCopyOrder_.creatorUserKey;
    this.email = _aliaspre + BsiXInvoiceCopyOrder_.email;
    this.evtCreate = _aliaspre + BsiXInvoiceCopyOrder_.evtCreate;
    this.invoiceNo = _aliaspre + BsiXInvoiceCopyOrder_.invoiceNo;
    this.joinNo = _aliaspre + BsiXInvoiceCopyOrder_.joinNo;
    this.key = _aliaspre + BsiXInvoiceCopyOrder_.key;
    this.statusUid = _aliaspre + BsiXInvoiceCopyOrder_.statusUid;
  }

  /**
   * Returns the table clause so the object can be placed directly in a FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
