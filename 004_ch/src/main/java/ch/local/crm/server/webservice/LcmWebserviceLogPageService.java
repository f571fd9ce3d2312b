/*
 * Serves the webservice log table page: each call builds a fresh query object and runs it with the
 * given form data. The query's root entity part holds the aliased log table, from which the fixed
 * SELECT takes its columns.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXWebserviceLog_aliased;
import ch.local.crm.server.webservice.LcmWebserviceLogBuilderParts.ILcmWebserviceLogEntityPart;
import ch.local.crm.shared.webservice.ILcmWebserviceLogPageService;
import ch.local.crm.shared.webservice.LcmWebserviceLogTablePageData;
import ch.local.crm.shared.webservice.LcmWebserviceLogTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmWebserviceLogPageService extends AbstractService implements ILcmWebserviceLogPageService {

  protected static class LcmWebserviceLogTablePageBaseQuery extends AbstractTablePageQuery<LcmWebserviceLogTablePageData> {

    private final LcmWebserviceLogTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final ILcmWebserviceLogEntityPart m_lcmWebserviceLogEntity;

    public LcmWebserviceLogTablePageBaseQuery(LcmWebserviceLogTablePageParam param) {
      m_param = param;
      // Wraps the superclass binds in LcmBinds, and getBinds returns this wrapper instead of the
      // base binds object.
      m_lcmBinds = new LcmBinds(super.getBinds());
      IQueryBuilder m_builder = getBuilder();
      // The builder creates the root entity part for the interface type, which gives the query the
      // aliased table that createQueryContribution reads.
      m_lcmWebserviceLogEntity = m_builder.newRootEntityPart(ILcmWebserviceLogEntityPart.class);
    }

    public LcmWebserviceLogTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public ILcmWebserviceLogEntityPart getRootEntityPart() {
      return m_lcmWebserviceLogEntity;
    }

    public BsiXWebserviceLog_aliased getWebserviceLog() {
      return getRootEntityPart().getWebserviceLog();
    }

    public IContribution createQueryContribution() {
      // Each selected column gets an alias naming the page column it fills. callDuration repeats
      // the expression of the call duration field parts, so a value shown matches what a search
      // bound filters.
      return QL.select(QL.col(getWebserviceLog().key, "webserviceLogKey"),
          QL.col(getWebserviceLog().type, "type"),
          // Call duration in seconds: difference between the in and out timestamps (in days) times 86400
          QL.col("ABS(ROUND(" + QL.multiplyDec(QL.timestampdiff(getWebserviceLog().evtInDate, getWebserviceLog().evtOutDate),
              "86400") + "))", "callDuration"),
          QL.col(getWebserviceLog().evtInDate, "evtIn"),
          QL.col(getWebserviceLog().lengthIn, "lengthIn"),
          QL.col(getWebserviceLog().xmlIn, "xmlIn"),
          QL.col(getWebserviceLog().evtOutDate, "evtOut"),
          QL.col(getWebserviceLog().lengthOut, "lengthOut"),
          QL.col(getWebserviceLog().xmlOut, "xmlOut"))
          .from(getWebserviceLog().TABLE)
          .where(QL.ne(getWebserviceLog().key, 0l))
          .toContribution();
    }
  }

  public AbstractTablePageData getLcmWebserviceLogTableData(LcmWebserviceLogTablePageParam param, final AbstractFormData formData) throws ProcessingException {
    // A new query object is created on each call, so params, binds and builder state are not
    // shared between requests.
    LcmWebserviceLogTablePageBaseQuery pageQuery = new LcmWebserviceLogTablePageBaseQuery(param);
    return pageQuery.execute(formData, null);
  }
}
