/*
 * Produces the names of BsiXS1Geolocation_ qualified by an optional alias, fixed at construction.
 */
package ch.local.crm.server.interfaces.geolocation;

public class BsiXS1Geolocation_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String hauskey;

  public final String hochKoord;

  public final String hoeheKoord;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  public final String rechtsKoord;

  public BsiXS1Geolocation_aliased() {
    this(null);
  }

  public BsiXS1Geolocation_aliased(String alias) {
    // Alias s1 gives TABLE "BsiXS1Geolocation AS s1" and rechtsKoord "s1.rechtsKoord", the form
    // used in the hash statement of BsiXS2Geolocation. A null alias leaves every name unqualified.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String columnPrefix = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiXS1Geolocation" + tableAlias;
    compositeKey = columnPrefix + "compositeKey";
    hauskey = columnPrefix + "hauskey";
    hochKoord = columnPrefix + "hochKoord";
    hoeheKoord = columnPrefix + "hoeheKoord";
    interfacesLoadKey = columnPrefix + "interfacesLoadKey";
    interfacesRowKey = columnPrefix + "interfacesRowKey";
    rechtsKoord = columnPrefix + "rechtsKoord";
  }

  /**
   * Returns TABLE, alias included, so the instance reads as its table when concatenated.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
