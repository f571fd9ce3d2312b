/*
 * Builds the property names of BsiXBadGeolocation_ qualified by an optional alias given at
 * construction; every field is final, so an instance never changes afterwards.
 */
package ch.local.crm.server.interfaces.geolocation;

public class BsiXBadGeolocation_aliased {

  /**
   * Null when built with the no-argument constructor.
   */
  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String coordHashException;

  public final String hauskey;

  public final String hauskeyException;

  public final String hochKoord;

  public final String hochKoordException;

  public final String hoeheKoord;

  public final String hoeheKoordException;

  public final String housenumberNrException;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  public final String rechtsKoord;

  public final String rechtsKoordException;

  public BsiXBadGeolocation_aliased() {
    this(null);
  }

  public BsiXBadGeolocation_aliased(String alias) {
    // With alias g, TABLE becomes "BsiXBadGeolocation AS g" and hauskey becomes "g.hauskey". With
    // null, both the suffix and the prefix are empty, so every field equals the unqualified name.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String columnPrefix = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiXBadGeolocation" + tableAlias;
    compositeKey = columnPrefix + "compositeKey";
    coordHashException = columnPrefix + "coordHashException";
    hauskey = columnPrefix + "hauskey";
    hauskeyException = columnPrefix + "hauskeyException";
    hochKoord = columnPrefix + "hochKoord";
    hochKoordException = columnPrefix + "hochKoordException";
    hoeheKoord = columnPrefix + "hoeheKoord";
    hoeheKoordException = columnPrefix + "hoeheKoordException";
    housenumberNrException = columnPrefix + "housenumberNrException";
    interfacesLoadKey = columnPrefix + "interfacesLoadKey";
    interfacesRowKey = columnPrefix + "interfacesRowKey";
    rechtsKoord = columnPrefix + "rechtsKoord";
    rechtsKoordException = columnPrefix + "rechtsKoordException";
  }

  /**
   * Returning TABLE lets an instance stand for its table, alias included, when it is concatenated
   * into a string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
