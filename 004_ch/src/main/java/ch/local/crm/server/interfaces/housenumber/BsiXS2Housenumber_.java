/*
 * Property name constants that BsiXS2Housenumber passes to getPropertyImpl and setPropertyImpl;
 * each value must equal the property name of its accessor.
 */
package ch.local.crm.server.interfaces.housenumber;

public interface BsiXS2Housenumber_ {
  /**
   * Entity name, not the SQL table name.
   */
  String TABLE = "BsiXS2Housenumber";

  String interfacesLoadKey = "interfacesLoadKey";

  String interfacesRowKey = "interfacesRowKey";

  String compositeKey = "compositeKey";

  String hauskey = "hauskey";

  String hnrCoff = "hnrCoff";

  String hnra = "hnra";

  String hnr = "hnr";

  String housenumberHash = "housenumberHash";

  String housenumber = "housenumber";

  String key = "key";

  String offical = "offical";

  String streetKey = "streetKey";

  String strid = "strid";
}
