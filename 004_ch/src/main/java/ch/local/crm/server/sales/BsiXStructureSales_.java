/*
 * Lists the property names of BsiXStructureSales as string constants for use in queries. TABLE is
 * the entity name, not the SQL table name BSI_X_STRUCTURE_SALES.
 */
package ch.local.crm.server.sales;

public interface BsiXStructureSales_ {
  public static final String TABLE = "BsiXStructureSales";

  public static final String key = "key";

  public static final String director = "director";

  public static final String districtStructureSalesUid = "districtStructureSalesUid";

  public static final String fieldSalesFunction = "fieldSalesFunction";

  public static final String leader = "leader";

  public static final String regionStructureSalesUid = "regionStructureSalesUid";

  public static final String structureSalesTypeUid = "structureSalesTypeUid";

  public static final String userKey = "userKey";
}
