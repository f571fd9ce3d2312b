/*
 * Table name and property keys of the BsiXS2Zip entity. The entity reads and writes each property
 * through these constants, and BsiXS2Zip_aliased prefixes them for query text.
 */
package ch.local.crm.server.interfaces.zip;

public interface BsiXS2Zip_ {
  public static final String TABLE = "BsiXS2Zip";
  public static final String bfsnr = "bfsnr";
  public static final String city = "city";
  public static final String compositeKey = "compositeKey";
  /**
   * countryUid, evtValidFrom, key, languageUid, lcmMunicipalityKey, offical and zipCodeTypeUid
   * have no counterpart in BsiXS1Zip_. Each of them carries an InterfacesInternal statement or an
   * InterfacesSourceMapping in the entity.
   */
  public static final String countryUid = "countryUid";
  public static final String evtValidFrom = "evtValidFrom";
  public static final String giltAbDat = "giltAbDat";
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String key = "key";
  public static final String languageUid = "languageUid";
  public static final String lcmMunicipalityKey = "lcmMunicipalityKey";
  public static final String offical = "offical";
  public static final String onrpNo = "onrpNo";
  public static final String plzTyp = "plzTyp";
  public static final String plzZZ = "plzZZ";
  public static final String sprachcode = "sprachcode";
  public static final String state = "state";
  public static final String strbezCoff = "strbezCoff";
  public static final String zipCode = "zipCode";
  public static final String zipCode6 = "zipCode6";
  public static final String zipCodeTypeUid = "zipCodeTypeUid";
}
