package ch.local.crm.server.interfaces.housenumber;

/**
 * Holds the property names as constants, for use in queries instead of literal strings.
 */
@SuppressWarnings("all")
public interface BsiXS1Housenumber_ {

  /**
   * The entity name, not the database table name BSI_X_S1_HOUSENUMBER.
   */
  public static final String TABLE = "BsiXS1Housenumber";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getCompositeKey}, {@link IBsiXS1Housenumber.setCompositeKey}
   */
  public static final String compositeKey = "compositeKey";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getHauskey}
   */
  public static final String hauskey = "hauskey";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getHnr}
   */
  public static final String hnr = "hnr";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getHnrCoff}
   */
  public static final String hnrCoff = "hnrCoff";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getHnra}
   */
  public static final String hnra = "hnra";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getHousenumber}
   */
  public static final String housenumber = "housenumber";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getInterfacesLoadKey}
   */
  public static final String interfacesLoadKey = "interfacesLoadKey";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getInterfacesRowKey}
   */
  public static final String interfacesRowKey = "interfacesRowKey";

  /**
   *          Access method: {@link IBsiXS1Housenumber.getStrid}
   */
  public static final String strid = "strid";

}
