/*
 * Alias-aware query names for BsiXInstallment, covering the amount, the installment date, the
 * composite key and its two derived parts. The constructor builds them all from one alias, and
 * toString returns the table string.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("rawtypes")
public class BsiXInstallment_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String amountInclVat;
  public final String compositeKey;
  public final String evtInstallment;
  public final String installmentAgreementKey;
  public final String installmentNo;

  public BsiXInstallment_aliased() {
    this(null);
  }

  public BsiXInstallment_aliased(final String alias) {
    // Only a null alias omits it; alias "i" yields "BsiXInstallment AS i".
    final String TABLE_ALIAS_SEPARATION = alias != null ? " AS " + alias : "";
    final String PROPERTY_ALIAS_PREFIX = alias != null ? alias + "." : "";
    //object containing the alias name
    this.ALIAS = alias;
    //table
    this.TABLE = "BsiXInstallment" + TABLE_ALIAS_SEPARATION;
    //attributes:
    this.amountInclVat = PROPERTY_ALIAS_PREFIX + BsiXInstallment_.amountInclVat;
    this.compositeKey = PROPERTY_ALIAS_PREFIX + BsiXInstallment_.compositeKey;
    this.evtInstallment = PROPERTY_ALIAS_PREFIX + BsiXInstallment_.evtInstallment;
    // With alias "i" these read "i.installmentAgreementKey" and "i.installmentNo", the derived
    // properties that queries can filter on directly.
    this.installmentAgreementKey = PROPERTY_ALIAS_PREFIX + BsiXInstallment_.installmentAgreementKey;
    this.installmentNo = PROPERTY_ALIAS_PREFIX + BsiXInstallment_.installmentNo;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
