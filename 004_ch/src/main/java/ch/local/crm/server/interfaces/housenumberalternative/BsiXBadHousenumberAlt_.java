/*
 * Holds the entity name and property names of BsiXBadHousenumberAlt as constants for building
 * query strings. Each value has to equal the key that the entity passes to getPropertyImpl.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

public interface BsiXBadHousenumberAlt_ {

  /**
   * Holds the entity name, not BSI_X_BAD_HOUSENUMBER_ALT, because queries address the entity.
   */
  public static final String TABLE = "BsiXBadHousenumberAlt";

  public static final String gebBezAlt = "gebBezAlt";

  public static final String gebBezAltException = "gebBezAltException";

  public static final String hauskey = "hauskey";

  public static final String hauskeyAlt = "hauskeyAlt";

  public static final String hauskeyAltException = "hauskeyAltException";

  public static final String hauskeyException = "hauskeyException";

  public static final String housenumberAlternativeHashException = "housenumberAlternativeHashException";

  public static final String housenumberKeyException = "housenumberKeyException";

  public static final String keyException = "keyException";

  public static final String compositeKey = "compositeKey";

  public static final String interfacesLoadKey = "interfacesLoadKey";

  public static final String interfacesRowKey = "interfacesRowKey";
}
