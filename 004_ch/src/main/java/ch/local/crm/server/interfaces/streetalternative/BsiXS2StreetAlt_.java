/*
 * Property names that BsiXS2StreetAlt passes to getPropertyImpl and splices into its annotations
 * and hash statement; each value equals its constant's name.
 */
package ch.local.crm.server.interfaces.streetalternative;

public interface BsiXS2StreetAlt_ {
    /**
     * This is the JPA entity name, which is the class's simple name, not the SQL table
     * BSI_X_S2_STREET_ALT.
     */
    String TABLE = "BsiXS2StreetAlt";

    String key = "key";
    String compositeKey = "compositeKey";
    String interfacesLoadKey = "interfacesLoadKey";
    String interfacesRowKey = "interfacesRowKey";

    String cityKey = "cityKey";
    String parentStreetKey = "parentStreetKey";

    String languageUid = "languageUid";
    String streetTypeUid = "streetTypeUid";

    String offical = "offical";
    String streetHash = "streetHash";

    String strIdAlt = "strIdAlt";
    String strId = "strId";
    String strLokTyp = "strLokTyp";
    String strbezCoff = "strbezCoff";
    String strbezSpc = "strbezSpc";

    String streetName = "streetName";
    String streetNo = "streetNo";
}
