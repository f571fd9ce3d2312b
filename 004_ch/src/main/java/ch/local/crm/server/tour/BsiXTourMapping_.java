/*
 * Holds the entity name and attribute names of BsiXTourMapping as string constants for building
 * queries.
 */
package ch.local.crm.server.tour;

public interface BsiXTourMapping_ {
  public static final String TABLE = "BsiXTourMapping";

  public static final String companyKey = "companyKey";
  public static final String compositeKey = "compositeKey";
  public static final String tourKey = "tourKey";
}
