/*
 * Builds the table page data for the materialized-view list. A single SQL92 query over the view
 * table fills the rows through a result transformer. Afterwards each row that has a series pattern
 * key gets its full SeriesPattern loaded through ISeriesPatternBaseService and attached.
 */
package ch.local.crm.server.mview;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.mview.ILcmMaterializedViewPageService;
import ch.local.crm.shared.mview.LcmMaterializedViewTablePageData;

import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.AbstractPageParam;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmMaterializedViewPageService extends AbstractService implements ILcmMaterializedViewPageService {

  @Override
  public AbstractTablePageData getLcmMaterializedViewTablePageData(AbstractPageParam pageParam, AbstractFormData formData) throws ProcessingException {
    LcmMaterializedViewTablePageData pageData = DomainRegistry.newPageData(LcmMaterializedViewTablePageData.class);
    LcmBinds binds = new LcmBinds();
    // The alias mv is the table alias used in the generated SQL.
    BsiXMaterializedView_aliased mv = new BsiXMaterializedView_aliased("mv");
    // The alias names are what the result transformer uses to fill pageData's rows. For example,
    // evtRun is exposed as lastUpdateDate and materializedViewName as name, so renaming an alias
    // changes which row property is filled.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.select(QL.as(mv.key, "materializedViewKey"), 
        QL.as(mv.materializedViewName, "name"),
        QL.as(mv.active, "active"), 
        QL.as(mv.evtRun, "lastUpdateDate"),
        QL.as(mv.atomic, "atomic"),
        QL.as(mv.builtIn, "builtIn"),
        QL.as(mv.seriesPatternKey, "seriesPatternKey"))
          .from(mv.TABLE))
          .setResultTransformer(new TableBeanDataResultTransformer(pageData)))
          .list();
    // the series pattern is loaded separately for each row that references one
    for (LcmMaterializedViewTablePageData.LcmMaterializedViewTableRowData row : pageData.getRows()) {
      // Rows whose key is null keep no series pattern. This loop makes one service call per row
      // that has a key.
      if (row.getSeriesPatternKey() != null) {
        SeriesPattern sp = new SeriesPattern(row.getSeriesPatternKey());
        SERVICES.getService(ISeriesPatternBaseService.class).load(sp);
        row.setSeriesPattern(sp);
      }
    }
    
    // Rows are returned in whatever order the query yields, since no ordering is requested.
    return pageData;
  }

}
