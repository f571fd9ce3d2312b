/*
 * String constants naming the entity BsiXS1StreetAlt and its properties, each equal to the key the
 * entity passes to getPropertyImpl; TABLE is the entity name, not BSI_X_S1_STREET_ALT.
 */
package ch.local.crm.server.interfaces.streetalternative;

public interface BsiXS1StreetAlt_ {
  public static final String TABLE = "BsiXS1StreetAlt";
  public static final String compositeKey = "compositeKey";
  public static final String interfacesLoadKey = "interfacesLoadKey";
  public static final String interfacesRowKey = "interfacesRowKey";
  public static final String strIdAlt = "strIdAlt";
  public static final String strId = "strId";
  public static final String strLokTyp = "strLokTyp";
  public static final String strbezCoff = "strbezCoff";
  public static final String strbezSpc = "strbezSpc";
  public static final String streetName = "streetName";
}
