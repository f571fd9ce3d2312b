/*
 * Holds the entity name and every mapped property name of the house number entity as constants,
 * including the mapping-only joinStreet path, so query text can refer to them without repeated
 * literals.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXHousenumber_ {
  String TABLE = "BsiXHousenumber";

  String coordHash = "coordHash";

  String coordY = "coordY";

  String joinStreet = "joinStreet";

  String streetWithHNr = "streetWithHNr";

  String housenumber = "housenumber";

  String offical = "offical";

  String coordX = "coordX";

  String key = "key";

  String streetKey = "streetKey";

  String housenumberHash = "housenumberHash";

  String coordH = "coordH";

}
