package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Which budgeting period code a form loads (key), or the code a new one is copied from (template code).
 */
public class LcmBudgetingPeriodCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;

  /**
   * Leaves the partition, key and template code unset.
   */
  public LcmBudgetingPeriodCodeFormParam() {
  }

  /**
   * Sets only the partition. Key and template code stay unset.
   */
  public LcmBudgetingPeriodCodeFormParam(Uid partitionUid) {
    setPartitionUid(partitionUid);
  }
}
