/*
 * Holds, as string constants, the entity name BsiXBadStreetAlt and its property names, each equal
 * to the key that entity passes to getPropertyImpl, so query text can refer to properties without
 * repeating literals.
 */
package ch.local.crm.server.interfaces.streetalternative;

public interface BsiXBadStreetAlt_ {
  /**
   * This is the entity name, not the SQL table name BSI_X_BAD_STREET_ALT; JPQL and HQL address
   * entities by this unqualified class name.
   */
  public static final String TABLE = "BsiXBadStreetAlt";
  public static final String compositeKey = "compositeKey";
  /**
   * interfacesLoadKey and interfacesRowKey name the read-only derived properties, while
   * compositeKey names the identifier that actually writes LOAD_NR and LOAD_ROW_NR.
   */
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String cityKeyException = "cityKeyException";
  public static final String keyException = "keyException";
  public static final String languageUidException = "languageUidException";
  public static final String officalException = "officalException";
  public static final String parentStreetKeyException = "parentStreetKeyException";
  public static final String strIdAltException = "strIdAltException";
  public static final String strIdAlt = "strIdAlt";
  public static final String strIdException = "strIdException";
  public static final String strId = "strId";
  public static final String strLokTypException = "strLokTypException";
  public static final String strLokTyp = "strLokTyp";
  public static final String strbezCoffException = "strbezCoffException";
  public static final String strbezCoff = "strbezCoff";
  public static final String strbezSpcException = "strbezSpcException";
  public static final String strbezSpc = "strbezSpc";
  public static final String streetHashException = "streetHashException";
  public static final String streetNameException = "streetNameException";
  public static final String streetName = "streetName";
  public static final String streetNoException = "streetNoException";
  public static final String streetTypeUidException = "streetTypeUidException";
}
