/*
 * Produces the entity and attribute names of BsiXTourMapping for query strings, optionally
 * qualified by a table alias and fixed at construction.
 */
package ch.local.crm.server.tour;

public class BsiXTourMapping_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String companyKey;
  public final String compositeKey;
  public final String tourKey;

  public BsiXTourMapping_aliased() {
    this(null);
  }

  public BsiXTourMapping_aliased(String alias) {
    // With alias m, TABLE becomes "BsiXTourMapping AS m" and tourKey becomes "m.tourKey"; a null
    // alias leaves every name unqualified.
    String tableAlias = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXTourMapping_.TABLE + tableAlias;

    companyKey = attributePrefix + BsiXTourMapping_.companyKey;
    compositeKey = attributePrefix + BsiXTourMapping_.compositeKey;
    tourKey = attributePrefix + BsiXTourMapping_.tourKey;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
