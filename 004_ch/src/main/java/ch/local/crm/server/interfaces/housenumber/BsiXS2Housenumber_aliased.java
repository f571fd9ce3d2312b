/*
 * Builds alias-prefixed property names for BsiXS2Housenumber once, in the constructor, and keeps
 * them in final fields.
 */
package ch.local.crm.server.interfaces.housenumber;

/**
 * alias-safe attribute references for BsiXS2Housenumber
 */
@SuppressWarnings("unused")
public class BsiXS2Housenumber_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  public final String compositeKey;

  public final String hauskey;

  public final String hnrCoff;

  public final String hnra;

  public final String hnr;

  public final String housenumberHash;

  public final String housenumber;

  public final String key;

  public final String offical;

  public final String streetKey;

  public final String strid;

  /**
   * Without an alias every field is the bare property name and TABLE is just BsiXS2Housenumber.
   */
  public BsiXS2Housenumber_aliased() {
    this(null);
  }

  /**
   * With alias h, TABLE becomes "BsiXS2Housenumber AS h" and hauskey becomes "h.hauskey"; ALIAS
   * keeps the argument as given.
   */
  public BsiXS2Housenumber_aliased(String ALIAS) {
    String TABLE_ = (ALIAS != null ? " AS " + ALIAS : "");
    String ALIAS_ = (ALIAS != null ? ALIAS + "." : "");

    this.ALIAS = ALIAS;
    this.TABLE = "BsiXS2Housenumber" + TABLE_;

    interfacesLoadKey = ALIAS_ + "interfacesLoadKey";
    interfacesRowKey = ALIAS_ + "interfacesRowKey";
    compositeKey = ALIAS_ + "compositeKey";
    hauskey = ALIAS_ + "hauskey";
    hnrCoff = ALIAS_ + "hnrCoff";
    hnra = ALIAS_ + "hnra";
    hnr = ALIAS_ + "hnr";
    housenumberHash = ALIAS_ + "housenumberHash";
    housenumber = ALIAS_ + "housenumber";
    key = ALIAS_ + "key";
    offical = ALIAS_ + "offical";
    streetKey = ALIAS_ + "streetKey";
    strid = ALIAS_ + "strid";
  }

  /**
   * Returns TABLE, so concatenating the object yields the entity name together with its AS clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
