/*
 * Derives alias-qualified copies of every BsiXS2Zip_ name once, in the constructor. Query code can
 * then write alias.property references and the table declaration without repeating the alias. All
 * fields are final, so one instance serves exactly one alias.
 */
package ch.local.crm.server.interfaces.zip;

public class BsiXS2Zip_aliased {

  public final String TABLE;
  public final String bfsnr;
  public final String city;
  public final String compositeKey;
  public final String countryUid;
  public final String evtValidFrom;
  public final String giltAbDat;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String key;
  public final String languageUid;
  public final String lcmMunicipalityKey;
  public final String offical;
  public final String onrpNo;
  public final String plzTyp;
  public final String plzZZ;
  public final String sprachcode;
  public final String state;
  public final String strbezCoff;
  public final String zipCode;
  public final String zipCode6;
  public final String zipCodeTypeUid;
  /**
   * Holds the raw alias, or null for an unaliased instance, whose other fields then hold the plain
   * names.
   */
  public final String ALIAS;

  public BsiXS2Zip_aliased() {
    this(null);
  }

  public BsiXS2Zip_aliased(String alias) {
    // For alias z, TABLE becomes "BsiXS2Zip AS z" and zipCodeTypeUid becomes "z.zipCodeTypeUid".
    // For null, the names stay unqualified, which is what the no-argument constructor relies on.
    String aliasDecl = alias != null ? (" AS " + alias) : "";
    String prefix = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = BsiXS2Zip_.TABLE + aliasDecl;
    this.bfsnr = prefix + BsiXS2Zip_.bfsnr;
    this.city = prefix + BsiXS2Zip_.city;
    this.compositeKey = prefix + BsiXS2Zip_.compositeKey;
    this.countryUid = prefix + BsiXS2Zip_.countryUid;
    this.evtValidFrom = prefix + BsiXS2Zip_.evtValidFrom;
    this.giltAbDat = prefix + BsiXS2Zip_.giltAbDat;
    this.interfacesLoadKey = prefix + BsiXS2Zip_.interfacesLoadKey;
    this.interfacesRowKey = prefix + BsiXS2Zip_.interfacesRowKey;
    this.key = prefix + BsiXS2Zip_.key;
    this.languageUid = prefix + BsiXS2Zip_.languageUid;
    this.lcmMunicipalityKey = prefix + BsiXS2Zip_.lcmMunicipalityKey;
    this.offical = prefix + BsiXS2Zip_.offical;
    this.onrpNo = prefix + BsiXS2Zip_.onrpNo;
    this.plzTyp = prefix + BsiXS2Zip_.plzTyp;
    this.plzZZ = prefix + BsiXS2Zip_.plzZZ;
    this.sprachcode = prefix + BsiXS2Zip_.sprachcode;
    this.state = prefix + BsiXS2Zip_.state;
    this.strbezCoff = prefix + BsiXS2Zip_.strbezCoff;
    this.zipCode = prefix + BsiXS2Zip_.zipCode;
    this.zipCode6 = prefix + BsiXS2Zip_.zipCode6;
    this.zipCodeTypeUid = prefix + BsiXS2Zip_.zipCodeTypeUid;
  }

  /**
   * Returning TABLE lets the instance be appended where a table declaration is expected. For
   * example, "FROM " + new BsiXS2Zip_aliased("z") gives "FROM BsiXS2Zip AS z".
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
