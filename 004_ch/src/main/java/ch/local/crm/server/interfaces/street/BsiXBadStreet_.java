/*
 * Lists as constants the entity name and the property names of BsiXBadStreet, so queries can refer
 * to them without repeating string literals; BsiXBadStreet_aliased builds its qualified names from
 * these.
 */
package ch.local.crm.server.interfaces.street;

public interface BsiXBadStreet_ {
  public static final String TABLE = "BsiXBadStreet";
  
  public static final String cityKeyException = "cityKeyException";
  public static final String compositeKey = "compositeKey";
  /**
   * interfacesLoadKey and interfacesRowKey name derived properties that the entity reads from
   * compositeKey rather than storing.
   */
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String keyException = "keyException";
  public static final String languageUidException = "languageUidException";
  public static final String officalException = "officalException";
  public static final String onrp = "onrp";
  public static final String onrpException = "onrpException";
  public static final String strId = "strId";
  public static final String strIdException = "strIdException";
  public static final String strLokTyp = "strLokTyp";
  public static final String strLokTypException = "strLokTypException";
  public static final String strbezCoff = "strbezCoff";
  public static final String strbezCoffException = "strbezCoffException";
  public static final String strbezSpc = "strbezSpc";
  public static final String strbezSpcException = "strbezSpcException";
  public static final String streetHashException = "streetHashException";
  public static final String streetName = "streetName";
  public static final String streetNameException = "streetNameException";
  public static final String streetNoException = "streetNoException";
  public static final String streetTypeUidException = "streetTypeUidException";

}
