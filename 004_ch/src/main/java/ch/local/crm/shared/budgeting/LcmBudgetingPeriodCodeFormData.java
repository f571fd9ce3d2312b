/*
 * Carries the data of the budgeting period code form. On top of the common code fields it holds
 * the start date, the end date and a table of reference dates with their growth targets. Each
 * field getter looks up its field instance by class through getFieldByClass, so every field class
 * here must stay a distinct nested type. The row fields are plain mutable values with no checks,
 * so any rule tying the dates together is left to the code that fills and reads the form data.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * A budgeting period code: its start and end date and its reference dates with growth targets.
 */
public class LcmBudgetingPeriodCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Using getFieldByClass with the nested class returns the instance held by this form data, not a
   * new one.
   */
  public BudgetingPeriodStartDate getBudgetingPeriodStartDate() {
    return getFieldByClass(BudgetingPeriodStartDate.class);
  }

  public BudgetingPeriodEndDate getBudgetingPeriodEndDate() {
    return getFieldByClass(BudgetingPeriodEndDate.class);
  }

  public ReferenceDateTable getReferenceDateTable() {
    return getFieldByClass(ReferenceDateTable.class);
  }

  public static class BudgetingPeriodStartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class BudgetingPeriodEndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The reference dates of the period, each with its growth target in percent.
   */
  public static class ReferenceDateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReferenceDateTableRowData[] getRows() {
      return (ReferenceDateTableRowData[]) super.getRows();
    }

    /**
     * The row state passed in is kept by the superclass; the cast holds because the table creates
     * ReferenceDateTableRowData.
     */
    @Override
    public ReferenceDateTableRowData addRow(int rowState) {
      return (ReferenceDateTableRowData) super.addRow(rowState);
    }

    public static class ReferenceDateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Links each row to its period so that rows can be matched to their code when they are
       * stored.
       */
      private Uid m_budgetingPeriodUid;
      private Date m_referenceDate;
      /**
       * A percent value, so a target of 5 means five percent growth, not a factor of 5.
       */
      private BigDecimal m_growthTarget;

      public Uid getBudgetingPeriodUid() {
        return m_budgetingPeriodUid;
      }

      public void setBudgetingPeriodUid(Uid budgetingPeriodUid) {
        m_budgetingPeriodUid = budgetingPeriodUid;
      }

      public Date getReferenceDate() {
        return m_referenceDate;
      }

      public void setReferenceDate(Date referenceDate) {
        m_referenceDate = referenceDate;
      }

      public BigDecimal getGrowthTarget() {
        return m_growthTarget;
      }

      public void setGrowthTarget(BigDecimal growthTarget) {
        m_growthTarget = growthTarget;
      }
    }
  }
}
