/*
 * Serves tour table-page data. A base query selects tour columns from the root tour entity part,
 * and a wrapper executes it with form data and custom columns. The service creates the base query
 * through an overridable factory method and hands it to the wrapper. The base query's root part is
 * the same ILcmTourEntityPart that the tour builder parts attach search constraints to.
 */
package ch.local.crm.server.tour;

import ch.local.crm.shared.tour.AbstractLcmTourTablePageData;
import ch.local.crm.shared.tour.AbstractLcmTourTablePageParam;
import ch.local.crm.shared.tour.ILcmTourPageService;
import ch.local.crm.shared.tour.OwnLcmTourTablePageData;
import ch.local.crm.shared.tour.OwnLcmTourTablePageParam;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

@Priority(2000)
public class LcmTourPageService extends AbstractService implements ILcmTourPageService {

  @Override
  public AbstractTablePageData getOwnLcmTourTableData(OwnLcmTourTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query comes from execCreateTourBaseQuery, so a subclass can substitute its own
    // query while the wrapper stays the same.
    OwnLcmTourTablePageQuery pageQuery = new OwnLcmTourTablePageQuery(param, execCreateTourBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * HELPERS
   */

  protected static class OwnLcmTourTablePageQuery extends AbstractTablePageQueryWrapper<OwnLcmTourTablePageData, LcmTourTablePageBaseQuery> {

    public OwnLcmTourTablePageQuery(OwnLcmTourTablePageParam param, LcmTourTablePageBaseQuery baseQuery) {
      // Only the base query reaches the superclass; the param argument is not stored here.
      super(baseQuery);
    }
  } // end class OwnLcmTourTablePageQuery

  /**
   * Factory hook that returns the default base query for the given page param.
   */
  protected LcmTourTablePageBaseQuery execCreateTourBaseQuery(AbstractLcmTourTablePageParam param) {
    return new LcmTourTablePageBaseQuery(param);
  }

  protected static class LcmTourTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmTourTablePageData> {
    private final AbstractLcmTourTablePageParam m_param;
    private final LcmTourBuilderParts.ILcmTourEntityPart m_tourEntity;

    public LcmTourTablePageBaseQuery(AbstractLcmTourTablePageParam param) {
      m_param = param;
      // The root entity part is requested from the builder by interface type, so the tour alias is
      // created there. Form and composer parts then resolve their columns against that same alias.
      m_tourEntity = getBuilder().newRootEntityPart(LcmTourBuilderParts.ILcmTourEntityPart.class);
    }

    public AbstractLcmTourTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmTourBuilderParts.ILcmTourEntityPart getRootEntityPart() {
      return m_tourEntity;
    }

    /**
     * Shortcut to the root part's aliased tour, so the select list and the constraints share one
     * alias.
     */
    public BsiXTour_aliased getTour() {
      return getRootEntityPart().getTour();
    }

    @Override
    public IContribution createQueryContribution() {
      // Selects key, name, start, end, structure-sales uid, creator and notes from the aliased
      // tour table. The label given to each column names it in the result.
      return QL.select(
          QL.col(getTour().key, "lcmTourKey"),
          QL.col(getTour().name, "name"),
          QL.col(getTour().evtStart, "startDate"),
          QL.col(getTour().evtEnd, "endDate"),
          QL.col(getTour().structureSalesUid, "structureSales"),
          QL.col(getTour().createdByUserKey, "createdByUser"),
          QL.col(getTour().textLob, "notes"))
          .from(getTour().TABLE)
          .toContribution();
    }
  }// end class LcmTourTablePageBaseQuery
}
