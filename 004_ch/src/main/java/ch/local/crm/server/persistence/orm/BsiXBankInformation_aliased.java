/*
 * Produces alias-qualified query names for BsiXBankInformation. All strings are fixed in the
 * constructor, and toString yields the table expression for direct use in a from clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXBankInformation_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String accountOwner;

  public final String bankCity;

  public final String bankZip;

  public final String companyKey;

  public final String createDate;

  public final String key;

  public final String postKonto;

  public BsiXBankInformation_aliased() {
    this(null);
  }

  public BsiXBankInformation_aliased(final String alias) {
    // Alias "bi" yields "BsiXBankInformation AS bi" and "bi.postKonto". A null alias yields the
    // bare names.
    final String tableSuffix = (alias != null) ? " AS " + alias : "";
    final String attributePrefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiXBankInformation" + tableSuffix;

    accountOwner = attributePrefix + "accountOwner";
    bankCity = attributePrefix + "bankCity";
    bankZip = attributePrefix + "bankZip";
    companyKey = attributePrefix + "companyKey";
    createDate = attributePrefix + "createDate";
    key = attributePrefix + "key";
    postKonto = attributePrefix + "postKonto";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
