/*
 * Contract for view settings: one call sets a view's series pattern, the other sets the active
 * flag on any number of views, zero included, as varargs allow.
 */
package ch.local.crm.shared.mview;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

public interface ILcmMaterializedViewProcessService extends IService {

  void updateSeriesPattern(MaterializedViewKey mviewKey, SeriesPattern seriesPattern) throws ProcessingException;

  void setActive(boolean isActive, MaterializedViewKey... materializedViewKeys) throws ProcessingException;
}
