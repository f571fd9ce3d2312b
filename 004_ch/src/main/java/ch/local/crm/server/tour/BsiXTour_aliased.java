/*
 * Produces the entity and attribute names of BsiXTour for query strings, taken from BsiXTour_ and
 * optionally qualified by a table alias fixed at construction.
 */
package ch.local.crm.server.tour;

public class BsiXTour_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String createdByUserKey;
  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String name;
  public final String structureSalesUid;
  public final String textLob;

  public BsiXTour_aliased() {
    this(null);
  }

  public BsiXTour_aliased(String alias) {
    // Alias t gives TABLE "BsiXTour AS t" and evtStart "t.evtStart"; the no-argument constructor
    // passes null, so ALIAS stays null and all names stay unqualified.
    String tableAlias = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXTour_.TABLE + tableAlias;

    createdByUserKey = attributePrefix + BsiXTour_.createdByUserKey;
    evtEnd = attributePrefix + BsiXTour_.evtEnd;
    evtStart = attributePrefix + BsiXTour_.evtStart;
    key = attributePrefix + BsiXTour_.key;
    name = attributePrefix + BsiXTour_.name;
    structureSalesUid = attributePrefix + BsiXTour_.structureSalesUid;
    textLob = attributePrefix + BsiXTour_.textLob;
  }

  @Override
  public String toString() {
    // Returning the table fragment lets the object be concatenated straight into a FROM clause.
    return TABLE;
  }
}
