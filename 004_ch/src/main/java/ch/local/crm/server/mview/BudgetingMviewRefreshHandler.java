/*
 * Refreshes two fixed budgeting materialized views in turn, timing and logging each one. The
 * entity's atomic flag selects between an atomic refresh and a non-atomic refresh with indexes
 * disabled; the entity's own view name is not used.
 */
package ch.local.crm.server.mview;

import org.eclipse.scout.commons.exception.ProcessingException;

public class BudgetingMviewRefreshHandler extends AbstractRefreshHandler {

  public static final int MV_NR = 133334;

  @Override
  public void refresh(BsiXMaterializedView code) throws ProcessingException {
    // The refreshes run in sequence, so if the first throws, the second view is not refreshed.
    refresh("BSI_X_BUDGETING_POTENTIAL", code.isAtomic());
    refresh("BSI_X_BUDGETING_COMPANY", code.isAtomic());

  }

  protected void refresh(String mviewName, boolean atomic) throws ProcessingException {
    long ts = System.currentTimeMillis();
    logJobInfo("Start refreshing '" + mviewName + "' with atomic=" + atomic);

    if (atomic) {
      refreshMviewAtomic(mviewName);
    }
    else {
      // In the non-atomic path, indexes are made unusable before the refresh and rebuilt after it.
      refreshMviewNonAtomicWithDisabledIndexes(mviewName);
    }

    // Reports the elapsed milliseconds since the start time taken above, for example 1500 when the
    // refresh took one and a half seconds.
    logJobInfo("Finished in " + (System.currentTimeMillis() - ts) + "ms");
  }
}
