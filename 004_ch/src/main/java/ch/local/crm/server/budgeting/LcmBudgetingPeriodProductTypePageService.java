/*
 * Serves a table page that lists sales structure units for one budgeting period and product type,
 * each with a growth percentage per reference date of that period. The service builds a base query
 * through an overridable factory and runs it inside a wrapper query. The base query's constructor
 * derives one column alias per reference date. createQueryContribution uses those aliases to add a
 * growth column and a key column per date. The result transformer reads the same alias map to fold
 * each column pair into one map per row, so that map ties the selected columns to the row
 * transformation.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.server.sales.LcmStructureSalesBuilderParts;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodProductTypeTablePageData;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodProductTypeTablePageParam;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodProductTypeTablePageData;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodProductTypeTablePageParam;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodProductTypePageService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCode;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeRow;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodProductTypeSearchFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesGrowthBean;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;
import ch.local.crm.shared.budgeting.ReadLcmBudgetingPeriodProductSalesPermission;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesTypeCodeType;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.PostFetchTableBeanDataResultTransformer;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmBudgetingPeriodProductTypePageService extends AbstractService implements ILcmBudgetingPeriodProductTypePageService {

  /**
   * Builds the select for the table page: a derived table of sales uids, joined to the structure
   * sales entity for the region, district and sub-district labels, then one joined growth table
   * per reference date.
   */
  protected static class LcmBudgetingPeriodProductTypeTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmBudgetingPeriodProductTypeTablePageData> {

    /**
     * Supplies the budgeting period uid, product type uid and partition uid used for binds and the
     * permission check.
     */
    private final AbstractLcmBudgetingPeriodProductTypeTablePageParam m_param;

    /**
     * Alias of the derived sales-uid table; it is combined with the column alias to form the
     * qualified salesUid reference used in every join and filter.
     */
    private final String m_salesTableAlias;
    private final String m_salesUidColumnAlias;

    /**
     * Maps each generated growth column alias to its reference date. It is filled once in the
     * constructor and read by both createQueryContribution and the result transformer, so the two
     * always agree on which columns hold growth values.
     */
    private final Map<String, Date> m_aliasMap;

    /**
     * Root entity of the builder; its aliased structure sales table is left-joined to the derived
     * sales uids.
     */
    private final LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart m_structuresSalesEntity;
    /**
     * Cast from the generic form data in the constructor, so a caller must pass this search form
     * type or construction fails with a ClassCastException.
     */
    private final LcmBudgetingPeriodProductTypeSearchFormData m_searchFormData;

    public LcmBudgetingPeriodProductTypeTablePageBaseQuery(AbstractLcmBudgetingPeriodProductTypeTablePageParam param, AbstractFormData searchFormData) {
      m_param = param;

      m_salesTableAlias = getBuilder().newAlias("s");
      m_salesUidColumnAlias = getBuilder().newAlias("sc");

      m_structuresSalesEntity = getBuilder().newRootEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart.class);

      m_searchFormData = (LcmBudgetingPeriodProductTypeSearchFormData) searchFormData;

      m_aliasMap = new HashMap<String, Date>();

      // A period whose code cannot be resolved, or has no references, leaves the map empty, and
      // the query then has no growth columns.
      LcmBudgetingPeriodCode code = (LcmBudgetingPeriodCode) CoreUtility.getCode(param.getBudgetingPeriodUid());
      if (code != null && code.getReferences() != null) {
        for (LcmBudgetingPeriodCodeRow.LcmBudgetingPeriodReference ref : code.getReferences()) {
          // The key is "growthInPercent" followed by the eight digits of the reference date in
          // yyyyMMdd form. Two references on the same calendar day therefore share one key, and
          // the later one overwrites the earlier.
          String refDate = DateUtility.format(ref.getReferenceDate(), "yyyyMMdd");
          m_aliasMap.put("growthInPercent" + refDate, ref.getReferenceDate());
        }
      }
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return m_structuresSalesEntity;
    }

    public AbstractLcmBudgetingPeriodProductTypeTablePageParam getParam() {
      return m_param;
    }

    public CharSequence getSalesUidColumnAlias() {
      // Qualifies the column with the derived table alias, giving the form alias.column.
      return m_salesTableAlias + "." + m_salesUidColumnAlias;
    }

    public BsiXStructureSales_aliased getBsiXStructureSales() {
      return m_structuresSalesEntity.getLcmStructureSales();
    }

    /**
     * Returns the full query: columns, joins, the optional structure and level filters, then one
     * growth column pair per reference date.
     */
    public IContribution createQueryContribution() throws ProcessingException {
      QL.ISelectStatementAfterWhere salesUidStatement = QL.selectDistinct(new CharSequence[]{
          QL.as("salesUid", m_salesUidColumnAlias)
      })
          .from("BsiXBudgetingPeriodReferenceGrowth")
          .where(
              new QL.ICondition[] {
                  QL.eq("budgetingPeriodUid", getBuilder().getBinds().setUid(getParam().getBudgetingPeriodUid())),
                  QL.eq("productTypeUid", getBuilder().getBinds().setUid(getParam().getProductTypeUid()))
              });
      // Only users whose read level for the partition is ALL also get every active field-sales
      // structure through the union. Those rows appear even when no growth has been stored for
      // them, and their growth then defaults to zero.
      if (((Object) IPermissionLevel.ALL).equals(CoreAccess.getLevel(ReadLcmBudgetingPeriodProductSalesPermission.class, getParam().getPartitionUid()))) {
        salesUidStatement = salesUidStatement.unionSelect(new CharSequence[]{
            QL.as("key", m_salesUidColumnAlias)
        })
            .from("BsiUc")
            .where(
                new QL.ICondition[] {
                    QL.eq("codeType", getBinds().setLong(LcmStructureSalesCodeType.ID)),
                    QL.eq("active", QL.TRUE),
                    QL.eq("valueUid", getBinds().setUid(LcmStructureSalesTypeCodeType.FieldSalesCode.UID))
                });
      }

      // The first column is a null placeholder named referenceDateGrowthValue; the result
      // transformer replaces it with the per-row growth map. Each label column appends "
      // (lastName, firstName)" of the linked person to the localized code text.
      IContribution contrib = QL.select(new CharSequence[]{
          QL.col(QL.NULL_STRING, "referenceDateGrowthValue"),
          QL.col(getSalesUidColumnAlias(), "salesUid"),
          QL.col(getBinds().printf("%s%s", new CharSequence[]{
              bsiutl_.ucText(QL.coalesce(new CharSequence[]{
                  getBsiXStructureSales().regionStructureSalesUid,
                  getSalesUidColumnAlias() // coalesce in case there is no matching structure sales
              }),
                  getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              QL.select(new CharSequence[]{
                  getBinds().printf(" (%s, %s)", new CharSequence[]{
                      "lastName",
                      "firstName"
                  })
              })
                  .from("BsiPerson")
                  .where(new QL.ICondition[] {
                      QL.eq("key", getBsiXStructureSales().director)
                  })
          }),
              "region"),
          QL.col(QL.caseWhen()
              .when(
                  QL.ne(getBsiXStructureSales().districtStructureSalesUid, QL.NULL_KEY),
                  getBinds().printf("%s%s", new CharSequence[]{
                      bsiutl_.ucText(
                          getBsiXStructureSales().districtStructureSalesUid,
                          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                      QL.select(new CharSequence[]{
                          getBinds().printf(" (%s, %s)", new CharSequence[]{
                              "lastName",
                              "firstName"
                          })
                      })
                          .from("BsiPerson")
                          .where(new QL.ICondition[] {
                              QL.eq("key", getBsiXStructureSales().leader)
                          })
                  }))
              .otherwise(QL.NULL_STRING),
              "district"),
          QL.col(QL.caseWhen()
              .when(
                  QL.and(
                      QL.ne(getBsiXStructureSales().districtStructureSalesUid, getBsiXStructureSales().key),
                      QL.ne(getBsiXStructureSales().regionStructureSalesUid, getBsiXStructureSales().key)),
                  getBinds().printf("%s%s", new CharSequence[]{
                      bsiutl_.ucText(
                          getBsiXStructureSales().key,
                          getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
                      QL.select(new CharSequence[]{
                          getBinds().printf(" (%s, %s)", new CharSequence[]{
                              "lastName",
                              "firstName"
                          })
                      })
                          .from("BsiPerson")
                          .where(new QL.ICondition[] {
                              QL.eq("key", getBsiXStructureSales().userKey)
                          })
                  }))
              .otherwise(QL.NULL_STRING),
              "subDistrict")
      })
          .from(QL.as(salesUidStatement, m_salesTableAlias))
          .leftOuterJoin(getBsiXStructureSales().TABLE, new QL.ICondition[]{
              QL.eq(getBsiXStructureSales().key, getSalesUidColumnAlias())
          })
          .toContribution();

      // add filters
      if (m_searchFormData.getStructureSales().getValue() != null) {
        // Keeps only the chosen structure and the child codes returned for it, so choosing a
        // region also keeps its districts and sub-districts.
        contrib.where(QL.in(getSalesUidColumnAlias(), getBinds().setList(
            CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, m_searchFormData.getStructureSales().getValue(), true, true, false))));
      }

      // The level value is compared with equals, so a form holding an equal Uid instance matches
      // the code type constants. Both region levels leave out customer consultants.
      if (LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID.equals(m_searchFormData.getLevel().getValue())
          || LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID.equals(m_searchFormData.getLevel().getValue())) {
        // Coalescing a missing field-sales function to QL.NULL_KEY gives the inequality a value to
        // compare, so structures without a function stay in the result.
        contrib.where(QL.ne(QL.coalesce(new CharSequence[]{
            getBsiXStructureSales().fieldSalesFunction,
            QL.NULL_KEY
        }),
            getBinds().setUid(LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.UID)));
      }

      // The director level adds a second exclusion on top of the one above, removing region
      // leaders as well as customer consultants.
      if (LcmFieldSalesFunctionCodeType.FieldSalesRegionDirectorCode.UID.equals(m_searchFormData.getLevel().getValue())) {
        contrib.where(QL.ne(QL.coalesce(new CharSequence[]{
            getBsiXStructureSales().fieldSalesFunction,
            QL.NULL_KEY
        }),
            getBinds().setUid(LcmFieldSalesFunctionCodeType.FieldSalesRegionLeaderCode.UID)));
      }

      // Each reference date gets its own aliased growth table, so the left joins do not collide.
      // Iteration order of the hash map is unspecified, but each growth column is always followed
      // directly by its key column.
      Iterator<Entry<String, Date>> it = m_aliasMap.entrySet().iterator();
      while (it.hasNext()) {
        Entry<String, Date> e = it.next();
        BsiXBudgetingPeriodReferenceGrowth_aliased perRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased(getBuilder().newAlias("prg"));

        // A missing growth row yields zero, not null. With two reference dates this adds four
        // columns: growth, key, growth, key.
        contrib.select(QL.col(
            QL.coalesce(new CharSequence[]{
                perRefGrowth.growthInPercent,
                getBinds().setBigDecimal(BigDecimal.ZERO)
            }),
            e.getKey()));
        // The key column is named after the growth alias plus "001". It is not in the alias map,
        // so the transformer skips it as a growth column and reads it only as the neighbour at i +
        // 1.
        contrib.select(QL.col(perRefGrowth.setFromProductTypeSalesKey, e.getKey() + "001")); // append fake key
        // Matches growth rows on the composite reference key built from period uid and reference
        // date, together with product type and sales uid.
        contrib.leftOuterJoin(perRefGrowth.TABLE, new QL.ICondition[]{
            QL.eq(perRefGrowth.budgetingPeriodReferenceKey, getBinds().setDomainKey(LcmBudgetingPeriodReferenceKey.createEx(getParam().getBudgetingPeriodUid(), e.getValue()))),
            QL.eq(perRefGrowth.productTypeUid, getBinds().setUid(getParam().getProductTypeUid())),
            QL.eq(perRefGrowth.salesUid, getSalesUidColumnAlias())
        });
      }

      return contrib;
    }

    @Override
    protected TableBeanDataResultTransformer createResultTransformer(HQuery<?> query, AbstractLcmBudgetingPeriodProductTypeTablePageData tablePageData) throws ProcessingException {
      // Passes the same alias map so the transformer recognises exactly the growth columns added
      // above.
      return new LcmBudgetPeriodProductTypeDataResultTransformer(m_aliasMap, query, tablePageData);
    }

    /**
     * Turns each fetched row's growth column pairs into a map from reference date to growth bean
     * before the standard bean mapping runs.
     */
    protected static class LcmBudgetPeriodProductTypeDataResultTransformer extends PostFetchTableBeanDataResultTransformer {

      private static final long serialVersionUID = 1L;

      private final Map<String, Date> m_aliasMap;

      public LcmBudgetPeriodProductTypeDataResultTransformer(Map<String, Date> aliasMap, HQuery<?> query, AbstractLcmBudgetingPeriodProductTypeTablePageData tablePageData) {
        super((HQuery) query, tablePageData);
        m_aliasMap = aliasMap;
      }

      @Override
      public Object transformTuple(Object[] tuple, String[] aliases) {
        // A fresh map per row, so rows never share growth entries.
        Map<Date, LcmProductTypeSalesGrowthBean> growthMap = new HashMap<Date, LcmProductTypeSalesGrowthBean>();

        for (int i = 0; i < tuple.length; i++) {
          if ("referenceDateGrowthValue".equals(aliases[i])) {
            // The map is placed into the tuple before it is filled. Later entries still reach the
            // row because the tuple holds the same map instance.
            tuple[i] = growthMap;
          }
          else if (m_aliasMap.containsKey(aliases[i])) {
            // A growth column in the last position has no key column after it and is skipped
            // instead of reading past the array.
            if (i + 1 >= tuple.length) {
              continue;
            }
            Date referenceDate = m_aliasMap.get(aliases[i]);
            // Builds the bean from the key in the next column and the growth in this column. For
            // alias growthInPercent plus a date's digits at index 5, the key comes from index 6
            // and the growth from index 5.
            growthMap.put(referenceDate,
                new LcmProductTypeSalesGrowthBean(TypeCastUtility.castValue(tuple[i + 1], LcmProductTypeSalesKey.class), TypeCastUtility.castValue(tuple[i], BigDecimal.class)));
          }
        }
        // The modified tuple, now holding the growth map, is handed to the standard transformer to
        // fill the table page data.
        return super.transformTuple(tuple, aliases);
      }
    }
  }

  public AbstractTablePageData getAllLcmBudgetingPeriodProductTypeTablePageData(AllLcmBudgetingPeriodProductTypeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptor) throws ProcessingException {
    // The base query comes from the overridable factory below, so a subclass's replacement query
    // is used here.
    AllLcmBudgetingPeriodProductTypeTablePageQuery pageQuery = new AllLcmBudgetingPeriodProductTypeTablePageQuery(param, execCreateLcmBudgetingPeriodProductTypeTablePageBaseQuery(param, formData));
    return pageQuery.execute(formData, customColumnDescriptor);
  }

  /**
   * Protected, so a subclass may override it to supply a derived base query without changing the
   * page service method.
   */
  protected LcmBudgetingPeriodProductTypeTablePageBaseQuery execCreateLcmBudgetingPeriodProductTypeTablePageBaseQuery(AbstractLcmBudgetingPeriodProductTypeTablePageParam param, AbstractFormData searchFormData) {
    return new LcmBudgetingPeriodProductTypeTablePageBaseQuery(param, searchFormData);
  }

  protected static class AllLcmBudgetingPeriodProductTypeTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmBudgetingPeriodProductTypeTablePageData, LcmBudgetingPeriodProductTypeTablePageBaseQuery> {

    /**
     * All query behaviour comes from the wrapped base query passed to the superclass.
     */
    public AllLcmBudgetingPeriodProductTypeTablePageQuery(AllLcmBudgetingPeriodProductTypeTablePageParam param, LcmBudgetingPeriodProductTypeTablePageBaseQuery baseQuery) {
      super(baseQuery);
    }
  }
}
