/*
 * Produces the names of BsiXS2Geolocation_ qualified by an alias chosen at construction; every
 * field is final.
 */
package ch.local.crm.server.interfaces.geolocation;

public class BsiXS2Geolocation_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String coordHash;

  public final String hauskey;

  public final String hochKoord;

  public final String hoeheKoord;

  public final String housenumberNr;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  public final String rechtsKoord;

  public BsiXS2Geolocation_aliased() {
    this(null);
  }

  public BsiXS2Geolocation_aliased(String alias) {
    // Alias s2 gives TABLE "BsiXS2Geolocation AS s2" and coordHash "s2.coordHash". With null, the
    // names stay unqualified and ALIAS is null.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String columnPrefix = (alias != null ? alias + "." : "");

    ALIAS = alias;
    TABLE = "BsiXS2Geolocation" + tableAlias;
    compositeKey = columnPrefix + "compositeKey";
    coordHash = columnPrefix + "coordHash";
    hauskey = columnPrefix + "hauskey";
    hochKoord = columnPrefix + "hochKoord";
    hoeheKoord = columnPrefix + "hoeheKoord";
    housenumberNr = columnPrefix + "housenumberNr";
    interfacesLoadKey = columnPrefix + "interfacesLoadKey";
    interfacesRowKey = columnPrefix + "interfacesRowKey";
    rechtsKoord = columnPrefix + "rechtsKoord";
  }

  /**
   * Returns TABLE, alias included, so string concatenation renders the instance as its table.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
