package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A budgeting period of the code table with its start and end date and its reference dates.
 */
public class LcmBudgetingPeriodCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private Date m_startDate;
  private Date m_endDate;
  /**
   * Stored as given. This class does not sort the list; sorting with the natural order below gives
   * date order.
   */
  private List<LcmBudgetingPeriodReference> m_references;

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  /**
   * The reference dates in date order.
   */
  public List<LcmBudgetingPeriodReference> getReferences() {
    return m_references;
  }

  public void setReferences(List<LcmBudgetingPeriodReference> references) {
    m_references = references;
  }

  /**
   * A reference date of a budgeting period with its growth target in percent; ordered by date.
   */
  public static class LcmBudgetingPeriodReference implements Serializable, Comparable<LcmBudgetingPeriodReference> {
    private static final long serialVersionUID = 1L;

    private final Date m_referenceDate;
    private final BigDecimal m_growthPercent;

    public LcmBudgetingPeriodReference(Date referenceDate, BigDecimal growthPercent) {
      m_referenceDate = referenceDate;
      m_growthPercent = growthPercent;
    }

    public Date getReferenceDate() {
      return m_referenceDate;
    }

    public BigDecimal getGrowthPercent() {
      return m_growthPercent;
    }

    @Override
    public int compareTo(LcmBudgetingPeriodReference o) {
      // Null dates sort first. Two nulls compare as 0, null against a date as -1, and a date
      // against null as 1.
      if (m_referenceDate == null || o.m_referenceDate == null) {
        return m_referenceDate == null ? (o.m_referenceDate == null ? 0 : -1) : 1;
      }
      // Only the dates count, so two references on the same day compare as 0 whatever their growth
      // percent.
      return m_referenceDate.compareTo(o.m_referenceDate);
    }
  }
}
