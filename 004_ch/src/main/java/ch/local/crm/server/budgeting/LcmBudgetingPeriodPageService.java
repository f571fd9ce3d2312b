/*
 * Supplies table page data for budgeting periods and for their growth-change history. It builds QL
 * select statements, runs them as SQL92 queries through JPA, and lets
 * TableBeanDataResultTransformer fill the page data from the aliased result columns. Both
 * budgeting-period pages share one query listing each period's key, localized name, start date and
 * end date; they differ only in the page data class. The history page requires a read-history
 * permission for the current partition and lists the changes of a single budgeting period, each
 * with a readable sales structure label.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodTablePageParam;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodPageService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodChangeTablePageData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodChangeTablePageParam;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeTablePageData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeTablePageParam;
import ch.local.crm.shared.budgeting.OwnLcmBudgetingPeriodCodeTablePageData;
import ch.local.crm.shared.budgeting.OwnLcmBudgetingPeriodCodeTablePageParam;
import ch.local.crm.shared.budgeting.ReadBudgetingPeriodHistoryPermission;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmBudgetingPeriodPageService extends AbstractService implements ILcmBudgetingPeriodPageService {

  @Override
  public AbstractTablePageData getBudgetingPeriodPageData(LcmBudgetingPeriodCodeTablePageParam pageParam) throws ProcessingException {
    AbstractTablePageData pageData = DomainRegistry.newPageData(LcmBudgetingPeriodCodeTablePageData.class);
    // Delegates to the shared query with the page data class matching this page.
    return getBudgetingPeriodPageData(pageParam, pageData);
  }

  @Override
  public AbstractTablePageData getOwnBudgetingPeriodPageData(OwnLcmBudgetingPeriodCodeTablePageParam pageParam) {
    AbstractTablePageData pageData = DomainRegistry.newPageData(OwnLcmBudgetingPeriodCodeTablePageData.class);
    // Same query as above, returned in the page data class for the own-periods page.
    return getBudgetingPeriodPageData(pageParam, pageData);
  }

  protected AbstractTablePageData getBudgetingPeriodPageData(AbstractLcmBudgetingPeriodTablePageParam pageParam, AbstractTablePageData pageData) {
    // Bind values are registered on LcmBinds while the statement is built, for example the
    // language uid, and applyQueryParameters transfers them to the query, so every bind must be
    // created before that call.
    LcmBinds binds = new LcmBinds();
    // The alias "bp" qualifies every column below; the name column localizes the period key into
    // the session language.
    BsiXUcBudgetingPeriod_aliased budgetingPeriod = new BsiXUcBudgetingPeriod_aliased("bp");

    //@formatter:off
    QL.ISelectStatement sql = QL.select(
        QL.as(budgetingPeriod.key, "budgetingPeriodKey"),
        QL.as(bsiutl_.ucText(budgetingPeriod.key, binds.setUid(ServerSession.get().getLanguageUid())), "name"),
        QL.as(budgetingPeriod.evtStart, "startDate"),
        QL.as(budgetingPeriod.evtEnd, "endDate"))
        .from(budgetingPeriod.TABLE);
    //@formatter:on

    binds.applyQueryParameters(JPA.createSQL92Query(sql))
        .setResultTransformer(new TableBeanDataResultTransformer(pageData)).list();

    // The transformer has filled pageData during list(), so the list itself is not needed.
    return pageData;
  }

  @Override
  public AbstractTablePageData getBudgetingPeriodHistoryPageData(LcmBudgetingPeriodChangeTablePageParam pageParam) throws ProcessingException {
    // Checked against the current partition, not against the requested budgeting period.
    if (!CoreAccess.check(new ReadBudgetingPeriodHistoryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    AbstractTablePageData pageData = DomainRegistry.newPageData(LcmBudgetingPeriodChangeTablePageData.class);
    // Distinct aliases "gc" and "ss" keep the change table and the sales structure table apart in
    // the join.
    BsiXBudgetingPeriodReferenceGrowthChange_aliased budgetingPeriodSalesGrowthChange = new BsiXBudgetingPeriodReferenceGrowthChange_aliased("gc");
    BsiXStructureSales_aliased structureSales = new BsiXStructureSales_aliased("ss");

    LcmBinds binds = new LcmBinds();
    // The structureSales label shows the localized text of the region structure uid, falling back
    // to the change's salesUid when that is null. It also falls back when the left outer join
    // found no structure row, because the join keeps such changes rather than dropping them. A
    // subquery for the structure's user then appends " (lastName, firstName)", giving for example
    // "Region (Last, First)". The where clause limits rows to the budgeting period uid from the
    // page param.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.select(
        QL.as(budgetingPeriodSalesGrowthChange.key, "budgetingPeriodSalesChangeKey"),
        QL.as(budgetingPeriodSalesGrowthChange.referenceDate, "referenceDate"),
        QL.as(binds.printf("%s%s",
            bsiutl_.ucText(QL.coalesce(structureSales.regionStructureSalesUid, budgetingPeriodSalesGrowthChange.salesUid), binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
            QL.select(binds.printf(" (%s, %s)", "lastName", "firstName")).from("BsiPerson").where(QL.eq("key", structureSales.userKey))),
            "structureSales"),
        QL.as(budgetingPeriodSalesGrowthChange.productTypeUid, "productUid"),
        QL.as(budgetingPeriodSalesGrowthChange.oldGrowthInPercent, "oldValue"),
        QL.as(budgetingPeriodSalesGrowthChange.growthInPercent, "newValue"),
        QL.as(budgetingPeriodSalesGrowthChange.changeType, "changeTypeOption"),
        QL.as(budgetingPeriodSalesGrowthChange.changeUserKey, "modifiedBy"),
        QL.as(budgetingPeriodSalesGrowthChange.evtChange, "modifiedOn"))
        .from(budgetingPeriodSalesGrowthChange.TABLE)
        .leftOuterJoin(structureSales.TABLE, QL.eq(structureSales.key, budgetingPeriodSalesGrowthChange.salesUid))
        .where(QL.eq(budgetingPeriodSalesGrowthChange.budgetingPeriodUid, binds.setUid(pageParam.getBudgetingPeriodUid())))))
        .setResultTransformer(new TableBeanDataResultTransformer(pageData)).list();

    // Filled in place by the transformer during list().
    return pageData;
  }

}
