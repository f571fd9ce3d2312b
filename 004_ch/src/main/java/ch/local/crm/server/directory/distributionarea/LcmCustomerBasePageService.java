/*
 * Serves the customer base table page. Each request builds a new query object, which selects
 * distribution areas with their customer counts and directory edition deadlines, runs with the
 * given form data and custom columns, and then derives one count per row. The query takes its
 * aliased table handles from its own builder, creating them in the constructor, before
 * createQueryContribution reads them.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.directory.BsiXUcDirectoryEdition_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerBase_aliased;
import ch.local.crm.shared.directory.distributionarea.ILcmCustomerBasePageService;
import ch.local.crm.shared.directory.distributionarea.LcmCustomerBaseTablePageData;
import ch.local.crm.shared.directory.distributionarea.LcmCustomerBaseTablePageParam;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmCustomerBasePageService extends AbstractService implements ILcmCustomerBasePageService {

  public AbstractTablePageData getLcmCustomerBaseTableData(LcmCustomerBaseTablePageParam filter, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object is built on every call, with its own alias handles.
    LcmCustomerBaseTablePageQuery query = new LcmCustomerBaseTablePageQuery(filter);
    return query.execute(formData, customColumns);
  }

  protected static class LcmCustomerBaseTablePageQuery extends AbstractTablePageQuery<LcmCustomerBaseTablePageData> {
    /**
     * Root part of the query, supplying both the distribution area alias and the active directory
     * edition read in the select.
     */
    private final LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart m_directoryDistributionAreaEntity;

    private final BsiXCustomerBase_aliased m_customerBase;

    private BsiXUcDirectoryEdition_aliased m_directoryEdition;

    public LcmCustomerBaseTablePageQuery(LcmCustomerBaseTablePageParam filter) {
      // The root part is created first, and the customer base and edition handles get the builder
      // aliases cb and e, so their columns are qualified by those aliases.
      m_directoryDistributionAreaEntity = getBuilder().newRootEntityPart(LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart.class);
      m_customerBase = new BsiXCustomerBase_aliased(getBuilder().newAlias("cb"));
      m_directoryEdition = new BsiXUcDirectoryEdition_aliased(getBuilder().newAlias("e"));
    }

    @Override
    public LcmDistributionAreaBuilderParts.ILcmDistributionAreaEntityPart getRootEntityPart() {
      return m_directoryDistributionAreaEntity;
    }

    public BsiXUcDistributionArea_aliased getUcDistributionArea() {
      return getRootEntityPart().getUcDistributionArea();
    }

    public BsiXCustomerBase_aliased getBsiXCustomerBase() {
      return m_customerBase;
    }

    public BsiXUcDirectoryEdition_aliased getDirectoryEdition() {
      return m_directoryEdition;
    }

    /**
     * The inner join to the customer base on equal keys drops areas with no customer base row. The
     * left outer join keeps areas with no matching edition and leaves the edition columns null. An
     * edition matches when it has the area's directory Uid and an active code row exists whose key
     * equals the edition key. The literal 1 values go through getBinds() as bind parameters.
     */
    public IContribution createQueryContribution() {
      // A separate alias u1 is used for the code table inside the EXISTS subquery, keeping it
      // apart from the outer aliases.
      BsiUc_aliased ad = new BsiUc_aliased(getBuilder().newAlias("u1"));
      // The area key feeds both distributionAreaKey and distributionArea, and structureSalesUid
      // feeds both region and district.
      return QL.select(
          QL.col(getUcDistributionArea().key, "distributionAreaKey"),
          QL.col(getUcDistributionArea().key, "distributionArea"),
          QL.col(getUcDistributionArea().directoryUid, "directory"),
          QL.col(getDirectoryEdition().yearOfIssue, "edition"),
          QL.col(getDirectoryEdition().evtContractDeadline, "evtContractDeadline"),
          QL.col(getDirectoryEdition().evtBookClose, "evtBookClose"),
          QL.col(getDirectoryEdition().evtEditorialDeadlineFS, "evtEditorialDeadlineFS"),
          QL.col(getUcDistributionArea().structureSalesUid, "region"),
          QL.col(getUcDistributionArea().structureSalesUid, "district"),
          QL.col(getBsiXCustomerBase().numberOfCustomers, "numberCustomers"),
          QL.col(getBsiXCustomerBase().numberOfCustomersWithAdProducts, "numberCustomersWithAdProduct"),
          QL.col(getRootEntityPart().getActiveDirectoryEdition().evtEditorialDeadlineFS, "evtEditorialDeadlineFS"))
          .from(getUcDistributionArea().TABLE)
          .join(getBsiXCustomerBase().TABLE, QL.eq(getUcDistributionArea().key, getBsiXCustomerBase().key))
          .leftOuterJoin(getDirectoryEdition().TABLE,
              QL.and(QL.eq(getUcDistributionArea().directoryUid, getDirectoryEdition().directoryUid),
                  QL.exists(
                      QL.select(
                          getBinds().setInteger(1))
                          .from(ad.TABLE)
                          .where(
                              QL.and(
                                  QL.eq(ad.active, getBinds().setInteger(1)),
                                  QL.eq(ad.key, getDirectoryEdition().key)))))).toContribution();
    }

    /**
     * Runs after the rows are loaded, and super runs first so the base processing is done before
     * the derived column is filled.
     */
    @Override
    public void postProcessData(LcmCustomerBaseTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);
      for (LcmCustomerBaseTablePageData.LcmCustomerBaseTableRowData row : tablePageData.getRows()) {
        // For example, 120 customers of which 45 have an ad product gives 75 without one.
        row.setNumberCustomersWithoutAdProduct(row.getNumberCustomers() - row.getNumberCustomersWithAdProduct());
      }
    }
  }
}
