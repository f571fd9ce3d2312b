/*
 * Scout form data for changing one growth target. OldValue and NewValue hold percentages as
 * BigDecimal, and Options holds an Integer choice. The accessors look up the instance of each
 * nested field class through getFieldByClass.
 */
package ch.local.crm.shared.budgeting;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Changing a growth target: the old and the new value in percent and how the change is spread (options).
 */
public class LcmUpdateBudgetingPeriodReferenceGrowthFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Key of the growth row being changed. It is not a form field, so it travels only as a property
   * with its own getter and setter.
   */
  private LcmBudgetingPeriodReferenceGrowthKey m_budgetingPeriodReferenceGrowthKey;

  public OldValue getOldValue() {
    return getFieldByClass(OldValue.class);
  }

  public NewValue getNewValue() {
    return getFieldByClass(NewValue.class);
  }

  public Options getOptions() {
    return getFieldByClass(Options.class);
  }

  public LcmBudgetingPeriodReferenceGrowthKey getBudgetingPeriodReferenceGrowthKey() {
    return m_budgetingPeriodReferenceGrowthKey;
  }

  public void setBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey) {
    m_budgetingPeriodReferenceGrowthKey = budgetingPeriodReferenceGrowthKey;
  }

  public static class OldValue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewValue extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class Options extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
