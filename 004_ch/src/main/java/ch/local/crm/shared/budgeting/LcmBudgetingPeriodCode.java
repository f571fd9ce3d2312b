/*
 * Presents one budgeting period row as a Scout code keyed by Uid. Every accessor reads straight
 * from the wrapped row, so the code changes whenever the row changes.
 */
package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

/**
 * A budgeting period as a code, made from its row of the code table.
 */
public class LcmBudgetingPeriodCode extends AbstractCode<Uid> implements ICoreCode {
  private static final long serialVersionUID = 1L;

  /**
   * Must not be null: the constructor accepts null, but every getter would then throw a
   * NullPointerException.
   */
  private final LcmBudgetingPeriodCodeRow m_row;

  public LcmBudgetingPeriodCode(LcmBudgetingPeriodCodeRow row) {
    m_row = row;
  }

  @Override
  public Uid getId() {
    return m_row.getKey();
  }

  @Override
  public String getText() {
    return m_row.getText();
  }

  @Override
  public boolean isActive() {
    return m_row.isActive();
  }

  @Override
  public String getExtKey() {
    return m_row.getExtKey();
  }

  public Date getEndDate() {
    return m_row.getEndDate();
  }

  /**
   * Returns the row's own list, in date order per the row's contract, and not a copy.
   */
  public List<LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference> getReferences() {
    return m_row.getReferences();
  }
}
