/*
 * Holds the property names of the BsiXBadZip entity as string constants, one per mapped property,
 * so query text can name them without literal strings. Each value equals the key that the entity's
 * getters and setters pass to getPropertyImpl and setPropertyImpl, so a renamed property must
 * change in both places.
 */
package ch.local.crm.server.interfaces.zip;

public interface BsiXBadZip_ {
  /**
   * The entity name, which JPA takes from the class name, rather than the SQL table name
   * BSI_X_BAD_ZIP.
   */
  public static final String TABLE = "BsiXBadZip";
  public static final String bfsnr = "bfsnr";
  public static final String bfsnrException = "bfsnrException";
  public static final String city = "city";
  public static final String cityException = "cityException";
  /**
   * compositeKey, interfacesLoadKey and interfacesRowKey name the key properties; the latter two
   * are read-only views of LOAD_NR and LOAD_ROW_NR.
   */
  public static final String compositeKey = "compositeKey";
  public static final String countryUidException = "countryUidException";
  public static final String evtValidFromException = "evtValidFromException";
  public static final String giltAbDat = "giltAbDat";
  public static final String giltAbDatException = "giltAbDatException";
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String keyException = "keyException";
  public static final String languageUidException = "languageUidException";
  public static final String lcmMunicipalityKeyException = "lcmMunicipalityKeyException";
  public static final String officalException = "officalException";
  public static final String onrpNo = "onrpNo";
  public static final String onrpNoException = "onrpNoException";
  public static final String plzTyp = "plzTyp";
  public static final String plzTypException = "plzTypException";
  public static final String plzZZ = "plzZZ";
  public static final String plzZZException = "plzZZException";
  public static final String sprachcode = "sprachcode";
  public static final String sprachcodeException = "sprachcodeException";
  public static final String state = "state";
  public static final String stateException = "stateException";
  public static final String strbezCoff = "strbezCoff";
  public static final String strbezCoffException = "strbezCoffException";
  public static final String zipCode = "zipCode";
  public static final String zipCode6 = "zipCode6";
  public static final String zipCode6Exception = "zipCode6Exception";
  public static final String zipCodeException = "zipCodeException";
  public static final String zipCodeTypeUidException = "zipCodeTypeUidException";
}
