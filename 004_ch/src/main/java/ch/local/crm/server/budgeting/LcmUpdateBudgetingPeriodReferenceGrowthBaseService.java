/*
 * Applies a new growth percentage to a budgeting period reference key for one product type and
 * sales combination, and spreads it to the stored rows of the product and sales codes below it.
 * updateBudgetReferenceGrowth is the only entry point. It first tries to insert rows for missing
 * combinations, and only if nothing was inserted does it update existing rows in one of three ways
 * chosen by the change type. The private helpers build SQL with the QL builder, each with its own
 * LcmBinds that collects the bind values while the statement is built and then applies them to the
 * query. Every call that passes the null check ends with one change-history entity.
 */
package ch.local.crm.server.budgeting;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.exists;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.insertInto;
import static org.eclipse.scout.ql.QL.not;
import static org.eclipse.scout.ql.QL.notExists;
import static org.eclipse.scout.ql.QL.plusDec;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.update;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.LcmStructureSalesTypeCodeType;

import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmUpdateBudgetingPeriodReferenceGrowthBaseService extends AbstractService implements ILcmUpdateBudgetingPeriodReferenceGrowthBaseService {

  /**
   * Validates the new value, keeps the period total in step when the key's product type sales key
   * equals one created from two nulls, writes the growth into the stored rows and then records the
   * change. Change types other than 0, 2, 3 and 4 update no rows beyond the total but still write
   * a history entry.
   */
  @Override
  public void updateBudgetReferenceGrowth(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal oldValue, BigDecimal newValue, int changeTypeId) throws ProcessingException {
    if (newValue == null) {
      // A null new value is rejected before anything is written, so neither an update nor a
      // history entry happens.
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    //update total value
    if (CompareUtility.equals(budgetingPeriodReferenceGrowthKey.getProductTypeSalesKey(), LcmProductTypeSalesKey.create(null, null))) {
      // The total is pushed to the budgeting period code service before, and independently of, the
      // row inserts and updates below.
      SERVICES.getService(ILcmBudgetingPeriodCodeBaseService.class).updateBudgetingPeriodReferenceGrowth(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey(), newValue);
    }

    //create combinations for composition code groups that have missing combinations
    if (!insertProductTypeSalesBudgetReferencesIfRootIsMissing(budgetingPeriodReferenceGrowthKey, newValue)) {
      //change budgeting reference growth for all persisted listed composition code types
      // change types 0 and 2 keep values, 3 overwrites, 4 increases
      if (changeTypeId == 0 || changeTypeId == 2) {
        updateBudgetingReferenceGrowthKeepingValues(budgetingPeriodReferenceGrowthKey, newValue);
      }
      else if (changeTypeId == 3) {
        updateBudgetingReferenceGrowthOverwritingValues(budgetingPeriodReferenceGrowthKey, newValue);
      }
      else if (changeTypeId == 4) {
        // With no old value the whole new value becomes the increase: old null and new 5 gives 5,
        // while old 2 and new 5 gives 3.
        final BigDecimal safeOldValue = oldValue == null ? BigDecimal.ZERO : oldValue;
        final BigDecimal increaseByValue = newValue.subtract(safeOldValue);
        // The new value is passed as well, so the keeping pass can set the clicked rows to the
        // absolute value while other rows get only the difference.
        updateBudgetingReferenceGrowthIncreasingValues(budgetingPeriodReferenceGrowthKey, newValue, increaseByValue);
      }
    }

    // Runs after the row changes, and also when rows were inserted instead of updated.
    addChangeHistory(budgetingPeriodReferenceGrowthKey, oldValue, newValue, changeTypeId);
  }

  /**
   * Inserts a row for every pair of product code and sales code from the two helper subqueries
   * that has no row yet in this period, with the new growth and the clicked uids as its set-from
   * source. The whole insert yields nothing once a row for the clicked composite key exists, so
   * true means the clicked combination was new. Example: with no stored clicked row, three product
   * codes and two sales codes give up to six rows, fewer when some pairs are already stored.
   */
  private boolean insertProductTypeSalesBudgetReferencesIfRootIsMissing(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal newValue) {
    // Bind values are collected here while the SQL is built, including those of the helper
    // subqueries, and are applied to the query once it is created.
    final LcmBinds binds = new LcmBinds();

    // These names label the product subquery's column and its two tables; the select list and the
    // correlated conditions reach the column through the outer alias productTable.
    String productUidAlias = "productUid";
    String dualProductTabeAlias = "p2";
    String productTableAlias = "p3";

    String salesUidAlias = "salesUid";
    String dualSalesTabeAlias = "s2";
    String salesTableAlias = "s3";

    final BsiXBudgetingPeriodReferenceGrowth_aliased periodRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased("pref");

    // The first NOT EXISTS skips pairs that already have a row in this period; the second blocks
    // the whole insert as soon as the clicked key itself is stored.
    int updated = binds.applyQueryParameters(JPA.createSQL92Query(
        insertInto("BsiXBudgetingPeriodReferenceGrowth")
        .columns(
             "budgetingPeriodReferenceKey"
            ,"productTypeUid"
            ,"salesUid"
            ,"growthInPercent"
            ,"setFromProductTypeUid"
            ,"setFromSalesUid"
        )
        .select(
             binds.setLcmBudgetingPeriodReferenceKey(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey())
            ,"productTable.productUid"
            ,"salesTable.salesUid"
            ,binds.setBigDecimal(newValue)
            ,binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid())
            ,binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid())
        )
        .from(as(getActiveProductUidsBelowProductUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid(), binds, productUidAlias, dualProductTabeAlias, productTableAlias), "productTable"))
        .crossJoin(as(getFieldsalesUidsBelowFieldsalesUid(budgetingPeriodReferenceGrowthKey.getSalesUid(), binds, salesUidAlias, dualSalesTabeAlias, salesTableAlias), "salesTable"))
        .where(
            notExists(
                select("0")
                .from(periodRefGrowth.TABLE)
                .where(
                    eq(periodRefGrowth.budgetingPeriodReferenceKey, binds.setLcmBudgetingPeriodReferenceKey(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey()))
                    , eq(periodRefGrowth.productTypeUid, "productTable.productUid")
                    , eq(periodRefGrowth.salesUid, "salesTable.salesUid")
                )
            )
            ,notExists(
                select("0")
                .from(periodRefGrowth.TABLE)
                .where(
                  eq(periodRefGrowth.compositeKey, binds.setLcmBudgetingPeriodReferenceGrowthKey(budgetingPeriodReferenceGrowthKey))
                )
            )
        )
    )).executeUpdate();


    if (updated > 0) {
      // the missing combinations were inserted with the new value, no further update is needed
      return true;
    }
    else {
      // the combination is already persisted or there is no root combination
      return false;
    }
  }

  /**
   * Sets the new value on each row in the period whose product and sales codes fall in the clicked
   * subtrees and whose set-from uids are in the lists LcmQL builds from the clicked uids, null key
   * included. Rows whose set-from source is outside those lists keep their own value, which is
   * what separates this mode from overwriting.
   */
  private void updateBudgetingReferenceGrowthKeepingValues(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal newValue) {
    final LcmBinds binds = new LcmBinds();
    // Both statements share these binds and this alias, so each helper subquery gets its own
    // aliases (p1 to p3, s1 to s3, and the p0 and s0 pairs for the LcmQL lists) to stay distinct
    // within one statement.
    final BsiXBudgetingPeriodReferenceGrowth_aliased periodRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased("pref");

    //change budgeting reference growth for uid and all persisted listed composition code types
    // the set from uid fields needs to be replaced seperately or else the update executes a second time with the set from values of the main selected entry

    // update set from fields
    binds.applyQueryParameters(JPA.createSQL92Query(
        update(periodRefGrowth.TABLE)
          .set(periodRefGrowth.setFromProductTypeUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid()))
          .set(periodRefGrowth.setFromSalesUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid()))
          .where(
                eq(periodRefGrowth.compositeKey, binds.setLcmBudgetingPeriodReferenceGrowthKey(budgetingPeriodReferenceGrowthKey))
          )
    )).executeUpdate();


    // update growth percent and set from fields
    binds.applyQueryParameters(JPA.createSQL92Query(
        update(periodRefGrowth.TABLE)
          .set(periodRefGrowth.growthInPercent, binds.setBigDecimal(newValue))
          .set(periodRefGrowth.setFromProductTypeUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid()))
          .set(periodRefGrowth.setFromSalesUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid()))
          .where(
                  eq(periodRefGrowth.budgetingPeriodReferenceKey, binds.setLcmBudgetingPeriodReferenceKey(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey()))
                  ,in(periodRefGrowth.setFromProductTypeUid,LcmQL.getListOfParentCodesIncludingNullKey("p0_0","p0_1", binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid())))
                  ,in(periodRefGrowth.setFromSalesUid,LcmQL.getListOfParentCodesIncludingNullKey("s0_0","s0_1", binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid())))
                  ,in(periodRefGrowth.productTypeUid, getActiveProductUidsBelowProductUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid(), binds, "p1", "p2", "p3"))
                  ,in(periodRefGrowth.salesUid, getFieldsalesUidsBelowFieldsalesUid(budgetingPeriodReferenceGrowthKey.getSalesUid(), binds, "s1", "s2", "s3"))
          )
    )).executeUpdate();

  }

  /**
   * Runs the keeping pass first, then gives the new value and the clicked set-from uids to the
   * remaining rows in the period within the clicked subtrees. Rows that already carry the clicked
   * set-from pair after the first pass are left out of this second statement.
   */
  private void updateBudgetingReferenceGrowthOverwritingValues(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal newValue) {
    // first imitate the one clicked
    updateBudgetingReferenceGrowthKeepingValues(budgetingPeriodReferenceGrowthKey, newValue);

    final LcmBinds binds = new LcmBinds();
    final BsiXBudgetingPeriodReferenceGrowth_aliased periodRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased("pref");

    // do overwriting for all but the clicked
    binds.applyQueryParameters(JPA.createSQL92Query(
        update(periodRefGrowth.TABLE)
          .set(periodRefGrowth.growthInPercent, binds.setBigDecimal(newValue))
          .set(periodRefGrowth.setFromProductTypeUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid()))
          .set(periodRefGrowth.setFromSalesUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid()))
          .where(
                  eq(periodRefGrowth.budgetingPeriodReferenceKey, binds.setLcmBudgetingPeriodReferenceKey(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey()))
                  ,not(and(
                      eq(periodRefGrowth.setFromProductTypeUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid()))
                      ,eq(periodRefGrowth.setFromSalesUid, binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid()))
                  ))
                  ,in(periodRefGrowth.productTypeUid, getActiveProductUidsBelowProductUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid(), binds, "p1", "p2", "p3"))
                  ,in(periodRefGrowth.salesUid, getFieldsalesUidsBelowFieldsalesUid(budgetingPeriodReferenceGrowthKey.getSalesUid(), binds, "s1", "s2", "s3"))
          )
    )).executeUpdate();
  }

  /**
   * After the keeping pass, adds the difference to rows in the period whose set-from key points at
   * a source row that lies in the clicked subtrees, was set on its own (its key equals its
   * set-from key) and is not the clicked pair. Rows moved to the new value by the first pass point
   * at the clicked source and are not raised again. Example: old 2, new 5, increase 3; a row set
   * from a lower product code at 4 becomes 7, and so do the rows copied from it.
   */
  private void updateBudgetingReferenceGrowthIncreasingValues(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal newValue, BigDecimal increaseByValue) {
    // first imitate the one clicked
    updateBudgetingReferenceGrowthKeepingValues(budgetingPeriodReferenceGrowthKey, newValue);

    final LcmBinds binds = new LcmBinds();
    final BsiXBudgetingPeriodReferenceGrowth_aliased periodRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased("pref");
    // A second alias of the same table lets the EXISTS subquery look up each outer row's source
    // row by the outer row's set-from key.
    final BsiXBudgetingPeriodReferenceGrowth_aliased innerPeriodRefGrowth = new BsiXBudgetingPeriodReferenceGrowth_aliased("innerpref");

    // do increase by for all but the clicked
    binds.applyQueryParameters(JPA.createSQL92Query(
        update(periodRefGrowth.TABLE)
          .set(periodRefGrowth.growthInPercent, plusDec(periodRefGrowth.growthInPercent, binds.setBigDecimal(increaseByValue)))
          .where(
                  eq(periodRefGrowth.budgetingPeriodReferenceKey, binds.setLcmBudgetingPeriodReferenceKey(budgetingPeriodReferenceGrowthKey.getBudgetingPeriodReferenceKey()))

                  // find other product compositions that where changed with the clicked one
                  ,exists(
                      select("1")
                      .from(innerPeriodRefGrowth.TABLE)
                      .where(
                              eq(innerPeriodRefGrowth.productTypeSalesKey, periodRefGrowth.setFromProductTypeSalesKey)
                              ,eq(innerPeriodRefGrowth.budgetingPeriodReferenceKey, periodRefGrowth.budgetingPeriodReferenceKey)
                              ,not(and(              // exclude the currently clicked one
                                      eq(innerPeriodRefGrowth.setFromProductTypeUid,binds.setUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid()))
                                      ,eq(innerPeriodRefGrowth.setFromSalesUid,binds.setUid(budgetingPeriodReferenceGrowthKey.getSalesUid()))
                              ))
                              ,eq(innerPeriodRefGrowth.productTypeSalesKey, innerPeriodRefGrowth.setFromProductTypeSalesKey)
                              ,in(innerPeriodRefGrowth.productTypeUid, getActiveProductUidsBelowProductUid(budgetingPeriodReferenceGrowthKey.getProductTypeUid(), binds, "p1", "p2", "p3"))
                              ,in(innerPeriodRefGrowth.salesUid, getFieldsalesUidsBelowFieldsalesUid(budgetingPeriodReferenceGrowthKey.getSalesUid(), binds, "s1", "s2", "s3"))
                      )
                  )

          )
    )).executeUpdate();
  }

  /**
   * Returns the product uid subquery, used as a row source or as an IN list. A null uid means the
   * whole range: one NULL_KEY row from the dual table combined by UNION ALL with all active
   * product type codes. Otherwise the filtered code selection goes to LcmQL.connectBy with the key
   * and parent columns and a start condition on the given uid. The alias arguments let callers
   * pick names that do not clash with other tables in the same statement.
   */
  private CharSequence getActiveProductUidsBelowProductUid(Uid productTypeUid, LcmBinds binds, String productUidAlias, String dualProductTabeAlias, String productTableAlias) {
    BsiUc_aliased ucProduct = new BsiUc_aliased(productTableAlias);
    BsiDual_aliased dual = new BsiDual_aliased(dualProductTabeAlias);

    // Both branches share this filter, so the null case and the connectBy case select from the
    // same codes.
    ICondition productCondition = and(
        eq(ucProduct.active, TRUE)
        ,eq(ucProduct.codeType, binds.setLong(LcmProductTypeCodeType.ID))
    );

    // does not return inactive codes
    if (productTypeUid == null) {
      // there is no product type uid, so select the null key and all active product codes
      return select(as(NULL_KEY, productUidAlias))
              .from(dual.TABLE)
              .unionAllSelect(as(ucProduct.key, productUidAlias))
              .from(ucProduct.TABLE)
              .where(productCondition);
    }
    else {
      return LcmQL.connectBy(
          select(as(ucProduct.key, productUidAlias))
              .from(ucProduct.TABLE)
              .where(productCondition)
      , ucProduct.key
      , ucProduct.parentUid
      , eq(ucProduct.key, binds.setUid(productTypeUid))
      );
    }
  }

  /**
   * Same shape as the product helper, for sales codes: a null uid yields a NULL_KEY row plus all
   * matching sales codes, otherwise the filtered selection goes to LcmQL.connectBy, starting at
   * the given sales uid.
   */
  private CharSequence getFieldsalesUidsBelowFieldsalesUid(Uid salesUid, LcmBinds binds, String salesUidAlias, String dualSalesTabeAlias, String salesTableAlias) {
    BsiUc_aliased ucSales = new BsiUc_aliased(salesTableAlias);
    BsiDual_aliased dual = new BsiDual_aliased(dualSalesTabeAlias);

    // Besides being active and of the structure sales code type, a code must carry the field sales
    // value uid, so other structure sales types never take part in inserts or updates.
    ICondition salesCondition = and(
        eq(ucSales.active, TRUE)
        ,eq(ucSales.codeType, binds.setLong(LcmStructureSalesCodeType.ID))
        ,eq(ucSales.valueUid, binds.setUid(LcmStructureSalesTypeCodeType.FieldSalesCode.UID))
    );

    // does not return inactive codes
    if (salesUid == null) {
      // there is no sales uid, so select the null key and all active field sales codes
      return select(as(NULL_KEY, salesUidAlias))
              .from(dual.TABLE)
              .unionAllSelect(as(ucSales.key, salesUidAlias))
              .from(ucSales.TABLE)
              .where(salesCondition);
    }
    else {
      return LcmQL.connectBy(
          select(as(ucSales.key, salesUidAlias))
            .from(ucSales.TABLE)
            .where(salesCondition)
        , ucSales.key
        , ucSales.parentUid
        , eq(ucSales.key, binds.setUid(salesUid))
      );
    }
  }

  /**
   * Persists one history entity holding the key, both values, the change type, the current session
   * user and the current time; the old value is stored as given, null included, not the zero used
   * when increasing.
   */
  private void addChangeHistory(LcmBudgetingPeriodReferenceGrowthKey budgetingPeriodReferenceGrowthKey, BigDecimal oldValue, BigDecimal newValue, int changeTypeId) {
    BsiXBudgetingPeriodReferenceGrowthChange budgetRefGrowthChange = ServerDomainRegistry.newJPAEntity(BsiXBudgetingPeriodReferenceGrowthChange.class);
    budgetRefGrowthChange.setBudgetingPeriodReferenceGrowthKey(budgetingPeriodReferenceGrowthKey);
    budgetRefGrowthChange.setChangeUserKey(ServerSession.get().getUserKey());
    budgetRefGrowthChange.setEvtChange(CoreUtility.now());
    budgetRefGrowthChange.setOldGrowthInPercent(oldValue);
    budgetRefGrowthChange.setGrowthInPercent(newValue);
    budgetRefGrowthChange.setChangeType(changeTypeId);
    JPA.persist(budgetRefGrowthChange);
  }
}
