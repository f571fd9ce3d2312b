/*
 * Alias-aware query names for BsiXInstallmentAgreement. It has no base class, so every field is
 * set in this constructor, and toString returns the table string.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("rawtypes")
public class BsiXInstallmentAgreement_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String creatorUserKey;
  public final String evtCreate;
  public final String key;
  public final String totalAmountInclVat;

  public BsiXInstallmentAgreement_aliased() {
    this(null);
  }

  public BsiXInstallmentAgreement_aliased(final String alias) {
    // A null alias, as from the no-argument constructor, keeps the names bare; alias "a" gives
    // "BsiXInstallmentAgreement AS a".
    final String TABLE_ALIAS_SEPARATION = alias != null ? " AS " + alias : "";
    final String PROPERTY_ALIAS_PREFIX = alias != null ? alias + "." : "";
    //object containing the alias name
    this.ALIAS = alias;
    //table
    this.TABLE = "BsiXInstallmentAgreement" + TABLE_ALIAS_SEPARATION;
    //attributes:
    this.creatorUserKey = PROPERTY_ALIAS_PREFIX + BsiXInstallmentAgreement_.creatorUserKey;
    this.evtCreate = PROPERTY_ALIAS_PREFIX + BsiXInstallmentAgreement_.evtCreate;
    // With alias "a" the key property reads "a.key".
    this.key = PROPERTY_ALIAS_PREFIX + BsiXInstallmentAgreement_.key;
    this.totalAmountInclVat = PROPERTY_ALIAS_PREFIX + BsiXInstallmentAgreement_.totalAmountInclVat;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
