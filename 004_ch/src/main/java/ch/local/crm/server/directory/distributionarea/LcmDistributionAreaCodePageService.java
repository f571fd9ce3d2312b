/*
 * Serves two table pages listing distribution-area codes. Both public methods build the same base
 * query through the overridable execCreateLcmDistributionAreaBaseQuery, wrap it in a wrapper typed
 * to their page data, and execute it with the primary key form and custom column descriptors. The
 * base query keeps the page param and one root entity part, and every column and condition is read
 * from that part. The directory wrapper adds a directory filter only when the param carries a
 * directory uid. Reading is guarded by a read-code permission check that vetoes with a localized
 * message.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.directory.distributionarea.LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart;
import ch.local.crm.shared.directory.distributionarea.AbstractLcmDistributionAreaCodeTablePageData;
import ch.local.crm.shared.directory.distributionarea.AbstractLcmDistributionAreaCodeTablePageParam;
import ch.local.crm.shared.directory.distributionarea.ILcmDistributionAreaCodePageService;
import ch.local.crm.shared.directory.distributionarea.LcmDirectoryDistributionAreaCodeTablePageData;
import ch.local.crm.shared.directory.distributionarea.LcmDirectoryDistributionAreaCodeTablePageParam;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeTablePageData;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmDistributionAreaCodePageService extends AbstractService implements ILcmDistributionAreaCodePageService {

  /**
   * Lists codes without any extra filter, since LcmDistributionAreaCodeTablePageQuery adds nothing
   * to the base query's contribution.
   */
  public AbstractTablePageData getDistributionAreaCodeTableData(LcmDistributionAreaCodeTablePageParam pageParam, AbstractFormData primaryKeyForm, List<CustomColumnDescriptor> descriptors) throws ProcessingException {
    LcmDistributionAreaCodeTablePageQuery query = new LcmDistributionAreaCodeTablePageQuery(execCreateLcmDistributionAreaBaseQuery(pageParam));
    return query.execute(primaryKeyForm, descriptors);
  }

  /**
   * The param is later cast back to LcmDirectoryDistributionAreaCodeTablePageParam inside the
   * wrapper, which holds here because this method only accepts that type.
   */
  public AbstractTablePageData getDirectoryDistributionAreaCodeTableData(LcmDirectoryDistributionAreaCodeTablePageParam pageParam, AbstractFormData primaryKeyForm, List<CustomColumnDescriptor> descriptors) throws ProcessingException {
    LcmDirectoryDistributionAreaCodeTablePageQuery query = new LcmDirectoryDistributionAreaCodeTablePageQuery(execCreateLcmDistributionAreaBaseQuery(pageParam));
    return query.execute(primaryKeyForm, descriptors);
  }

  /**
   * Both entry methods go through this hook, so a subclass overriding it changes the query used by
   * both pages.
   */
  protected LcmDistributionAreaBaseQuery execCreateLcmDistributionAreaBaseQuery(AbstractLcmDistributionAreaCodeTablePageParam param) {
    return new LcmDistributionAreaBaseQuery(param);
  }

  /**
   * Holds the page param and the root entity part shared by the select, the permission check and
   * any where condition a wrapper adds.
   */
  protected static class LcmDistributionAreaBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmDistributionAreaCodeTablePageData> {

    private final AbstractLcmDistributionAreaCodeTablePageParam m_param;
    /**
     * Created once in the constructor, so getCode and getUcDistributionArea always return the
     * aliases of the same root part and a wrapper's where condition refers to the same table alias
     * as the select.
     */
    private final ILcmDistributionAreaEntityPart m_entityPart;

    public LcmDistributionAreaBaseQuery(AbstractLcmDistributionAreaCodeTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ILcmDistributionAreaEntityPart.class);
    }

    public AbstractLcmDistributionAreaCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ILcmDistributionAreaEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiXUcDistributionArea_aliased getUcDistributionArea() {
      return getRootEntityPart().getUcDistributionArea();
    }

    /**
     * Checks read-code permission for the current partition and throws a VetoException rather than
     * returning an empty result.
     */
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    /**
     * Each column is returned under the alias given as its second argument. The name column is
     * computed with ucText from the code key and the session's language uid, and active with
     * ucActive from the code key and the current partition uid. Both values are registered as
     * binds instead of being written into the SQL text.
     */
    public IContribution createQueryContribution() throws ProcessingException {

      return QL.select(QL.col(getUcDistributionArea().key, "codeUid"),
          QL.col(getCode().builtin, "protected"),
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          QL.col(getUcDistributionArea().directoryUid, "directory"),
          QL.col(getUcDistributionArea().structureSalesUid, "structureSales"),
          QL.col(getCode().text, "description"),
          QL.col(getCode().sortcode, "orderBy"),
          QL.col(getCode().extKey, "extKey"),
          QL.col(getCode().valueDecimal, "calcValue"),
          QL.col(getCode().valueUid, "calcSmart"),
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active")).

          from(getRootEntityPart().getUcDistributionArea().TABLE).

          toContribution();
    }
  }

  /**
   * Adds nothing to the base query, so its result is the unfiltered code list typed as
   * LcmDistributionAreaCodeTablePageData.
   */
  protected static class LcmDistributionAreaCodeTablePageQuery extends AbstractTablePageQueryWrapper<LcmDistributionAreaCodeTablePageData, LcmDistributionAreaBaseQuery> {

    public LcmDistributionAreaCodeTablePageQuery(LcmDistributionAreaBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
    }
  }

  /**
   * Adds a directory filter on top of the base query when the page param names a directory.
   */
  protected static class LcmDirectoryDistributionAreaCodeTablePageQuery extends AbstractTablePageQueryWrapper<LcmDirectoryDistributionAreaCodeTablePageData, LcmDistributionAreaBaseQuery> {

    public LcmDirectoryDistributionAreaCodeTablePageQuery(LcmDistributionAreaBaseQuery tablePageBaseQuery) {
      super(tablePageBaseQuery);
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The superclass adaptation runs first, so the directory condition is added on top of it
      // rather than replacing it.
      super.adaptContribution(contrib);
      // A null directory uid adds no condition, so codes of all directories are returned. For
      // example, directory uid 42 adds directoryUid = a bind holding 42.
      if (((LcmDirectoryDistributionAreaCodeTablePageParam) getTablePageBaseQuery().getParam()).getDirectoryUid() != null) {
        contrib.where(QL.eq(getTablePageBaseQuery().getUcDistributionArea().directoryUid, getBinds().setUid(((LcmDirectoryDistributionAreaCodeTablePageParam) getTablePageBaseQuery().getParam()).getDirectoryUid())));
      }
    }
  }

}
