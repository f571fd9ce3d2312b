/*
 * Lists the precomputed customer data columns for a table page.
 * getLcmPrecomputedCustomerDataTableData gets a base query from the overridable factory method,
 * wraps it in a page query together with the same param, and runs it with the form data and custom
 * columns. The base query selects from the precomputed column table and joins it implicitly to a
 * code table under alias "u". It returns the code key, builtin flag, localized name, description,
 * last update, last duration, status, path, active flag and sort order. The localized name depends
 * on the language of the current core server session.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.AbstractLcmPrecomputedCustomerDataTablePageData;
import ch.local.crm.shared.precomputedcustomerdata.AbstractLcmPrecomputedCustomerDataTablePageParam;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataTablePageService;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataTablePageData;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmPrecomputedCustomerDataTablePageService extends AbstractService
    implements ILcmPrecomputedCustomerDataTablePageService {

  /**
   * The param reaches both objects: the base query gets it as the abstract param type, and the
   * wrapper keeps it as the concrete type. The result is whatever the wrapper's execute returns
   * for the given form data and custom columns.
   */
  public AbstractTablePageData getLcmPrecomputedCustomerDataTableData(
      LcmPrecomputedCustomerDataTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    LcmPrecomputedCustomerDataPageQuery pageQuery = new LcmPrecomputedCustomerDataPageQuery(param,
        execCreateLcmPrecomputedCustomerDataBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * table page base query, contains query condition, implements query content
   */
  protected static class LcmPrecomputedCustomerDataBaseQuery
      extends AbstractTablePageBaseQuery<AbstractLcmPrecomputedCustomerDataTablePageData> {
    /**
     * Kept only so callers can read it through getParam; createQueryContribution does not read it.
     */
    private final AbstractLcmPrecomputedCustomerDataTablePageParam m_param;
    /**
     * Created once in the constructor from the query builder. getRootEntityPart and
     * getPrecomputedCustomerDataColumn both read this same instance.
     */
    private final LcmPrecomputedCustomerDataColumnBuilderParts.ILcmPrecomputedCustomerDataColumnEntityPart m_entityPart;
    private final BsiUc_aliased m_code;

    public LcmPrecomputedCustomerDataBaseQuery(
        AbstractLcmPrecomputedCustomerDataTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder()
          .newRootEntityPart(LcmPrecomputedCustomerDataColumnBuilderParts.ILcmPrecomputedCustomerDataColumnEntityPart.class);
      // The code table gets its own alias "u" from the same builder as the root entity part.
      // createQueryContribution joins this alias to the precomputed column table.
      m_code = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    public AbstractLcmPrecomputedCustomerDataTablePageParam getParam() {
      return m_param;
    }

    public BsiUc_aliased getCode() {
      return m_code;
    }

    @Override
    public LcmPrecomputedCustomerDataColumnBuilderParts.ILcmPrecomputedCustomerDataColumnEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiXUcPrecomputedCustomerDataColumn_aliased getPrecomputedCustomerDataColumn() {
      return getRootEntityPart().getPrecomputedCustomerDataColumn();
    }

    /**
     * Each string label is the name of a result column. "name" is computed by bsiutl_.ucText from
     * the code key and the language uid of the current session, which is passed as a bind. A core
     * server session must therefore be active when the contribution is built. The code table is
     * reached only through joinImplicit on joinUc, not through an explicit join condition.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getCode().key, "codeUid"),
          QL.col(getCode().builtin, "isBuiltin"),
          QL.col(
              bsiutl_.ucText(getCode().key,
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              "name"),
          QL.col(getCode().text, "description"),
          QL.col(getPrecomputedCustomerDataColumn().lastUpdate,
              "lastUpdate"),
          QL.col(getPrecomputedCustomerDataColumn().lastDuration,
              "lastDuration"),
          QL.col(getPrecomputedCustomerDataColumn().statusUid,
              "status"),
          QL.col(getPrecomputedCustomerDataColumn().path,
              "path"),
          QL.col(getCode().active, "active"),
          QL.col(getCode().sortcode, "order"))
          .from(getPrecomputedCustomerDataColumn().TABLE)
          .joinImplicit(getPrecomputedCustomerDataColumn().joinUc, getCode().ALIAS)
          .toContribution();
    }
  }

  /**
   * table page query wrapper for filtered query
   */
  protected static class LcmPrecomputedCustomerDataPageQuery extends
      AbstractTablePageQueryWrapper<LcmPrecomputedCustomerDataTablePageData, LcmPrecomputedCustomerDataBaseQuery> {
    /**
     * This holds the concrete param type, while the wrapped base query keeps the abstract type.
     */
    private final LcmPrecomputedCustomerDataTablePageParam m_param;

    public LcmPrecomputedCustomerDataPageQuery(
        LcmPrecomputedCustomerDataTablePageParam param,
        LcmPrecomputedCustomerDataBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
      m_param = param;
    }

    public LcmPrecomputedCustomerDataTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * Factory hook for the base query. A subclass can override it to return a subclass of
   * LcmPrecomputedCustomerDataBaseQuery that has different content or conditions.
   */
  protected LcmPrecomputedCustomerDataBaseQuery execCreateLcmPrecomputedCustomerDataBaseQuery(
      AbstractLcmPrecomputedCustomerDataTablePageParam param) {
    return new LcmPrecomputedCustomerDataBaseQuery(param);
  }

}
