package ch.local.crm.server.interfaces.housenumber;

/**
 * Builds property references for one alias, so the same entity can take part in a query more than
 * once under different aliases.
 */
@SuppressWarnings("all")
public class BsiXBadHousenumber_aliased {

  /**
   * Null when no alias was given.
   */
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
  public final String hauskeyException;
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
  public final String hnrCoffException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnrException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnra;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String hnraException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String housenumber;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String housenumberException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String housenumberHashException;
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
  public final String keyException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String officalException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String streetKeyException;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String strid;
  /**
   * dot separated database alias and column name (e.g. table.column)
   */
  public final String stridException;

  /**
   * use no alias
   *
   */
  public BsiXBadHousenumber_aliased() {
    // With no alias, TABLE is the bare entity name and the columns get no prefix.
    this(null);
  }

  /**
   * use given alias
   *
   */
  public BsiXBadHousenumber_aliased(String alias) {

    String tmpTableSuffix = "";
    String tmpTablePraefix = "";
    // A null alias leaves both parts empty; an empty string still adds " AS " and a lone ".", so
    // pass null to mean no alias.
    if (alias != null) {
      // With alias "b", TABLE becomes "BsiXBadHousenumber AS b" and hnr becomes "b.hnr".
      tmpTableSuffix = " AS ".concat(alias);
      tmpTablePraefix = alias + ".";
    }

    ALIAS = alias;
    TABLE = ("BsiXBadHousenumber".concat(tmpTableSuffix));
    compositeKey = (tmpTablePraefix + "compositeKey");
    hauskey = (tmpTablePraefix + "hauskey");
    hauskeyException = (tmpTablePraefix + "hauskeyException");
    hnr = (tmpTablePraefix + "hnr");
    hnrCoff = (tmpTablePraefix + "hnrCoff");
    hnrCoffException = (tmpTablePraefix + "hnrCoffException");
    hnrException = (tmpTablePraefix + "hnrException");
    hnra = (tmpTablePraefix + "hnra");
    hnraException = (tmpTablePraefix + "hnraException");
    housenumber = (tmpTablePraefix + "housenumber");
    housenumberException = (tmpTablePraefix + "housenumberException");
    housenumberHashException = (tmpTablePraefix + "housenumberHashException");
    interfacesLoadKey = (tmpTablePraefix + "interfacesLoadKey");
    interfacesRowKey = (tmpTablePraefix + "interfacesRowKey");
    keyException = (tmpTablePraefix + "keyException");
    officalException = (tmpTablePraefix + "officalException");
    streetKeyException = (tmpTablePraefix + "streetKeyException");
    strid = (tmpTablePraefix + "strid");
    stridException = (tmpTablePraefix + "stridException");
  }

  @Override
  public String toString() {
    // Returns the alias clause, so an instance can be placed straight into a FROM clause.
    return TABLE;
  }

}
