/*
 * Property-name constants for BsiXS2Geolocation, matching the keys that entity passes to
 * getPropertyImpl; TABLE is the entity name, not BSI_X_S2_GEOLOCATION.
 */
package ch.local.crm.server.interfaces.geolocation;

public interface BsiXS2Geolocation_ {

  String TABLE = "BsiXS2Geolocation";

  String compositeKey = "compositeKey";

  String coordHash = "coordHash";

  String hauskey = "hauskey";

  String hochKoord = "hochKoord";

  String hoeheKoord = "hoeheKoord";

  String housenumberNr = "housenumberNr";

  String interfacesLoadKey = "interfacesLoadKey";

  String interfacesRowKey = "interfacesRowKey";

  String rechtsKoord = "rechtsKoord";
}
