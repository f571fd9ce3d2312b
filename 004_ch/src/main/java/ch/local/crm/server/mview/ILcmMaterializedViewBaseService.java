/*
 * Server-side operations that change when and whether a materialized view is refreshed. These are
 * switching several views active or inactive at once and assigning a new series pattern to one
 * view.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmMaterializedViewBaseService extends IService {
  void setActive(boolean isActive, MaterializedViewKey... mviews) throws ProcessingException;
  
  void updateSeriesPattern(MaterializedViewKey mviewKey, SeriesPatternKey seriesPatternKey) throws ProcessingException;
}
