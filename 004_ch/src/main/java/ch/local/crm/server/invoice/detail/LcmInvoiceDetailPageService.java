/*
 * Builds and runs the query behind the invoice detail table page, which lists invoice lines
 * together with the invoice status, contract number, directory number and customer name. The base
 * query owns the root invoice-detail entity part, the aliases for the joined tables and the binds,
 * and it assembles a select contribution from them. The wrapper query takes that contribution and
 * adds a condition that keeps only the lines of one invoice, whose key comes from its own param.
 * The service method gets the base query from an overridable factory method, wraps it, and
 * executes it with the form data and custom columns.
 */
package ch.local.crm.server.invoice.detail;

import ch.local.crm.server.directory.BsiXUcDirectory_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.shared.invoice.detail.AbstractLcmInvoiceDetailTablePageData;
import ch.local.crm.shared.invoice.detail.AbstractLcmInvoiceDetailTablePageParam;
import ch.local.crm.shared.invoice.detail.ILcmInvoiceDetailPageService;
import ch.local.crm.shared.invoice.detail.LcmInvoiceLcmInvoiceDetailTablePageData;
import ch.local.crm.shared.invoice.detail.LcmInvoiceLcmInvoiceDetailTablePageParam;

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

public class LcmInvoiceDetailPageService extends AbstractService implements ILcmInvoiceDetailPageService {

  /**
   * Holds the aliases used in the FROM clause and exposes them through getters, so that wrapping
   * queries can refer to the same aliased columns when they add conditions.
   */
  protected static class LcmInvoiceDetailTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmInvoiceDetailTablePageData> {

    private final AbstractLcmInvoiceDetailTablePageParam m_param;
    private final LcmBinds m_binds;
    private final LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart m_invoiceDetailEntity;

    private final BsiXExtInvoice_aliased m_invoice;
    private final BsiXUcDirectory_aliased m_directory;
    private final BsiXExtJoin_aliased m_extJoin;
    private final BsiXExtContract_aliased m_extContract;

    public LcmInvoiceDetailTablePageBaseQuery(AbstractLcmInvoiceDetailTablePageParam param) {
      m_param = param;
      // Wraps the binds from the superclass. getBinds is overridden to return this wrapper, so
      // typed setters such as setLcmInvoiceKey go through the same object the query hands out.
      m_binds = new LcmBinds(super.getBinds());

      IQueryBuilder m_builder = getBuilder();
      // The root entity part supplies the invoice-detail alias that getBsiXInvoiceDetail reads, so
      // every column of the detail table comes from this part.
      m_invoiceDetailEntity = m_builder.newRootEntityPart(LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart.class);

      // some more joined aliases
      m_invoice = new BsiXExtInvoice_aliased(m_builder.newAlias("i"));
      m_directory = new BsiXUcDirectory_aliased(m_builder.newAlias("d"));
      m_extJoin = new BsiXExtJoin_aliased(m_builder.newAlias("ej"));
      m_extContract = new BsiXExtContract_aliased(m_builder.newAlias("c"));
    }

    public AbstractLcmInvoiceDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_binds;
    }

    @Override
    public LcmInvoiceDetailBuilderParts.ILcmInvoiceDetailEntityPart getRootEntityPart() {
      return m_invoiceDetailEntity;
    }

    public BsiXInvoiceDetail_aliased getBsiXInvoiceDetail() {
      return getRootEntityPart().getBsiXInvoiceDetail();
    }

    public BsiXExtInvoice_aliased getBsiXExtInvoice() {
      return m_invoice;
    }

    public BsiXUcDirectory_aliased getBsiXDirectory() {
      return m_directory;
    }

    public BsiXExtJoin_aliased getBsiXExtJoin() {
      return m_extJoin;
    }

    public BsiXExtContract_aliased getBsiXExtContract() {
      return m_extContract;
    }

    /**
     * isBillcandidate is 1 when the joined invoice has no invoice number yet and 0 otherwise, so a
     * line of an unnumbered invoice yields 1. The invoice table uses an inner join, which drops
     * any line without a matching invoice. Directory, customer and contract use left outer joins,
     * so a missing row there leaves those columns null and keeps the line. Rows whose detail key
     * is 0 are excluded.
     */
    public IContribution createQueryContribution() {
      return QL.select(
          QL.col(getBsiXInvoiceDetail().key, "lcmInvoiceDetailKey"),
          QL.col(QL.caseWhen()
              .when(QL.isNull(getBsiXExtInvoice().invoiceNo), 1L)
              .otherwise(0L), "isBillcandidate"),
          QL.col(getBsiXExtInvoice().statusUid, "status"),
          QL.col(getBsiXInvoiceDetail().item, "item"),
          QL.col(getBsiXInvoiceDetail().invoiceLine, "invoiceLine"),
          QL.col(getBsiXInvoiceDetail().amountExclVat, "amountExclVat"),
          QL.col(getBsiXInvoiceDetail().vatChf, "vatChf"),
          QL.col(getBsiXInvoiceDetail().vatPercent, "vatPercent"),
          QL.col(getBsiXInvoiceDetail().amountInclVat, "amountInclVat"),
          QL.col(getBsiXInvoiceDetail().directoryUid, "directory"),
          QL.col(getBsiXInvoiceDetail().edition, "edition"),
          QL.col(getBsiXExtContract().contractNo, "contractNo"),
          QL.col(getBsiXInvoiceDetail().contractPosition, "contractPosition"),
          QL.col(getBsiXDirectory().directoryNo, "directoryNo"),
          QL.col(getBsiXInvoiceDetail().phoneNumber, "phoneNumber"),
          QL.col(getBsiXInvoiceDetail().hasProductVanity, "hasProductVanity"),
          QL.col(getBsiXInvoiceDetail().hasProductTopformat, "hasProductTopformat"),
          QL.col(getBsiXInvoiceDetail().productCount, "productCount"),
          QL.col(getBsiXExtJoin().name, "customerName"))
          .from(getBsiXInvoiceDetail().TABLE)
          .join(getBsiXExtInvoice().TABLE,
              QL.eq(getBsiXExtInvoice().key, getBsiXInvoiceDetail().invoiceKey))
          .leftOuterJoin(getBsiXDirectory().TABLE,
              QL.eq(getBsiXDirectory().key, getBsiXInvoiceDetail().directoryUid))
          .leftOuterJoin(getBsiXExtJoin().TABLE,
              QL.eq(getBsiXExtJoin().key_key0, getBsiXInvoiceDetail().extJoinKey))
          .leftOuterJoin(getBsiXExtContract().TABLE,
              QL.eq(getBsiXExtContract().key, getBsiXInvoiceDetail().contractKey))
          .where(
              QL.ne(getBsiXInvoiceDetail().key, 0L)
          )
          .toContribution(); // contribution is passed up to be filled with more parts by subclasses
    }

  } // end class LcmInvoiceDetailTablePageBaseQuery

  /**
   * Executes in three steps: the factory creates the base query, the wrapper binds it to this
   * param, and execute runs the combined SQL with the form data and custom columns.
   */
  public AbstractTablePageData getLcmInvoiceLcmInvoiceDetailTableData(LcmInvoiceLcmInvoiceDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    LcmInvoiceLcmInvoiceDetailTablePageQuery pageQuery = new LcmInvoiceLcmInvoiceDetailTablePageQuery(
        param,
        execCreateLcmInvoiceDetailBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Narrows the generic base query to a single invoice, the case of a detail table shown under one
   * invoice.
   */
  protected static class LcmInvoiceLcmInvoiceDetailTablePageQuery extends AbstractTablePageQueryWrapper<LcmInvoiceLcmInvoiceDetailTablePageData, LcmInvoiceDetailTablePageBaseQuery> {

    private final LcmInvoiceLcmInvoiceDetailTablePageParam m_param;

    public LcmInvoiceLcmInvoiceDetailTablePageQuery(LcmInvoiceLcmInvoiceDetailTablePageParam param, LcmInvoiceDetailTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public LcmInvoiceLcmInvoiceDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      // Registers the param's invoice key as a bind value through the base query's binds and
      // compares it with the detail line's invoiceKey. The condition is added to the contribution
      // that createQueryContribution produced.
      contrib.where(
          QL.eq(getTablePageBaseQuery().getBsiXInvoiceDetail().invoiceKey, getTablePageBaseQuery().getBinds().setLcmInvoiceKey(getParam().getLcmInvoiceKey()))
          );
    }

  } // end class LcmInvoiceLcmInvoiceDetailTablePageQuery

  /**
   * Acts as a hook: a subclass can override it to return a subclassed base query with further
   * parts, and the service method uses whatever it returns.
   */
  protected LcmInvoiceDetailTablePageBaseQuery execCreateLcmInvoiceDetailBaseQuery(AbstractLcmInvoiceDetailTablePageParam param) throws ProcessingException {
    return new LcmInvoiceDetailTablePageBaseQuery(param);
  }

}
