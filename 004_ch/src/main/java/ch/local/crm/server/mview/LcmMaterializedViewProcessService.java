/*
 * Client-facing process service that persists the edited series pattern and delegates both
 * operations to ILcmMaterializedViewBaseService. That service updates the view entity and its job
 * definition.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.mview.ILcmMaterializedViewProcessService;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmMaterializedViewProcessService extends AbstractService implements ILcmMaterializedViewProcessService {

  @Override
  public void updateSeriesPattern(MaterializedViewKey mviewKey, SeriesPattern seriesPattern) throws ProcessingException {
    // The pattern is stored before its key is read and handed on. The job definition update
    // therefore refers to the pattern as just stored.
    SERVICES.getService(ISeriesPatternBaseService.class).store(seriesPattern);
    SERVICES.getService(ILcmMaterializedViewBaseService.class).updateSeriesPattern(mviewKey, seriesPattern.getSeriesPatternKey());
  }

  @Override
  public void setActive(boolean isActive, MaterializedViewKey... materializedViewKeys) throws ProcessingException {
    // Keys are passed through unchanged, so an empty array leads to no updates.
    SERVICES.getService(ILcmMaterializedViewBaseService.class).setActive(isActive, materializedViewKeys);
  }

}
