/*
 * Serves three duplicate-report table pages and a status update. Each page method builds a shared
 * base query that selects report, external-join and source-complex columns. It wraps that query in
 * a page-specific query whose adaptContribution adds columns, joins and where-clauses, and execute
 * then runs it with the form data and custom columns. DigOut keeps reports without a target join
 * number. Complex change and manual matching keep reports with a resolvable target, split by
 * manualMatch false or true. setStatus writes one status to the reports of each given key.
 */
package ch.local.crm.server.live.correction.report;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.live.correction.report.LcmDuplicateReportBuilderParts.ILcmDuplicateReportEntityPart;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompanyVariety_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXDuplicateReport_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportTablePageData;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportTablePageParam;
import ch.local.crm.shared.live.correction.report.ILcmDuplicateReportTablePageService;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportComplexChangeTablePageData;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportComplexChangeTablePageParam;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportDigOutTablePageData;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportDigOutTablePageParam;
import ch.local.crm.shared.live.correction.report.LcmManualDuplicateMatchingReportTablePageData;
import ch.local.crm.shared.live.correction.report.LcmManualDuplicateMatchingReportTablePageParam;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmDuplicateReportTablePageService extends AbstractService implements ILcmDuplicateReportTablePageService {

  // base query for LcmDuplicateReport, all attributes of LcmDuplicateReport without path. Multiple queries for TablePages can use this base query and add
  // their own unique columns (select), where-clauses, filters, orders
  protected static class LcmDuplicateReportTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmDuplicateReportTablePageData> {

    private final AbstractLcmDuplicateReportTablePageParam m_param;
    /**
     * Wraps the superclass binds; the overridden getBinds returns this wrapper, so the setInteger
     * calls in createQueryContribution go through it.
     */
    private final LcmBinds m_lcmBinds;
    private final ILcmDuplicateReportEntityPart m_lcmDuplicateReportEntity;

    public LcmDuplicateReportTablePageBaseQuery(AbstractLcmDuplicateReportTablePageParam param) {
      m_param = param;
      // super.getBinds() must be called explicitly here, because the overridden getBinds would
      // return m_lcmBinds, which is still null at this point in the constructor.
      m_lcmBinds = new LcmBinds(super.getBinds());
      final IQueryBuilder m_builder = getBuilder();
      // Every table accessor below delegates to this root entity part, so all column references of
      // one base query use the same aliases; the page wrappers reach them through
      // getTablePageBaseQuery().
      m_lcmDuplicateReportEntity = m_builder.newRootEntityPart(ILcmDuplicateReportEntityPart.class);
    }

    public AbstractLcmDuplicateReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public ILcmDuplicateReportEntityPart getRootEntityPart() {
      return m_lcmDuplicateReportEntity;
    }

    public BsiXDuplicateReport_aliased getLcmDuplicateReport() {
      return getRootEntityPart().getLcmDuplicateReport();
    }

    public BsiXExtJoin_aliased getLcmExtJoin() {
      return getRootEntityPart().getLcmExtJoin();
    }

    public BsiXExtJoinJoin_aliased getLcmExtJoinJoin() {
      return getRootEntityPart().getLcmExtJoinJoin();
    }

    public BsiXCompany_aliased getCurrentCompany() {
      return getRootEntityPart().getCurrentCompany();
    }

    public BsiXCompany_aliased getTargetCompany() {
      return getRootEntityPart().getTargetCompany();
    }

    public BsiXPerson_aliased getCurrentPerson() {
      return getRootEntityPart().getCurrentPerson();
    }

    public BsiXPerson_aliased getTargetPerson() {
      return getRootEntityPart().getTargetPerson();
    }

    /**
     * Each caseWhen picks company or person columns per row from the external join's type id. For
     * example, a row whose key_typeId is 108224 gets sourceComplexName from the current company's
     * displayName and sourceComplexNo from companyNo. Any other type id falls through to the
     * current person's displayName and personNo. Each setInteger call adds its own bind value.
     */
    @Override
    public IContribution createQueryContribution() {
      // 108224 is the ext join type id of a company; any other type is treated as a person
      return select(
          col(getLcmDuplicateReport().extJoinKey, "lcmExtJoinKey"),
          col(getLcmExtJoinJoin().master, "isMaster"),
          col(getLcmDuplicateReport().evtInsert, "timestamp"),
          col(getLcmExtJoin().name, "recordToShift"),
          col(getLcmExtJoin().joinNo, "customerNoRecordToShift"),
          col(caseWhen().when(eq(getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getCurrentCompany().displayName).otherwise(getCurrentPerson().displayName), "sourceComplexName"),
          col(caseWhen().when(eq(getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getCurrentCompany().companyNo).otherwise(getCurrentPerson().personNo), "sourceComplexNo"),
          col(getLcmExtJoinJoin().joinNr, "sourceComplexNr"),
          col(getLcmDuplicateReport().statusUid, "status")
      ).from(getLcmDuplicateReport().TABLE).toContribution();
    }

  }

  /**
   * DigOut table page data
   * 
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getLcmDuplicateReportDigOutTableData(LcmDuplicateReportDigOutTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A fresh base query is created per request through the overridable factory, so a subclass can
    // supply a different base query for all three pages.
    final LcmDuplicateReportDigOutTablePageQuery pageQuery = new LcmDuplicateReportDigOutTablePageQuery(param, execCreateLcmDuplicateReportTableBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Adds advisory status and company variety columns to the base query and keeps only reports that
   * have no target join number.
   */
  protected static class LcmDuplicateReportDigOutTablePageQuery extends AbstractTablePageQueryWrapper<LcmDuplicateReportDigOutTablePageData, LcmDuplicateReportTablePageBaseQuery> {

    /**
     * Alias "cv" is created in a field initializer, which runs after super(baseQuery) has
     * returned, so the builder is asked for it on an already wrapped base query.
     */
    private final BsiXCompanyVariety_aliased m_companyVariety = new BsiXCompanyVariety_aliased(getBuilder().newAlias("cv"));

    public LcmDuplicateReportDigOutTablePageQuery(LcmDuplicateReportDigOutTablePageParam param, LcmDuplicateReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Advisory status comes from the current company for company-type rows and from the current
      // person otherwise, mirroring the source name logic of the base query.
      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getCurrentCompany().advisoryStatusUid)
          .otherwise(getTablePageBaseQuery().getCurrentPerson().advisoryStatusUid), "advisoryStatusUid"));

      // Only company-type rows can have a variety; every other row gets NULL_KEY, even if a
      // variety row happened to match.
      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), m_companyVariety.varietyUid)
          .otherwise(QL.NULL_KEY), "variety"));

      // A left outer join keeps reports that have no variety row; the type-id condition limits
      // matches to company-type rows. An inner join would drop every person row and every company
      // without a variety.
      contrib.leftOuterJoin(m_companyVariety.TABLE,
          eq(m_companyVariety.companyKey, getTablePageBaseQuery().getRootEntityPart().getCurrentCompany().key),
          eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)));

      // Rows with a target join number belong to the complex change and manual matching pages
      // instead.
      contrib.where(eq(getTablePageBaseQuery().getLcmDuplicateReport().targetJoinNr, QL.NULL_KEY));
    }

  }

  /**
   * Duplicate report complex change table page data
   * 
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getLcmDuplicateReportComplexChangeTableData(LcmDuplicateReportComplexChangeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same pattern as the DigOut method: fresh base query, page wrapper, then execute with form
    // data and custom columns.
    final LcmDuplicateReportComplexChangeTablePageQuery pageQuery = new LcmDuplicateReportComplexChangeTablePageQuery(param, execCreateLcmDuplicateReportTableBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Adds target complex name, number and join number, and keeps automatically matched reports
   * whose target resolves to an existing company or person.
   */
  protected static class LcmDuplicateReportComplexChangeTablePageQuery extends AbstractTablePageQueryWrapper<LcmDuplicateReportComplexChangeTablePageData, LcmDuplicateReportTablePageBaseQuery> {

    private final LcmDuplicateReportComplexChangeTablePageParam m_param;

    public LcmDuplicateReportComplexChangeTablePageQuery(LcmDuplicateReportComplexChangeTablePageParam param, LcmDuplicateReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmDuplicateReportComplexChangeTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The target name uses the same company-or-person switch as the source name, but reads the
      // target aliases of the root entity part.
      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().displayName)
          .otherwise(getTablePageBaseQuery().getTargetPerson().displayName), "targetComplexName"));

      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().companyNo)
          .otherwise(getTablePageBaseQuery().getTargetPerson().personNo), "targetComplexNo"));

      contrib.select(col(getTablePageBaseQuery().getLcmDuplicateReport().targetJoinNr, "targetComplexNr"));

      // A row needs all three conditions. For example, a company-type report with targetJoinNr set
      // and manualMatch false is kept only if the target company key is not null. A person-type
      // report checks the target person key instead. This hides reports whose target record cannot
      // be found.
      contrib.where(and(
          ne(getTablePageBaseQuery().getLcmDuplicateReport().targetJoinNr, QL.NULL_KEY),
          eq(getTablePageBaseQuery().getLcmDuplicateReport().manualMatch, QL.FALSE),
          isNotNull(caseWhen()
              .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().key)
              .otherwise(getTablePageBaseQuery().getTargetPerson().key))));

    }
  }

  /**
   * Factory hook shared by all three page methods; it is the single place to change the base query
   * they wrap.
   */
  protected LcmDuplicateReportTablePageBaseQuery execCreateLcmDuplicateReportTableBaseQuery(AbstractLcmDuplicateReportTablePageParam param) throws ProcessingException {
    return new LcmDuplicateReportTablePageBaseQuery(param);
  }

  /**
   * Update status in DuplicateReport
   * 
   * @throws ProcessingException
   */
  @Override
  public void setStatus(ILcmExtJoinKey[] extJoinKeys, Uid statusUid) throws ProcessingException {
    // One LcmBinds instance serves every iteration. Each key gets its own update statement, which
    // is built and executed immediately, so an empty array performs no update. Every duplicate
    // report row with that extJoinKey receives the same statusUid.
    final LcmBinds lcmBinds = new LcmBinds();
    for (ILcmExtJoinKey extJoinKey : extJoinKeys) {
      // The update names the entity and its columns as strings. applyQueryParameters passes the
      // bound status and key values to the created query before executeUpdate runs it.
      lcmBinds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiXDuplicateReport").set("statusUid", lcmBinds.setUid(statusUid)).where(eq("extJoinKey", lcmBinds.setLcmExtJoinKey(extJoinKey))))).executeUpdate();
    }
  }

  /**
   * Manual duplicate matching report table page data
   * 
   * @throws ProcessingException
   */
  @Override
  public AbstractTablePageData getLcmManualDuplicateMatchingReportTablePage(LcmManualDuplicateMatchingReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Same pattern as the other page methods, with the manual-matching wrapper.
    final LcmManualDuplicateMatchingReportTablePageQuery pageQuery = new LcmManualDuplicateMatchingReportTablePageQuery(param, execCreateLcmDuplicateReportTableBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Same columns as the complex change page, but it keeps only reports flagged as manual matches.
   */
  protected static class LcmManualDuplicateMatchingReportTablePageQuery extends AbstractTablePageQueryWrapper<LcmManualDuplicateMatchingReportTablePageData, LcmDuplicateReportTablePageBaseQuery> {

    private final LcmManualDuplicateMatchingReportTablePageParam m_param;

    public LcmManualDuplicateMatchingReportTablePageQuery(LcmManualDuplicateMatchingReportTablePageParam param, LcmDuplicateReportTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmManualDuplicateMatchingReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {

      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().displayName)
          .otherwise(getTablePageBaseQuery().getTargetPerson().displayName), "targetComplexName"));

      contrib.select(col(caseWhen()
          .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().companyNo)
          .otherwise(getTablePageBaseQuery().getTargetPerson().personNo), "targetComplexNo"));

      contrib.select(col(getTablePageBaseQuery().getLcmDuplicateReport().targetJoinNr, "targetComplexNr"));

      // The conditions mirror the complex change page except that manualMatch must be true, bound
      // as a parameter. So every report with a resolvable target appears on exactly one of the two
      // pages, depending on its manualMatch value.
      contrib.where(and(
          ne(getTablePageBaseQuery().getLcmDuplicateReport().targetJoinNr, QL.NULL_KEY),
          eq(getTablePageBaseQuery().getLcmDuplicateReport().manualMatch, getBinds().setBoolean(true)),
          isNotNull(caseWhen()
              .when(eq(getTablePageBaseQuery().getLcmExtJoin().key_typeId, getBinds().setInteger(108224)), getTablePageBaseQuery().getTargetCompany().key)
              .otherwise(getTablePageBaseQuery().getTargetPerson().key))));
    }
  }
}
