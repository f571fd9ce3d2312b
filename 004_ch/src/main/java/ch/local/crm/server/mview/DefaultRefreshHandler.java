/*
 * Refreshes the view named by the entity. It refreshes atomically when the entity's atomic flag is
 * set, and otherwise non-atomically with indexes disabled. An entity whose name is null or blank
 * is skipped with a warning.
 */
package ch.local.crm.server.mview;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class DefaultRefreshHandler extends AbstractRefreshHandler {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DefaultRefreshHandler.class);

  @Override
  public void refresh(BsiXMaterializedView mview) throws ProcessingException {
    String mviewName = mview.getMaterializedViewName();
    if (StringUtility.hasText(mviewName)) {

      if (mview.isAtomic()) {
        // use atomic_refresh
        refreshMviewAtomic(mviewName);
      }
      else {
        // update with disabled indexes
        refreshMviewNonAtomicWithDisabledIndexes(mviewName);
      }
    }
    else {
      // The logged name is null or blank at this point, so the message only records that the
      // entity was skipped.
      LOG.warn("Skipping code because of missing view name: " + mviewName);
    }
  }
}
