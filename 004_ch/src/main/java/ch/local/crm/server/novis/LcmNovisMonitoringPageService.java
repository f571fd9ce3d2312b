/*
 * Serves the NOVIS monitoring table page. A base query selects monitoring rows and maps their
 * columns to page data fields, and a wrapper runs that query with the caller's search form data
 * and custom columns. getLcmNovisMonitoringTableData builds the base query through an overridable
 * factory method, wraps it and executes it. The base query creates its binds and its root entity
 * part once, in its constructor, and reuses them on every later call, so each column reference
 * points at the same aliased table.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.novis.LcmNovisMonitoringBuilderParts.ILcmNovisMonitoringEntityPart;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXNovisMonitoring_aliased;
import ch.local.crm.shared.novis.ILcmNovisMonitoringPageService;
import ch.local.crm.shared.novis.LcmNovisMonitoringTablePageData;
import ch.local.crm.shared.novis.LcmNovisMonitoringTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmNovisMonitoringPageService extends AbstractService implements ILcmNovisMonitoringPageService {

  /**
   * Holds the request parameter, the binds and the aliased monitoring entity, and uses them to
   * build the SELECT for the page.
   */
  protected static class LcmNovisMonitoringTablePageBaseQuery extends AbstractTablePageQuery<LcmNovisMonitoringTablePageData> {
    private final LcmNovisMonitoringTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final ILcmNovisMonitoringEntityPart m_lcmNovisMonitoringEntity;

    public LcmNovisMonitoringTablePageBaseQuery(LcmNovisMonitoringTablePageParam param) {
      m_param = param;
      // Built here from the base class's binds and returned by the getBinds override, so callers
      // asking this query for binds get the LcmBinds type.
      m_lcmBinds = new LcmBinds(super.getBinds());
      IQueryBuilder m_builder = getBuilder();
      // Created only once, so getNovisMonitoring returns the same aliased table for the select
      // list, the FROM part and the WHERE part.
      m_lcmNovisMonitoringEntity = m_builder.newRootEntityPart(ILcmNovisMonitoringEntityPart.class);
    }

    public LcmNovisMonitoringTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public ILcmNovisMonitoringEntityPart getRootEntityPart() {
      return m_lcmNovisMonitoringEntity;
    }

    public BsiXNovisMonitoring_aliased getNovisMonitoring() {
      return getRootEntityPart().getLcmNovisMonitoring();
    }

    @Override
    public IContribution createQueryContribution() {
      // The key column is selected twice, raw as lcmNovisMonitoringKey and trimmed as
      // novisActionNr, and rows whose key equals 0 are left out by the WHERE clause.
      return QL.select(
          QL.col(getNovisMonitoring().key, "lcmNovisMonitoringKey"), // 'key' -> lcmNovisMonitoringKey
          QL.col(QL.trim(getNovisMonitoring().key), "novisActionNr"), // trimmed 'key' -> novisActionNr
          QL.col(getNovisMonitoring().userKey, "userKey"),
          QL.col(getNovisMonitoring().novisNameUid, "novisName"),
          QL.col(getNovisMonitoring().novisId, "novisId"),
          QL.col(getNovisMonitoring().evtCreate, "evtCreate"),
          QL.col(getNovisMonitoring().errorKey, "novisErrorKey"),
          QL.col(getNovisMonitoring().errorMessageUid, "novisErrorMessage"),
          QL.col(getNovisMonitoring().statusKey, "novisStatusKey"),
          QL.col(getNovisMonitoring().statusUid, "novisStatusUid"),
          QL.col(getNovisMonitoring().measureUid, "novisMeasure"),
          QL.col(getNovisMonitoring().entityNameUid, "entity"),
          QL.col(getNovisMonitoring().entityValue, "entityValue"),
          QL.col(getNovisMonitoring().customerNo, "customerNo"),
          QL.col(getNovisMonitoring().customerKey, "customer"),
          QL.col(getNovisMonitoring().message, "novisErrorText")
          )
          .from(getNovisMonitoring().TABLE)
          .where(QL.ne(getNovisMonitoring().key, 0L))
          .toContribution();
    }

  }

  /**
   * Each call builds a new base query and a new wrapper, both given the same param, so no query
   * object is shared between requests.
   */
  @Override
  public AbstractTablePageData getLcmNovisMonitoringTableData(LcmNovisMonitoringTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmNovisMonitoringTablePageQuery pageQuery = new LcmNovisMonitoringTablePageQuery(param, execCreateLcmNovisMonitoringBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Adds the page parameter to the wrapper that executes the base query; execution itself is
   * inherited.
   */
  protected static class LcmNovisMonitoringTablePageQuery extends AbstractTablePageQueryWrapper<LcmNovisMonitoringTablePageData, LcmNovisMonitoringTablePageBaseQuery> {

    private final LcmNovisMonitoringTablePageParam m_param;

    public LcmNovisMonitoringTablePageQuery(LcmNovisMonitoringTablePageParam param, LcmNovisMonitoringTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmNovisMonitoringTablePageParam getParam() {
      return m_param;
    }

  }

  /**
   * Hook for subclasses: whatever base query an override returns is the one
   * getLcmNovisMonitoringTableData wraps and executes.
   */
  protected LcmNovisMonitoringTablePageBaseQuery execCreateLcmNovisMonitoringBaseQuery(LcmNovisMonitoringTablePageParam param) throws ProcessingException {
    return new LcmNovisMonitoringTablePageBaseQuery(param);
  }

}
