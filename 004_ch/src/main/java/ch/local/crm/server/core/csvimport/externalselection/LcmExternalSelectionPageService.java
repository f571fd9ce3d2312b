/*
 * Serves two table pages: the list of all external selections and the identifier rows of one
 * selection. Each public method checks ReadExternalSelectionPermission for the page's partition,
 * builds a query object and executes it with the form data and custom columns. The list query
 * obtains its root entity part from the builder, so its select uses the same BsiXSelection alias
 * that the builder parts attach criteria to. The item query has no root entity part and selects
 * join rows filtered by the requested selection key.
 */
package ch.local.crm.server.core.csvimport.externalselection;

import ch.local.crm.server.persistence.orm.BsiXJoinSelection_aliased;
import ch.local.crm.server.persistence.orm.BsiXSelection_aliased;
import ch.local.crm.shared.core.csvimport.externalselection.ILcmExternalSelectionPageService;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionItemTablePageData;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionItemTablePageParam;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionTablePageData;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionTablePageParam;
import ch.local.crm.shared.core.csvimport.externalselection.ReadExternalSelectionPermission;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmExternalSelectionPageService extends AbstractService implements ILcmExternalSelectionPageService {

  /**
   * Lists the join rows of one selection: selection key, interface UID and identifier number.
   */
  protected static class LcmExternalSelectionItemTablePageQuery extends AbstractTablePageQuery<LcmExternalSelectionItemTablePageData> {

    private final LcmExternalSelectionItemTablePageParam m_param;
    private final BsiXJoinSelection_aliased m_joinSelection;

    public LcmExternalSelectionItemTablePageQuery(LcmExternalSelectionItemTablePageParam param) {
      m_param = param;
      // The alias is taken from this query's own builder, so its bind and alias names share one
      // query.
      m_joinSelection = new BsiXJoinSelection_aliased(getBuilder().newAlias("js"));
    }

    public LcmExternalSelectionItemTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmExternalSelectionBuilderParts.ILcmExternalSelectionEntityPart getRootEntityPart() {
      // Returns null, so this query offers no entity part for builder parts to attach to.
      return null;
    }

    public BsiXJoinSelection_aliased getJoinSelection() {
      return m_joinSelection;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The three join columns get the result names externalSelectionKey, sourceSystem and
      // sourceSystemIdentifier. The where clause keeps only rows of the selection key from the
      // page param.
      return QL.select(
          QL.as(getJoinSelection().selectionKey, "externalSelectionKey"),
          QL.as(getJoinSelection().interfaceUid, "sourceSystem"),
          QL.as(getJoinSelection().joinNo, "sourceSystemIdentifier"))
          .from(getJoinSelection().TABLE)
          .where(QL.eq(getJoinSelection().selectionKey, getBinds().setDomainKey(getParam().getExternalSelectionKey())))
          .toContribution();
    }

  }

  /**
   * Lists the selections themselves, with key, name, creation date and active flag.
   */
  protected static class LcmExternalSelectionTablePageQuery extends AbstractTablePageQuery<LcmExternalSelectionTablePageData> {

    private final LcmExternalSelectionTablePageParam m_param;
    private final LcmExternalSelectionBuilderParts.ILcmExternalSelectionEntityPart m_externalSelectionEntity;

    public LcmExternalSelectionTablePageQuery(LcmExternalSelectionTablePageParam param) {
      m_param = param;
      // The root entity part comes from the builder by its interface; its alias is what
      // getExternalSelection returns below.
      m_externalSelectionEntity = getBuilder().newRootEntityPart(LcmExternalSelectionBuilderParts.ILcmExternalSelectionEntityPart.class);

    }

    public LcmExternalSelectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmExternalSelectionBuilderParts.ILcmExternalSelectionEntityPart getRootEntityPart() {
      return m_externalSelectionEntity;
    }

    public BsiXSelection_aliased getExternalSelection() {
      return getRootEntityPart().getExternalSelection();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The select has no where clause of its own and reads from the root entity part's aliased
      // table.
      return QL.select(
          QL.as(getExternalSelection().key, "externalSelectionKey"),
          QL.as(getExternalSelection().codeName, "externalSelectionName"),
          QL.as(getExternalSelection().evtCreated, "createDate"),
          QL.as(getExternalSelection().active, "active"))
          .from(getExternalSelection().TABLE)
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getExternalSelectionData(LcmExternalSelectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Access is checked against the caller-supplied partition before the query is built.
    if (!CoreAccess.check(new ReadExternalSelectionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    LcmExternalSelectionTablePageQuery pageQuery = new LcmExternalSelectionTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getExternalSelectionItemData(LcmExternalSelectionItemTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Uses the same read permission as the list page, checked against the item page's partition.
    if (!CoreAccess.check(new ReadExternalSelectionPermission(pageParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    LcmExternalSelectionItemTablePageQuery pageQuery = new LcmExternalSelectionItemTablePageQuery(pageParam);
    return pageQuery.execute(formData, customColumns);
  }
}
