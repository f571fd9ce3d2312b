/*
 * Serves the rest log table page: the service builds a query object for the given param and
 * executes it with the search form data. The nested query owns the root rest log entity part,
 * whose alias the select list reads, and wraps the inherited binds in LcmBinds.
 */
package ch.local.crm.server.log.rest;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXRestLog_aliased;
import ch.local.crm.shared.log.rest.ILcmRestLogPageService;
import ch.local.crm.shared.log.rest.LcmRestLogTablePageData;
import ch.local.crm.shared.log.rest.LcmRestLogTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmRestLogPageService extends AbstractService implements ILcmRestLogPageService {

  public AbstractTablePageData getLcmRestLogTableData(LcmRestLogTablePageParam param, AbstractFormData formData) throws ProcessingException {
    LcmRestLogTablePageBaseQuery pageQuery = new LcmRestLogTablePageBaseQuery(param);
    return pageQuery.execute(formData, null);
  }

  protected static class LcmRestLogTablePageBaseQuery extends AbstractTablePageQuery<LcmRestLogTablePageData> {

    private final LcmRestLogTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final LcmRestLogBuilderParts.ILcmRestLogEntityPart m_lcmRestLogEntity;

    public LcmRestLogTablePageBaseQuery(LcmRestLogTablePageParam param) {
      m_param = param;
      // The inherited binds are wrapped once here, and getBinds is overridden below to return the
      // wrapper, so callers of getBinds get the LcmBinds view.
      m_lcmBinds = new LcmBinds(super.getBinds());
      IQueryBuilder builder = this.getBuilder();
      // Requested by interface type; the returned part owns the alias that getRestLog and the
      // select list use.
      m_lcmRestLogEntity = builder.newRootEntityPart(LcmRestLogBuilderParts.ILcmRestLogEntityPart.class);
    }

    public LcmRestLogTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmRestLogBuilderParts.ILcmRestLogEntityPart getRootEntityPart() {
      return m_lcmRestLogEntity;
    }

    public BsiXRestLog_aliased getRestLog() {
      return getRootEntityPart().getRestLog();
    }

    public IContribution createQueryContribution() {

      // Labels such as lcmRestLogKey and callDuration name the result columns; the where clause
      // drops rows whose key equals 0.
      return QL.select(
          QL.col(getRestLog().key, "lcmRestLogKey"),
          QL.col(getRestLog().callDurationMillis, "callDuration"),
          QL.col(getRestLog().identity, "identity"),
          QL.col(getRestLog().method, "method"),
          QL.col(getRestLog().path, "path"),
          QL.col(getRestLog().responseCode, "responseCode"),
          QL.col(getRestLog().evtLog, "evtLog"))
          .from(getRestLog().TABLE)
          .where(
              QL.ne(getRestLog().key, 0L))
          .toContribution();
    }

  }

}
