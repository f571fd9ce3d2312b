/*
 * Property-name constants for the stage-2 entity; each value equals the key BsiXS2HousenumberAlt
 * passes to getPropertyImpl and setPropertyImpl, and TABLE is the entity name without alias.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

@SuppressWarnings("JavaDoc")
public interface BsiXS2HousenumberAlt_ {

    String TABLE = "BsiXS2HousenumberAlt";
    String compositeKey = "compositeKey";
    String gebBezAlt = "gebBezAlt";
    String hauskey = "hauskey";
    String hauskeyAlt = "hauskeyAlt";
    String housenumberAlternativeHash = "housenumberAlternativeHash";
    String housenumberKey = "housenumberKey";
    String interfacesLoadKey = "interfacesLoadKey";
    String interfacesRowKey = "interfacesRowKey";
    String key = "key";
}
