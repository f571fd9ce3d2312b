/*
 * Serves the product-period table page. A base query selects key, directory edition uid, status
 * and year from the product-period table, using the alias of its root entity part. A wrapper query
 * adds a product-key filter when the page parameter carries a key. getProductperiodTableData
 * builds the base query through an overridable factory method, wraps it and runs it with the form
 * data and custom columns.
 */
package ch.local.crm.server.productperiod;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtProductperiod_aliased;
import ch.local.crm.shared.productperiod.ILcmProductperiodPageService;
import ch.local.crm.shared.productperiod.LcmProductperiodTablePageData;
import ch.local.crm.shared.productperiod.LcmProductperiodTablePageParam;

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

public class LcmProductperiodPageService extends AbstractService implements ILcmProductperiodPageService {

  /**
   * Unfiltered query over all product periods; the wrapper below adds the where clause.
   */
  protected static class LcmProductperiodTablePageBaseQuery extends AbstractTablePageQuery<LcmProductperiodTablePageData> {

    private final LcmProductperiodTablePageParam m_param;
    private final LcmBinds m_lcmBinds;
    private final LcmProductperiodBuilderParts.ILcmProductperiodEntityPart m_lcmProductperiodEntity;

    public LcmProductperiodTablePageBaseQuery(LcmProductperiodTablePageParam param) {
      super();
      m_param = param;
      // Wraps the framework binds once so that getBinds returns the project's typed bind helper.
      m_lcmBinds = new LcmBinds(super.getBinds());
      IQueryBuilder m_builder = getBuilder();
      // The root entity part supplies the aliased table that createQueryContribution selects from
      // and that the wrapper filters on.
      m_lcmProductperiodEntity = m_builder.newRootEntityPart(LcmProductperiodBuilderParts.ILcmProductperiodEntityPart.class);
    }

    public LcmProductperiodTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmProductperiodBuilderParts.ILcmProductperiodEntityPart getRootEntityPart() {
      return m_lcmProductperiodEntity;
    }

    public BsiXExtProductperiod_aliased getLcmProductperiod() {
      return getRootEntityPart().getLcmProductperiod();
    }

    @Override
    public IContribution createQueryContribution() {
      // Each column gets a fixed output alias; the directory edition uid column is exposed as
      // directoryEntityUid.
      return QL.select(
          QL.col(getLcmProductperiod().key, "productperiodKey"),
          QL.col(getLcmProductperiod().directoryEditionUid, "directoryEntityUid"),
          QL.col(getLcmProductperiod().statusUid, "status"),
          QL.col(getLcmProductperiod().yearOfIssue, "year")
          ).from(
          getLcmProductperiod().TABLE
          ).toContribution();

    }

  }

  @Override
  public AbstractTablePageData getProductperiodTableData(LcmProductperiodTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    // The base query comes from a protected factory method, so a subclass can swap in its own base
    // query without changing this method.
    LcmProductperiodTablePageQuery pageQuery = new LcmProductperiodTablePageQuery(param, execCreateLcmProductBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  protected static class LcmProductperiodTablePageQuery extends AbstractTablePageQueryWrapper<LcmProductperiodTablePageData, LcmProductperiodTablePageBaseQuery> {

    /**
     * The wrapper keeps its own copy of the parameter, but adaptContribution reads the parameter
     * held by the base query.
     */
    private LcmProductperiodTablePageParam m_param;

    public LcmProductperiodTablePageQuery(LcmProductperiodTablePageParam param, LcmProductperiodTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmProductperiodTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      super.adaptContribution(contrib);
      // With a null product key no condition is added here, so the page lists periods of every
      // product.
      if (getTablePageBaseQuery().getParam().getProductKey() != null) {
        // The product key is passed as a bind value rather than being placed in the SQL text; the
        // return of setLcmProductKey is the right-hand side of the equality.
        LcmBinds binds = new LcmBinds(getBuilder().getBinds());

        contrib.where(QL.eq(
            getTablePageBaseQuery().getLcmProductperiod().productKey,
            binds.setLcmProductKey(getTablePageBaseQuery().getParam().getProductKey())));

      }
    }

  }

  /**
   * Extension hook, called once for each page request, that builds the base query from the page
   * parameter.
   */
  protected LcmProductperiodTablePageBaseQuery execCreateLcmProductBaseQuery(LcmProductperiodTablePageParam param) throws ProcessingException {
    return new LcmProductperiodTablePageBaseQuery(param);
  }

}
