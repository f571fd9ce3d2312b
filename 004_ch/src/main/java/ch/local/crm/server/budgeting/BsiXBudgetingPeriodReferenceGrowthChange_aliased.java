/*
 * Builds the entity name and property paths of the reference-growth-change entity, optionally
 * qualified by a query alias, so query strings can be assembled from fields instead of literals.
 * Every value is fixed once in the constructor: TABLE gets an " AS alias" suffix and each property
 * name an "alias." prefix. toString returns TABLE, so an instance can be concatenated straight
 * into a FROM clause.
 */
package ch.local.crm.server.budgeting;

public class BsiXBudgetingPeriodReferenceGrowthChange_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiXBudgetingPeriodReferenceGrowthChange_aliased() {
    // A null alias yields the bare entity name and bare property names.
    this(null);
  }

  public BsiXBudgetingPeriodReferenceGrowthChange_aliased(String alias) {
    // Example: alias "c" gives TABLE "BsiXBudgetingPeriodReferenceGrowthChange AS c" and key
    // "c.key". Only null suppresses both parts, so an empty alias still adds " AS " and a leading
    // dot.
    final String separator1 = (alias != null ? " AS " + alias : "");
    final String separator2 = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXBudgetingPeriodReferenceGrowthChange" + separator1;
    budgetingPeriodReferenceGrowthKey = separator2 + "budgetingPeriodReferenceGrowthKey";
    budgetingPeriodReferenceKey = separator2 + "budgetingPeriodReferenceKey";
    budgetingPeriodUid = separator2 + "budgetingPeriodUid";
    changeType = separator2 + "changeType";
    changeUserKey = separator2 + "changeUserKey";
    evtChange = separator2 + "evtChange";
    growthInPercent = separator2 + "growthInPercent";
    key = separator2 + "key";
    oldGrowthInPercent = separator2 + "oldGrowthInPercent";
    productTypeSalesKey = separator2 + "productTypeSalesKey";
    productTypeUid = separator2 + "productTypeUid";
    referenceDate = separator2 + "referenceDate";
    salesUid = separator2 + "salesUid";
  }

  public final String budgetingPeriodReferenceGrowthKey;
  public final String budgetingPeriodReferenceKey;
  public final String budgetingPeriodUid;
  public final String changeType;
  public final String changeUserKey;
  public final String evtChange;
  public final String growthInPercent;
  public final String key;
  public final String oldGrowthInPercent;
  public final String productTypeSalesKey;
  public final String productTypeUid;
  public final String referenceDate;
  public final String salesUid;

  public String toString() {
    return TABLE;
  }
}
