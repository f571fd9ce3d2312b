/*
 * Applies changes to stored materialized-view records and mirrors each change into the scheduler
 * through ILcmJobBaseService. Both public methods load the entity by key, change one property,
 * then call updateJobDefinition. That method passes the key, a localized job name, the series
 * pattern and the active flag.
 */
package ch.local.crm.server.mview;

import ch.local.crm.server.common.monitoring.ILcmJobBaseService;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmMaterializedViewBaseService extends AbstractService implements ILcmMaterializedViewBaseService {

  @Override
  public void setActive(boolean isActive, MaterializedViewKey... mviews) throws ProcessingException {
    for (MaterializedViewKey mviewKey : mviews) {
      BsiXMaterializedView mview = JPA.get(BsiXMaterializedView.class, mviewKey);
      // Only views whose flag actually changes are touched. For example, activating keys A, B, C
      // where B is already active updates two job definitions. A key listed twice is skipped the
      // second time because its flag already matches.
      if (CompareUtility.notEquals(mview.isActive(), isActive)) {
        mview.setActive(isActive);
        this.updateJobDefinition(mview);
      }
    }
  }

  @Override
  public void updateSeriesPattern(MaterializedViewKey mviewKey, SeriesPatternKey seriesPatternKey) throws ProcessingException {
    BsiXMaterializedView mview = JPA.get(BsiXMaterializedView.class, mviewKey);
    mview.setSeriesPatternKey(seriesPatternKey);
    // The job definition is updated even if the new pattern equals the old one.
    this.updateJobDefinition(mview);
  }

  protected void updateJobDefinition(BsiXMaterializedView mview) throws ProcessingException {
    // The job name is the localized RefreshMaterializedViewX text filled with the view name, so
    // renaming a view changes the job name at the next update.
    SERVICES.getService(ILcmJobBaseService.class).updateRefreshMviewJob(mview.getKey(), TEXTS.get("RefreshMaterializedViewX", mview.getMaterializedViewName()), mview.getSeriesPatternKey(), mview.isActive());
  }
}
