/*
 * Gives the reference-growth entity name and its property paths, qualified by an optional alias,
 * for assembling query strings. The constructor computes every value once into final fields, and
 * toString returns TABLE so the instance itself can stand in a FROM clause.
 */
package ch.local.crm.server.budgeting;

public class BsiXBudgetingPeriodReferenceGrowth_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiXBudgetingPeriodReferenceGrowth_aliased() {
    this(null);
  }

  public BsiXBudgetingPeriodReferenceGrowth_aliased(String alias) {
    // With alias "g", TABLE becomes "BsiXBudgetingPeriodReferenceGrowth AS g" and salesUid becomes
    // "g.salesUid". With null, both the suffix and the prefix are empty.
    final String separator1 = (alias != null ? " AS " + alias : "");
    final String separator2 = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXBudgetingPeriodReferenceGrowth" + separator1;
    budgetingPeriodReferenceKey = separator2 + "budgetingPeriodReferenceKey";
    budgetingPeriodUid = separator2 + "budgetingPeriodUid";
    compositeKey = separator2 + "compositeKey";
    growthInPercent = separator2 + "growthInPercent";
    productTypeSalesKey = separator2 + "productTypeSalesKey";
    productTypeUid = separator2 + "productTypeUid";
    referenceDate = separator2 + "referenceDate";
    salesUid = separator2 + "salesUid";
    setFromProductTypeSalesKey = separator2 + "setFromProductTypeSalesKey";
    setFromProductTypeUid = separator2 + "setFromProductTypeUid";
    setFromSalesUid = separator2 + "setFromSalesUid";
  }

  public final String budgetingPeriodReferenceKey;
  public final String budgetingPeriodUid;
  public final String compositeKey;
  public final String growthInPercent;
  public final String productTypeSalesKey;
  public final String productTypeUid;
  public final String referenceDate;
  public final String salesUid;
  public final String setFromProductTypeSalesKey;
  public final String setFromProductTypeUid;
  public final String setFromSalesUid;

  /**
   * Returns the possibly aliased entity name, not a description of the fields.
   */
  public String toString() {
    return TABLE;
  }
}
