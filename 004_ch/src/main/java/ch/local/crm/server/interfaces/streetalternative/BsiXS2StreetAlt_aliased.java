/*
 * Builds query fragments for the BsiXS2StreetAlt entity with an optional alias: each field is the
 * property name from BsiXS2StreetAlt_ with the alias and a dot in front, and TABLE is the entity
 * name followed by " AS " and the alias. All fields are final and set once in the constructor, so
 * one instance describes exactly one alias.
 */
package ch.local.crm.server.interfaces.streetalternative;

public class BsiXS2StreetAlt_aliased {
    public final String ALIAS;
    public final String TABLE;

    public final String key;
    public final String compositeKey;
    public final String interfacesLoadKey;
    public final String interfacesRowKey;

    public final String cityKey;
    public final String parentStreetKey;

    public final String languageUid;
    public final String streetTypeUid;

    public final String offical;
    public final String streetHash;

    public final String strIdAlt;
    public final String strId;
    public final String strLokTyp;
    public final String strbezCoff;
    public final String strbezSpc;

    public final String streetName;
    public final String streetNo;

    public BsiXS2StreetAlt_aliased() {
        // Without an alias, each field is the bare property name and TABLE is just
        // "BsiXS2StreetAlt".
        this(null);
    }

    public BsiXS2StreetAlt_aliased(final String alias) {
        // With alias "s1", aliasSQL is " AS s1" and aliasName is "s1.", so TABLE becomes
        // "BsiXS2StreetAlt AS s1" and streetHash becomes "s1.streetHash". An empty alias string is
        // not treated like null.
        String aliasSQL = (alias != null) ? " AS " + alias : "";
        String aliasName = (alias != null) ? alias + "." : "";

        ALIAS = alias;
        TABLE = BsiXS2StreetAlt_.TABLE + aliasSQL;

        key = aliasName + BsiXS2StreetAlt_.key;
        compositeKey = aliasName + BsiXS2StreetAlt_.compositeKey;
        interfacesLoadKey = aliasName + BsiXS2StreetAlt_.interfacesLoadKey;
        interfacesRowKey = aliasName + BsiXS2StreetAlt_.interfacesRowKey;

        cityKey = aliasName + BsiXS2StreetAlt_.cityKey;
        parentStreetKey = aliasName + BsiXS2StreetAlt_.parentStreetKey;

        languageUid = aliasName + BsiXS2StreetAlt_.languageUid;
        streetTypeUid = aliasName + BsiXS2StreetAlt_.streetTypeUid;

        offical = aliasName + BsiXS2StreetAlt_.offical;
        streetHash = aliasName + BsiXS2StreetAlt_.streetHash;

        strIdAlt = aliasName + BsiXS2StreetAlt_.strIdAlt;
        strId = aliasName + BsiXS2StreetAlt_.strId;
        strLokTyp = aliasName + BsiXS2StreetAlt_.strLokTyp;
        strbezCoff = aliasName + BsiXS2StreetAlt_.strbezCoff;
        strbezSpc = aliasName + BsiXS2StreetAlt_.strbezSpc;

        streetName = aliasName + BsiXS2StreetAlt_.streetName;
        streetNo = aliasName + BsiXS2StreetAlt_.streetNo;
    }

    @Override
    public String toString() {
        // Returns TABLE, so concatenating the object into a statement inserts the entity name
        // together with its alias clause.
        return TABLE;
    }
}
