/*
 * Serves the LCM collection table pages. A shared base query selects the collection columns and
 * left-outer-joins an extension join table to supply a company key, and one wrapper per page kind
 * narrows that query. Each service method builds a base query from the page param, wraps it, and
 * executes it with the form data and custom columns. Wrappers add their filters or joins to the
 * contribution they receive in adaptContribution, and the All page wrapper adds none of its own.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXCollection_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.shared.collection.AbstractLcmCollectionTablePageData;
import ch.local.crm.shared.collection.AbstractLcmCollectionTablePageParam;
import ch.local.crm.shared.collection.AllLcmCollectionTablePageData;
import ch.local.crm.shared.collection.AllLcmCollectionTablePageParam;
import ch.local.crm.shared.collection.CompanyLcmCollectionTablePageData;
import ch.local.crm.shared.collection.CompanyLcmCollectionTablePageParam;
import ch.local.crm.shared.collection.ILcmCollectionPageService;
import ch.local.crm.shared.collection.LcmInvoiceLcmCollectionTablePageData;
import ch.local.crm.shared.collection.LcmInvoiceLcmCollectionTablePageParam;
import ch.local.crm.shared.collection.PersonLcmCollectionTablePageData;
import ch.local.crm.shared.collection.PersonLcmCollectionTablePageParam;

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

/**
 * LCM specific CompanyCollection service
 */
public class LcmCollectionPageService extends AbstractService implements ILcmCollectionPageService {

  /**
   * Base query for all types of LcmCollectionTables.<br>
   * It provides LcmBinds, so the wrapping queries can bind LCM specific keys.
   */
  protected static class LcmCollectionTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmCollectionTablePageData> {

    private final AbstractLcmCollectionTablePageParam m_param;
    /**
     * Built around the superclass binds and returned by the getBinds override, so wrappers reach
     * LCM-specific setters such as setPersonKey and setLcmInvoiceKey.
     */
    private final LcmBinds m_lcmBinds;

    private final LcmCollectionBuilderParts.ILcmCollectionEntityPart m_lcmCollectionEntity;

    /**
     * A single alias per query, so the select list, the outer join and the company filter all
     * refer to the same table instance.
     */
    private final BsiXExtJoinJoin_aliased m_ejj;

    public LcmCollectionTablePageBaseQuery(AbstractLcmCollectionTablePageParam param) {
      m_param = param;
      m_lcmBinds = new LcmBinds(super.getBinds());

      // The root entity part owns the collection alias, and getLcmCollection delegates to it, so
      // every collection column below uses that one alias.
      m_lcmCollectionEntity = getBuilder().newRootEntityPart(LcmCollectionBuilderParts.ILcmCollectionEntityPart.class);

      m_ejj = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    public AbstractLcmCollectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmBinds getBinds() {
      return m_lcmBinds;
    }

    @Override
    public LcmCollectionBuilderParts.ILcmCollectionEntityPart getRootEntityPart() {
      return m_lcmCollectionEntity;
    }

    public BsiXCollection_aliased getLcmCollection() {
      return getRootEntityPart().getLcmCollection();
    }

    public BsiXExtJoinJoin_aliased getBsiXExtJoinJoin() {
      return m_ejj;
    }

    /**
     * Additional JOIN with BsiXExtJoinJoin not necessary, because we only need the LEFT OUTER JOIN
     * values from BsiXExtJoinJoin.<br>
     * 
     * @return the QueryContribution for the collection tables
     */
    public IContribution createQueryContribution() {
      // Because the join is a LEFT OUTER JOIN, a collection without a matching join row still
      // appears, with companyKey null. The string aliases name the result columns. The type
      // literal in the join condition is the same one the company page repeats in its WHERE
      // clause, so the two must change together.
      return QL.select(QL.col(getLcmCollection().key, "lcmCollectionKey"),
          QL.col(getBsiXExtJoinJoin().joinKey, "companyKey"),
          QL.col(getLcmCollection().collectionCaseNo, "collectionNo"),
          QL.col(getLcmCollection().statusUid, "status"),
          QL.col(getLcmCollection().typeUid, "type"),
          QL.col(getLcmCollection().agreementUid, "agreement"),
          QL.col(getLcmCollection().evtConfirmation, "confirmationDate"),
          QL.col(getLcmCollection().evtHandover, "handoverDate"),
          QL.col(getLcmCollection().externalCaseNo, "externalCaseNo"),
          QL.col(getLcmCollection().externalCreditorNo, "externalCreditorNo"),
          QL.col(getLcmCollection().responsibleUserKey, "responsible"),
          QL.col(getLcmCollection().extCompanyKey, "extCompany"),
          QL.col(getLcmCollection().contactPersonKey, "contactPerson"),
          QL.col(getLcmCollection().collectionCompanyUid, "collectionCompany"))
          .from(getLcmCollection().TABLE)
          .leftOuterJoin(getBsiXExtJoinJoin().TABLE,
              new QL.ICondition[] { QL.eq(getBsiXExtJoinJoin().extJoinKey_key0, getLcmCollection().extCompanyKey),
                                    QL.eq(getBsiXExtJoinJoin().extJoinKey_typeId, getBinds().setInteger(Integer.valueOf(108224))) })
          .toContribution();
    }
  }

  /**
   * <h4>AllLcmCollectionTablePageData</h4>
   */
  @Override
  public AbstractTablePageData getAllLcmCollectionTableData(AllLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Only this page builds its base query through execCreateLcmCollectionBaseQuery. The other
    // pages construct LcmCollectionTablePageBaseQuery directly, so overriding that hook affects
    // this page alone.
    AllLcmCollectionTablePageQuery pageQuery = new AllLcmCollectionTablePageQuery(param, execCreateLcmCollectionBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Query wrapper for a search by page.
   */
  protected static class AllLcmCollectionTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmCollectionTablePageData, LcmCollectionTablePageBaseQuery> {

    private final AllLcmCollectionTablePageParam m_param;

    public AllLcmCollectionTablePageQuery(AllLcmCollectionTablePageParam param, LcmCollectionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public AllLcmCollectionTablePageParam getParam() {
      return m_param;
    }

  }

  /**
   * <h4>CompanyLcmCollectionTablePageData</h4>
   */
  @Override
  public AbstractTablePageData getCompanyLcmCollectionTableData(CompanyLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // Built directly, not through execCreateLcmCollectionBaseQuery.
    CompanyLcmCollectionTablePageQuery pageQuery = new CompanyLcmCollectionTablePageQuery(param, new LcmCollectionTablePageBaseQuery(param));

    return pageQuery.execute(formData, customColumns);
  }

  protected static class CompanyLcmCollectionTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmCollectionTablePageData, LcmCollectionTablePageBaseQuery> {

    private final CompanyLcmCollectionTablePageParam m_param;

    public CompanyLcmCollectionTablePageQuery(CompanyLcmCollectionTablePageParam param, LcmCollectionTablePageBaseQuery baseQuery) {
      super(baseQuery);

      m_param = param;
    }

    public CompanyLcmCollectionTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filtering in WHERE on columns of the outer-joined table drops collections that have no join
     * row, so this page effectively inner-joins to the company link.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Matches joinNr against the company key bound through the wrapper's binds, and restates the
      // join type id with the same literal as the base join.
      contrib.where(QL.eq(getTablePageBaseQuery().getBsiXExtJoinJoin().joinNr, getBinds().setCompanyKey(getParam().getCompanyKey())));
      contrib.where(QL.eq(getTablePageBaseQuery().getBsiXExtJoinJoin().extJoinKey_typeId, getBinds().setInteger(Integer.valueOf(108224))));
    }

  }

  /**
   * <h4>PersonLcmCollectionTablePageData</h4>
   */
  @Override
  public AbstractTablePageData getPersonLcmCollectionTableData(PersonLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {

    PersonLcmCollectionTablePageQuery pageQuery = new PersonLcmCollectionTablePageQuery(param, new LcmCollectionTablePageBaseQuery(param));

    return pageQuery.execute(formData, customColumns);

  }

  protected static class PersonLcmCollectionTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmCollectionTablePageData, LcmCollectionTablePageBaseQuery> {

    private final PersonLcmCollectionTablePageParam m_param;

    public PersonLcmCollectionTablePageQuery(PersonLcmCollectionTablePageParam param, LcmCollectionTablePageBaseQuery baseQuery) {
      super(baseQuery);

      m_param = param;
    }

    public PersonLcmCollectionTablePageParam getParam() {
      return m_param;
    }

    /**
     * Filters directly on the collection contact person column, so no extra join is needed. The
     * key is bound through the base query's LcmBinds.
     */
    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.where(QL.eq(getTablePageBaseQuery().getLcmCollection().contactPersonKey, getTablePageBaseQuery().getBinds().setPersonKey(getParam().getPersonKey())));
    }

  }

  /**
   * <h4>LcmInvoiceLcmCollectionTablePageData</h4>
   */
  @Override
  public AbstractTablePageData getLcmInvoiceLcmCollectionTableData(LcmInvoiceLcmCollectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {

    LcmInvoiceLcmCollectionTablePageQuery pageQuery = new LcmInvoiceLcmCollectionTablePageQuery(param, new LcmCollectionTablePageBaseQuery(param));

    return pageQuery.execute(formData, customColumns);

  }

  protected static class LcmInvoiceLcmCollectionTablePageQuery extends AbstractTablePageQueryWrapper<LcmInvoiceLcmCollectionTablePageData, LcmCollectionTablePageBaseQuery> {

    private final LcmInvoiceLcmCollectionTablePageParam m_param;

    /**
     * Both aliases are allocated once in the constructor, so adaptContribution always joins
     * against the same fixed aliases.
     */
    private final BsiXExtReceipt_aliased m_receipt;
    private final BsiXCollectionReceipt_aliased m_collectionReceipt;

    public LcmInvoiceLcmCollectionTablePageQuery(LcmInvoiceLcmCollectionTablePageParam param, LcmCollectionTablePageBaseQuery baseQuery) {
      super(baseQuery);

      m_param = param;

      m_receipt = new BsiXExtReceipt_aliased(getBuilder().newAlias("rec"));
      m_collectionReceipt = new BsiXCollectionReceipt_aliased(getBuilder().newAlias("colRec"));
    }

    public LcmInvoiceLcmCollectionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // Inner joins run from the collection through the collection-receipt link to the receipt,
      // then filter on the invoice key. Collections without such a receipt drop out. A collection
      // linked to several receipts of the same invoice yields one row per receipt.
      contrib.join(m_collectionReceipt.TABLE, QL.eq(m_collectionReceipt.collectionKey, getTablePageBaseQuery().getRootEntityPart().getLcmCollection().key))
          .join(m_receipt.TABLE, QL.eq(m_receipt.key, m_collectionReceipt.receiptKey))
          .where(QL.eq(m_receipt.invoiceKey, getTablePageBaseQuery().getBinds().setLcmInvoiceKey(getParam().getInvoiceKey())));

    }

  }

  /**
   * Overridable factory for the base query. Subclasses can return a specialized base query here,
   * but only the All page calls it.
   */
  protected LcmCollectionTablePageBaseQuery execCreateLcmCollectionBaseQuery(AbstractLcmCollectionTablePageParam param) throws ProcessingException {
    return new LcmCollectionTablePageBaseQuery(param);

  }

}
