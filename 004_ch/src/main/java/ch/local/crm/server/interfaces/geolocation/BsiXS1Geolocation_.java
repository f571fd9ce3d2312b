/*
 * Property-name constants for BsiXS1Geolocation, each equal to the key that entity uses in its
 * property map; TABLE is the entity name.
 */
package ch.local.crm.server.interfaces.geolocation;

public interface BsiXS1Geolocation_ {

  String TABLE = "BsiXS1Geolocation";

  String compositeKey = "compositeKey";

  String hauskey = "hauskey";

  String hochKoord = "hochKoord";

  String hoeheKoord = "hoeheKoord";

  String interfacesLoadKey = "interfacesLoadKey";

  String interfacesRowKey = "interfacesRowKey";

  String rechtsKoord = "rechtsKoord";
}
