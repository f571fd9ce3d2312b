/*
 * Builds query fragments for the invoice-agreement entity under an optional alias: TABLE gains "
 * AS alias" and each property name gains an "alias." prefix, while a null alias leaves every value
 * as the plain constant.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXInvoiceAgreement_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String installmentAgreementKey;
  public final String invoiceKey;

  public BsiXInvoiceAgreement_aliased() {
    this(null);
  }

  public BsiXInvoiceAgreement_aliased(String alias) {
    // For alias "ia", TABLE becomes "BsiXInvoiceAgreement AS ia" and invoiceKey becomes
    // "ia.invoiceKey".
    String _aliasdef = (alias != null ? " AS " + alias : "");
    String _aliaspre = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiXInvoiceAgreement_.TABLE + _aliasdef;
    this.compositeKey = _aliaspre + BsiXInvoiceAgreement_.compositeKey;
    this.installmentAgreementKey = _aliaspre + BsiXInvoiceAgreement_.installmentAgreementKey;
    this.invoiceKey = _aliaspre + BsiXInvoiceAgreement_.invoiceKey;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
