package ch.local.crm.server.interfaces.housenumber;

/**
 * Holds the property names as constants, for use in queries instead of literal strings.
 */
@SuppressWarnings("all")
public interface BsiXBadHousenumber_ {

  /**
   * The entity name, not the database table name BSI_X_BAD_HOUSENUMBER.
   */
  public static final String TABLE = "BsiXBadHousenumber";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getCompositeKey}, {@link IBsiXBadHousenumber.setCompositeKey}
   */
  public static final String compositeKey = "compositeKey";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHauskey}
   */
  public static final String hauskey = "hauskey";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHauskeyException}
   */
  public static final String hauskeyException = "hauskeyException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnr}
   */
  public static final String hnr = "hnr";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnrCoff}
   */
  public static final String hnrCoff = "hnrCoff";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnrCoffException}
   */
  public static final String hnrCoffException = "hnrCoffException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnrException}
   */
  public static final String hnrException = "hnrException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnra}
   */
  public static final String hnra = "hnra";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHnraException}
   */
  public static final String hnraException = "hnraException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHousenumber}
   */
  public static final String housenumber = "housenumber";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHousenumberException}
   */
  public static final String housenumberException = "housenumberException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getHousenumberHashException}
   */
  public static final String housenumberHashException = "housenumberHashException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getInterfacesLoadKey}
   */
  public static final String interfacesLoadKey = "interfacesLoadKey";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getInterfacesRowKey}
   */
  public static final String interfacesRowKey = "interfacesRowKey";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getKeyException}
   */
  public static final String keyException = "keyException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getOfficalException}
   */
  public static final String officalException = "officalException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getStreetKeyException}
   */
  public static final String streetKeyException = "streetKeyException";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getStrid}
   */
  public static final String strid = "strid";

  /**
   *          Access method: {@link IBsiXBadHousenumber.getStridException}
   */
  public static final String stridException = "stridException";

}
