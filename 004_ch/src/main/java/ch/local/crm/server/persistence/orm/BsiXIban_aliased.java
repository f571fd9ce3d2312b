/*
 * Produces the IBAN entity's table and property names for query text, qualified by an alias when
 * one is given to the constructor.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXIban_aliased {
  public final String TABLE;
  public final String ALIAS;

  public final String statusUid;

  public final String compositeKey;

  public final String bankInformationKey;

  public final String createDate;

  public final String ibanNo;

  public final String validTo;

  /**
   * A null alias yields plain names such as "BsiXIban" and "ibanNo".
   */
  public BsiXIban_aliased() {
    this(null);
  }

  /**
   * With alias "i", TABLE becomes "BsiXIban AS i" and ibanNo becomes "i.ibanNo", while ALIAS keeps
   * the alias itself.
   */
  @SuppressWarnings("null")
  public BsiXIban_aliased(final String alias) {
    final String tableAsAlias = ((alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "");
    final String propertyAlias = ((alias != null) ? new StringBuilder(alias).append(".").toString() : "");
    this.ALIAS = alias;
    this.TABLE = new StringBuilder("BsiXIban").append(tableAsAlias).toString();
    this.statusUid = new StringBuilder(propertyAlias).append("statusUid").toString();
    this.compositeKey = new StringBuilder(propertyAlias).append("compositeKey").toString();
    this.bankInformationKey = new StringBuilder(propertyAlias).append("bankInformationKey").toString();
    this.createDate = new StringBuilder(propertyAlias).append("createDate").toString();
    this.ibanNo = new StringBuilder(propertyAlias).append("ibanNo").toString();
    this.validTo = new StringBuilder(propertyAlias).append("validTo").toString();
  }

  /**
   * Returns TABLE, so the instance reads as the from clause entry when concatenated.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
