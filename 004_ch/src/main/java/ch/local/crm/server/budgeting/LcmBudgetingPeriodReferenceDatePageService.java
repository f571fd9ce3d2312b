/*
 * Lists the sales structure entries that have reference growth values for one budgeting period
 * reference and a set of product types, then attaches each entry's growth values per product type.
 * The service builds a base query through an overridable factory, wraps it, and lets the wrapper
 * run it with the search form data and custom columns. The base query's createQueryContribution
 * selects distinct sales uids from the growth table as a derived table and joins the sales
 * structure to label region, district and sub-district. It then narrows the result by the search
 * form's structure and level. After loading, postProcessData runs a second query against the same
 * growth table and fills each row's product type growth map.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.server.sales.LcmStructureSalesBuilderParts;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodReferenceDateTablePageData;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodReferenceDateTablePageData.AbstractLcmBudgetingPeriodReferenceDateTableRowData;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodReferenceDateTablePageParam;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodReferenceDateTablePageData;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodReferenceDateTablePageParam;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodReferenceDatePageService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceDateSearchFormData;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesGrowthBean;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmBudgetingPeriodReferenceDatePageService extends AbstractService implements ILcmBudgetingPeriodReferenceDatePageService {

  /**
   * The base query is created first so the wrapper receives it ready-built; the wrapper's execute
   * then runs it with the search form data and custom columns.
   */
  public AbstractTablePageData getAllLcmBudgetingPeriodReferenceDateTablePageData(AllLcmBudgetingPeriodReferenceDateTablePageParam param, Set<Uid> productTypeUids, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AllLcmBudgetingPeriodReferenceDateTablePageQuery pageQuery = new AllLcmBudgetingPeriodReferenceDateTablePageQuery(param, execCreateLcmBudgetingPeriodReferenceDateTablePageBaseQuery(param, productTypeUids, searchFormData));
    return pageQuery.execute(searchFormData, customColumns);
  }

  /**
   * Protected factory so a subclass can supply its own base query; searchFormData must be a
   * LcmBudgetingPeriodReferenceDateSearchFormData, because the base query constructor casts it.
   */
  protected LcmBudgetingPeriodReferenceDateTablePageBaseQuery execCreateLcmBudgetingPeriodReferenceDateTablePageBaseQuery(AllLcmBudgetingPeriodReferenceDateTablePageParam param, Set<Uid> productTypeUids, AbstractFormData searchFormData) {
    return new LcmBudgetingPeriodReferenceDateTablePageBaseQuery(param, productTypeUids, searchFormData);
  }

  /**
   * Binds the base query to the All table page data type so the service can run it through the
   * generic wrapper.
   */
  protected static class AllLcmBudgetingPeriodReferenceDateTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmBudgetingPeriodReferenceDateTablePageData, LcmBudgetingPeriodReferenceDateTablePageBaseQuery> {

    public AllLcmBudgetingPeriodReferenceDateTablePageQuery(AllLcmBudgetingPeriodReferenceDateTablePageParam param, LcmBudgetingPeriodReferenceDateTablePageBaseQuery baseQuery) {
      super(baseQuery);
    }

  }

  /**
   * Holds the aliases and filter inputs shared by createQueryContribution and postProcessData, so
   * both queries refer to the same growth table alias and the same product type set.
   */
  protected static class LcmBudgetingPeriodReferenceDateTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmBudgetingPeriodReferenceDateTablePageData> {
    private final AbstractLcmBudgetingPeriodReferenceDateTablePageParam m_param;
    private final Set<Uid> m_productTypeUids;
    private final LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart m_structuresSalesEntity;
    private final LcmBudgetingPeriodReferenceDateSearchFormData m_searchFormData;
    /**
     * Aliased growth table, used as the source of the derived table in the main query and as the
     * table of the follow-up query in postProcessData.
     */
    private final BsiXBudgetingPeriodReferenceGrowth_aliased m_periodReferenceGrowth;
    /**
     * Alias of the derived table of distinct sales uids; with the column alias below it forms the
     * qualified name returned by getSalesUidColumnAlias.
     */
    private final String m_salesTableAlias;
    private final String m_salesUidColumnAlias;

    public LcmBudgetingPeriodReferenceDateTablePageBaseQuery(AbstractLcmBudgetingPeriodReferenceDateTablePageParam param, Set<Uid> productTypeUids, AbstractFormData searchFormData) {
      m_param = param;
      m_productTypeUids = productTypeUids;
      // The sales structure is the root entity part; its aliased table is what the main query
      // left-joins and what the region, district and sub-district labels read from.
      m_structuresSalesEntity = getBuilder().newRootEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart.class);
      m_periodReferenceGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased(getBuilder().newAlias("prg"));
      // A form data object of any other type makes this cast throw a ClassCastException.
      m_searchFormData = (LcmBudgetingPeriodReferenceDateSearchFormData) searchFormData;
      m_salesTableAlias = getBuilder().newAlias("s");
      m_salesUidColumnAlias = getBuilder().newAlias("sc");
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return m_structuresSalesEntity;
    }

    public AbstractLcmBudgetingPeriodReferenceDateTablePageParam getParam() {
      return m_param;
    }

    public BsiXStructureSales_aliased getBsiXStructureSales() {
      return m_structuresSalesEntity.getLcmStructureSales();
    }

    public BsiXBudgetingPeriodReferenceGrowth_aliased getBsiXPeriodReferenceGrowth() {
      return m_periodReferenceGrowth;
    }

    /**
     * Qualified reference of the form table alias, dot, column alias to the derived table's sales
     * uid; the select list, the join condition and the structure filter all use it, so the alias
     * pair must stay consistent.
     */
    public CharSequence getSalesUidColumnAlias() {
      return new StringBuilder(String.valueOf(m_salesTableAlias)).append(".").append(m_salesUidColumnAlias).toString();
    }

    /**
     * Builds the main select; the search form filters are appended afterwards with where, so they
     * apply on top of the period reference and product type conditions. District is only filled
     * when the district uid is set, and sub-district only when the entry is neither its own
     * district nor its own region.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      // Distinct sales uids come from the growth rows of the chosen period reference restricted to
      // the given product types. The left outer join keeps a uid even without a matching sales
      // structure row, and the region label then falls back to the uid itself through coalesce.
      // Each label is the language-specific code text followed by a person name in parentheses:
      // the director for region, the leader for district, the user key for sub-district.
      IContribution contrib = QL.selectDistinct(
          QL.col(getSalesUidColumnAlias(), "salesUid"),
          QL.col(
              getBinds().printf("%s%s", bsiutl_.ucText(QL.coalesce(getBsiXStructureSales().regionStructureSalesUid, getSalesUidColumnAlias()), getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                  QL.select(getBinds().printf(" (%s, %s)", "lastName", "firstName")).from("BsiPerson").where(QL.eq("key", getBsiXStructureSales().director))), "region"
              ),
          QL.col(
              QL.caseWhen().when(
                  QL.ne(getBsiXStructureSales().districtStructureSalesUid, QL.NULL_KEY),
                  getBinds().printf("%s%s", bsiutl_.ucText(getBsiXStructureSales().districtStructureSalesUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                      QL.select(getBinds().printf(" (%s, %s)", "lastName", "firstName")).from("BsiPerson").where(QL.eq("key", getBsiXStructureSales().leader)))).otherwise(QL.NULL_STRING), "district"
              ),
          QL.col(
              QL.caseWhen().when(
                  QL.and(QL.ne(getBsiXStructureSales().districtStructureSalesUid, getBsiXStructureSales().key), QL.ne(getBsiXStructureSales().regionStructureSalesUid, getBsiXStructureSales().key)),
                  getBinds().printf("%s%s", bsiutl_.ucText(getBsiXStructureSales().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                      QL.select(getBinds().printf(" (%s, %s)", "lastName", "firstName")).from("BsiPerson").where(QL.eq("key", getBsiXStructureSales().userKey)))).otherwise(QL.NULL_STRING), "subDistrict")
          )
          .from(QL.as(QL.selectDistinct(QL.col(getBsiXPeriodReferenceGrowth().salesUid, m_salesUidColumnAlias))
              .from(getBsiXPeriodReferenceGrowth().TABLE)
              .where(
                  QL.eq(getBsiXPeriodReferenceGrowth().budgetingPeriodReferenceKey, getBinds().setDomainKey(getParam().getBudgetingPeriodReferenceKey())),
                  QL.in(getBsiXPeriodReferenceGrowth().productTypeUid, getBinds().setList(m_productTypeUids))
              ), m_salesTableAlias))
          .leftOuterJoin(getBsiXStructureSales().TABLE, QL.eq(getBsiXStructureSales().key, getSalesUidColumnAlias()))
          .toContribution();

      // Structure filter: when a structure is chosen, only sales uids among the child codes
      // returned by getChildCodeUids with the flags shown remain.
      if (m_searchFormData.getStructureSales().getValue() != null) {
        contrib.where(QL.in(getSalesUidColumnAlias(), getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, m_searchFormData.getStructureSales().getValue(), true, true, false))));
      }
      // Values are compared with equals, so a field holding an equal Uid instance matches the
      // code constant. Both region levels hide customer consultants, and a null
      // function is coalesced to the null key so those rows stay.
      if (LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID.equals(m_searchFormData.getLevel().getValue()) || LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID.equals(m_searchFormData.getLevel().getValue())) {
        contrib.where(QL.ne(QL.coalesce(getBsiXStructureSales().fieldSalesFunction, QL.NULL_KEY), getBinds().setUid(LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.UID)));
      }
      // Director level adds a second exclusion. With level region director both conditions are
      // appended, dropping customer consultants and region leaders, while region leader drops only
      // customer consultants.
      if (LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID.equals(m_searchFormData.getLevel().getValue())) {
        contrib.where(QL.ne(QL.coalesce(getBsiXStructureSales().fieldSalesFunction, QL.NULL_KEY), getBinds().setUid(LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID)));
      }
      return contrib;
    }

    /**
     * Fills each row with a map from product type uid to growth bean. Sales uids are collected
     * first, so one query loads the growth values for the whole page instead of one query per row.
     */
    @Override
    public void postProcessData(AbstractLcmBudgetingPeriodReferenceDateTablePageData tablePageData) throws ProcessingException {
      AbstractLcmBudgetingPeriodReferenceDateTableRowData[] rows = tablePageData.getRows();
      // Null or empty pages need no second query.
      if (rows == null || rows.length <= 0) {
        return;
      }
      // Every distinct sales uid gets an empty map up front. A row without growth rows therefore
      // ends up with an empty map, not null, and the loop below can put into growthMap.get safely
      // because its query is restricted to these same uids.
      Set<Uid> structureSalesUids = new HashSet<>();
      Map<Uid, Map<Uid, LcmProductTypeSalesGrowthBean>> growthMap = new HashMap<>();
      for (AbstractLcmBudgetingPeriodReferenceDateTableRowData rowData : rows) {
        if (!structureSalesUids.contains(rowData.getSalesUid())) {
          structureSalesUids.add(rowData.getSalesUid());
          growthMap.put(rowData.getSalesUid(), new HashMap<Uid, LcmProductTypeSalesGrowthBean>());
        }
      }

      // load the growth values per sales uid and product type
      LcmBinds binds = new LcmBinds();
      // Uses its own LcmBinds instead of the base query's binds. The same period reference and
      // product type filters as the main query apply, plus the collected sales uids; columns come
      // back in the order salesUid, productTypeUid, growthInPercent, setFromProductTypeSalesKey.
      Iterator<Object[]> it = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
          getBsiXPeriodReferenceGrowth().salesUid, getBsiXPeriodReferenceGrowth().productTypeUid, getBsiXPeriodReferenceGrowth().growthInPercent, getBsiXPeriodReferenceGrowth().setFromProductTypeSalesKey)
          .from(getBsiXPeriodReferenceGrowth().TABLE)
          .where(
              QL.eq(getBsiXPeriodReferenceGrowth().budgetingPeriodReferenceKey, binds.setLcmBudgetingPeriodReferenceKey(getParam().getBudgetingPeriodReferenceKey())),
              QL.in(getBsiXPeriodReferenceGrowth().salesUid, binds.setList(structureSalesUids)),
              QL.in(getBsiXPeriodReferenceGrowth().productTypeUid, binds.setList(m_productTypeUids))
          )
      )).iterate();
      while (it.hasNext()) {
        Object[] next = it.next();
        // Indexes follow the select order: 0 is the sales uid and 1 the product type uid, while
        // the bean receives index 3 as sales key and index 2 as growth percent. A repeated pair of
        // sales uid and product type overwrites the earlier bean.
        growthMap.get(TypeCastUtility.castValue(next[0], Uid.class)).put(
            TypeCastUtility.castValue(next[1], Uid.class),
            new LcmProductTypeSalesGrowthBean(TypeCastUtility.castValue(next[3], LcmProductTypeSalesKey.class), TypeCastUtility.castValue(next[2], BigDecimal.class))
            );
      }
      // Rows with the same sales uid receive the same map instance.
      for (AbstractLcmBudgetingPeriodReferenceDateTableRowData rowData : rows) {
        rowData.setProductTypeGrowthValue(growthMap.get(rowData.getSalesUid()));
      }
    }
  }
}
