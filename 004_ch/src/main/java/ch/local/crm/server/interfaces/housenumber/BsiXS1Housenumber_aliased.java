package ch.local.crm.server.interfaces.housenumber;

/**
 * Builds alias-qualified property references, so the entity can appear under several aliases in
 * one query.
 */
@SuppressWarnings("all")
public class BsiXS1Housenumber_aliased {

  public final String ALIAS;
  public final String TABLE;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String compositeKey;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hauskey;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnr;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnrCoff;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnra;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String housenumber;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String interfacesLoadKey;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String interfacesRowKey;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String strid;

  /**
   * use no alias
   *
   */
  public BsiXS1Housenumber_aliased() {
    // With no alias, TABLE is the bare entity name and the columns get no prefix.
    this(null);
  }

  /**
   * use given alias
   *
   */
  public BsiXS1Housenumber_aliased(String alias) {

    String tmpTableSuffix = "";
    String tmpTablePraefix = "";
    // Only null means no alias; an empty string would still add " AS " and a lone "." prefix.
    if (alias != null) {
      // With alias "s", TABLE becomes "BsiXS1Housenumber AS s" and strid becomes "s.strid".
      tmpTableSuffix = " AS ".concat(alias);
      tmpTablePraefix = alias + ".";
    }

    ALIAS = alias;
    TABLE = ("BsiXS1Housenumber".concat(tmpTableSuffix));
    compositeKey = (tmpTablePraefix + "compositeKey");
    hauskey = (tmpTablePraefix + "hauskey");
    hnr = (tmpTablePraefix + "hnr");
    hnrCoff = (tmpTablePraefix + "hnrCoff");
    hnra = (tmpTablePraefix + "hnra");
    housenumber = (tmpTablePraefix + "housenumber");
    interfacesLoadKey = (tmpTablePraefix + "interfacesLoadKey");
    interfacesRowKey = (tmpTablePraefix + "interfacesRowKey");
    strid = (tmpTablePraefix + "strid");
  }

  @Override
  public String toString() {
    // Returns the alias clause, so an instance can be placed straight into a FROM clause.
    return TABLE;
  }

}
