/*
 * Serves as the base row container of the reference date table pages. Its row type adds a sales
 * Uid and a growth value per product type to the custom column values. Each concrete page narrows
 * getRows and addRow to its own row subclass, so these casts hold only for rows the page itself
 * creates.
 */
package ch.local.crm.shared.budgeting;

import java.util.Map;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmBudgetingPeriodReferenceDate table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmBudgetingPeriodReferenceDateTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The covariant cast works only when the superclass builds its row array with this row type or a
   * subtype.
   */
  @Override
  public AbstractLcmBudgetingPeriodReferenceDateTableRowData[] getRows() {
    return (AbstractLcmBudgetingPeriodReferenceDateTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmBudgetingPeriodReferenceDateTableRowData addRow() {
    return (AbstractLcmBudgetingPeriodReferenceDateTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmBudgetingPeriodReferenceDateTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_salesUid;
    /**
     * Growth values keyed by product type Uid. The setter stores the given map and the getter
     * returns that same map, so changes made through either reference show up in the row.
     */
    private Map<Uid, LcmProductTypeSalesGrowthBean> m_productTypeGrowthValue;

    public Uid getSalesUid() {
      return m_salesUid;
    }

    public void setSalesUid(Uid salesUid) {
      m_salesUid = salesUid;
    }

    public Map<Uid, LcmProductTypeSalesGrowthBean> getProductTypeGrowthValue() {
      return m_productTypeGrowthValue;
    }

    public void setProductTypeGrowthValue(Map<Uid, LcmProductTypeSalesGrowthBean> productTypeGrowthValue) {
      m_productTypeGrowthValue = productTypeGrowthValue;
    }
  }
}
