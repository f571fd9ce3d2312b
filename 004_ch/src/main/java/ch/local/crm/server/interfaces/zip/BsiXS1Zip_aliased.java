/*
 * Builds alias-qualified copies of the BsiXS1Zip_ names for query text. The constructor derives
 * every field once from an optional alias. toString yields the table declaration, so an instance
 * can be concatenated straight into a FROM clause.
 */
package ch.local.crm.server.interfaces.zip;

public class BsiXS1Zip_aliased {

  public final String TABLE;
  public final String bfsnr;
  public final String city;
  public final String compositeKey;
  public final String giltAbDat;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String onrpNo;
  public final String plzTyp;
  public final String plzZZ;
  public final String sprachcode;
  public final String state;
  public final String strbezCoff;
  public final String zipCode;
  public final String zipCode6;
  /**
   * Keeps the alias exactly as passed in, or null when the no-argument constructor was used.
   */
  public final String ALIAS;

  public BsiXS1Zip_aliased() {
    this(null);
  }

  public BsiXS1Zip_aliased(String alias) {
    // With alias s1, TABLE becomes "BsiXS1Zip AS s1" and city becomes "s1.city". With null, no
    // alias text is added and every name stays bare.
    String aliasDecl = alias != null ? (" AS " + alias) : "";
    String prefix = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = BsiXS1Zip_.TABLE + aliasDecl;
    this.bfsnr = prefix + BsiXS1Zip_.bfsnr;
    this.city = prefix + BsiXS1Zip_.city;
    this.compositeKey = prefix + BsiXS1Zip_.compositeKey;
    this.giltAbDat = prefix + BsiXS1Zip_.giltAbDat;
    this.interfacesLoadKey = prefix + BsiXS1Zip_.interfacesLoadKey;
    this.interfacesRowKey = prefix + BsiXS1Zip_.interfacesRowKey;
    this.onrpNo = prefix + BsiXS1Zip_.onrpNo;
    this.plzTyp = prefix + BsiXS1Zip_.plzTyp;
    this.plzZZ = prefix + BsiXS1Zip_.plzZZ;
    this.sprachcode = prefix + BsiXS1Zip_.sprachcode;
    this.state = prefix + BsiXS1Zip_.state;
    this.strbezCoff = prefix + BsiXS1Zip_.strbezCoff;
    this.zipCode = prefix + BsiXS1Zip_.zipCode;
    this.zipCode6 = prefix + BsiXS1Zip_.zipCode6;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
