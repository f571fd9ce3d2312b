/*
 * Computes a value per company from print products in a current, billed or tentative status whose
 * numberDeliveries equals their duration. The query shape matches the online computer: every
 * company is left-joined through the external join table to its products and grouped by company
 * key. It differs in using only print type codes and the equality test instead of a date window. A
 * subclass supplies the aggregate expression.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public abstract class AbstractLcmEndOfPrintComputer extends AbstractLcmCustomerDataComputer {

  public AbstractLcmEndOfPrintComputer(Uid columnUid, String columnName, String indexName) {
    super(columnUid, columnName, indexName);
  }

  /**
   * This must be an aggregate over the product alias, because the select groups by company key.
   */
  abstract String getSelectColumn(BsiXExtProduct_aliased product);

  @Override
  protected void execRecalculate() throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // Only the child codes of Print are taken here, with the same flags as the online computer.
    Collection<Uid> printTypeUids = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID, true, true, false);

    // The filters sit in the join condition, so companies without a matching product still get a
    // row with a null value. The final condition compares two columns of the same product. A
    // product where either column is null fails the test and is left out.
    updateDataColumn(
        binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                QL.select(c.key, getSelectColumn(product))
                    .from(c.TABLE)
                    .leftOuterJoin(
                        ejj.TABLE,
                        QL.eq(ejj.joinNr, c.key),
                        QL.eq(ejj.extJoinKey_typeId, binds.setInteger(Integer.valueOf(108224))))
                    .leftOuterJoin(
                        product.TABLE,
                        QL.eq(product.customerJoinKey_key0, ejj.extJoinKey_key0),
                        QL.eq(product.customerJoinKey_typeId, binds.setInteger(Integer.valueOf(108224))),
                        QL.in(product.statusUid,
                            binds.setList(
                                LcmProductStatusCodeType.CurrentCode.UID,
                                LcmProductStatusCodeType.BilledCode.UID,
                                LcmProductStatusCodeType.TentativeCode.UID)),
                        QL.in(product.typeUid, binds.setList(printTypeUids)),
                        QL.eq(product.numberDeliveries, product.duration))
                    .groupBy(c.key)))
            .toNativeSQL(true));
  }
}
