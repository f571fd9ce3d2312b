/*
 * Lists the property names of BsiXBadGeolocation as string constants, each equal to the key that
 * entity passes to getPropertyImpl. TABLE holds the entity name BsiXBadGeolocation, not the SQL
 * table name BSI_X_BAD_GEOLOCATION.
 */
package ch.local.crm.server.interfaces.geolocation;

public interface BsiXBadGeolocation_ {

  String TABLE = "BsiXBadGeolocation";

  String compositeKey = "compositeKey";

  String coordHashException = "coordHashException";

  String hauskey = "hauskey";

  String hauskeyException = "hauskeyException";

  String hochKoord = "hochKoord";

  String hochKoordException = "hochKoordException";

  String hoeheKoord = "hoeheKoord";

  String hoeheKoordException = "hoeheKoordException";

  String housenumberNrException = "housenumberNrException";

  String interfacesLoadKey = "interfacesLoadKey";

  String interfacesRowKey = "interfacesRowKey";

  String rechtsKoord = "rechtsKoord";

  String rechtsKoordException = "rechtsKoordException";
}
