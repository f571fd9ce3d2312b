/*
 * Builds the same property names as BsiXBadZip_, but prefixed with a query alias, so several
 * aliased references to BsiXBadZip can appear in one query. Each field is final and computed once
 * in the constructor, and toString yields the TABLE text for direct concatenation into query
 * strings.
 */
package ch.local.crm.server.interfaces.zip;

public class BsiXBadZip_aliased {
  /**
   * The alias as given, or null when the no-argument constructor is used.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String bfsnr;
  public final String bfsnrException;
  public final String city;
  public final String cityException;
  public final String compositeKey;
  public final String countryUidException;
  public final String evtValidFromException;
  public final String giltAbDat;
  public final String giltAbDatException;
  public final String interfacesLoadKey;
  public final String interfacesRowKey;
  public final String keyException;
  public final String languageUidException;
  public final String lcmMunicipalityKeyException;
  public final String officalException;
  public final String onrpNo;
  public final String onrpNoException;
  public final String plzTyp;
  public final String plzTypException;
  public final String plzZZ;
  public final String plzZZException;
  public final String sprachcode;
  public final String sprachcodeException;
  public final String state;
  public final String stateException;
  public final String strbezCoff;
  public final String strbezCoffException;
  public final String zipCode;
  public final String zipCode6;
  public final String zipCode6Exception;
  public final String zipCodeException;
  public final String zipCodeTypeUidException;

  public BsiXBadZip_aliased() {
    // A null alias yields unprefixed names equal to the constants in BsiXBadZip_, and a TABLE
    // without an AS part.
    this(null);
  }

  public BsiXBadZip_aliased(String alias) {
    ALIAS = alias;
    // With alias z, TABLE becomes "BsiXBadZip AS z"; with null it is just "BsiXBadZip".
    TABLE = "BsiXBadZip" + ( alias != null ? " AS " + alias : "" );
    // Every property name below gets this prefix, so alias z turns city into z.city and
    // compositeKey into z.compositeKey; a name added later must use the same prefix to stay
    // consistent.
    String aPrefix = alias != null ? alias + "." : "";
    bfsnr = aPrefix + "bfsnr";
    bfsnrException = aPrefix + "bfsnrException";
    city = aPrefix + "city";
    cityException = aPrefix + "cityException";
    compositeKey = aPrefix + "compositeKey";
    countryUidException = aPrefix + "countryUidException";
    evtValidFromException = aPrefix + "evtValidFromException";
    giltAbDat = aPrefix + "giltAbDat";
    giltAbDatException = aPrefix + "giltAbDatException";
    interfacesLoadKey = aPrefix + "interfacesLoadKey";
    interfacesRowKey = aPrefix + "interfacesRowKey";
    keyException = aPrefix + "keyException";
    languageUidException = aPrefix + "languageUidException";
    lcmMunicipalityKeyException = aPrefix + "lcmMunicipalityKeyException";
    officalException = aPrefix + "officalException";
    onrpNo = aPrefix + "onrpNo";
    onrpNoException = aPrefix + "onrpNoException";
    plzTyp = aPrefix + "plzTyp";
    plzTypException = aPrefix + "plzTypException";
    plzZZ = aPrefix + "plzZZ";
    plzZZException = aPrefix + "plzZZException";
    sprachcode = aPrefix + "sprachcode";
    sprachcodeException = aPrefix + "sprachcodeException";
    state = aPrefix + "state";
    stateException = aPrefix + "stateException";
    strbezCoff = aPrefix + "strbezCoff";
    strbezCoffException = aPrefix + "strbezCoffException";
    zipCode = aPrefix + "zipCode";
    zipCode6 = aPrefix + "zipCode6";
    zipCode6Exception = aPrefix + "zipCode6Exception";
    zipCodeException = aPrefix + "zipCodeException";
    zipCodeTypeUidException = aPrefix + "zipCodeTypeUidException";
  }

  /**
   * Returning TABLE lets an instance be concatenated into query text at the place where the entity
   * and its alias belong.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
