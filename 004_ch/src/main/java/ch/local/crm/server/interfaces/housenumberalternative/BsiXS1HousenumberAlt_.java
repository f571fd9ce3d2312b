/*
 * Entity and property names of BsiXS1HousenumberAlt as constants; BsiXBadHousenumberAlt_aliased
 * also reuses them for the bad table.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

public interface BsiXS1HousenumberAlt_ {

  public static final String TABLE = "BsiXS1HousenumberAlt";

  public static final String gebBezAlt = "gebBezAlt";

  public static final String hauskey = "hauskey";

  public static final String hauskeyAlt = "hauskeyAlt";

  public static final String compositeKey = "compositeKey";

  public static final String interfacesLoadKey = "interfacesLoadKey";

  public static final String interfacesRowKey = "interfacesRowKey";
}
