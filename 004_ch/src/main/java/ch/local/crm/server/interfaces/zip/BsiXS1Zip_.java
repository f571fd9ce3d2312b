/*
 * String constants for the BsiXS1Zip table name and its property names, so query code and
 * BsiXS1Zip_aliased can refer to them without literal strings; each property constant holds
 * exactly its own field name.
 */
package ch.local.crm.server.interfaces.zip;

public interface BsiXS1Zip_ {
  public static final String TABLE = "BsiXS1Zip";
  public static final String bfsnr = "bfsnr";
  public static final String city = "city";
  public static final String compositeKey = "compositeKey";
  public static final String giltAbDat = "giltAbDat";
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String onrpNo = "onrpNo";
  public static final String plzTyp = "plzTyp";
  public static final String plzZZ = "plzZZ";
  public static final String sprachcode = "sprachcode";
  public static final String state = "state";
  public static final String strbezCoff = "strbezCoff";
  public static final String zipCode = "zipCode";
  public static final String zipCode6 = "zipCode6";
}
