/*
 * Computes a value per company from online and mobile products whose event end lies between now
 * and a configured number of days ahead. It selects every company's key together with an
 * expression supplied by the subclass. Products are left-joined through the external join table,
 * and the rows are grouped by company key. The resulting native SQL goes to updateDataColumn. A
 * subclass provides only getSelectColumn.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedDataEndOfOnlineDaysInFutureParameter;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public abstract class AbstractLcmEndOfOnlineComputer extends AbstractLcmCustomerDataComputer {

  public AbstractLcmEndOfOnlineComputer(Uid columnUid, String columnName, String indexName) {
    super(columnUid, columnName, indexName);
  }

  /**
   * The select groups by company key, so this must be an aggregate expression over the product
   * alias. A company with no matching product contributes only nulls from the outer join.
   */
  abstract String getSelectColumn(BsiXExtProduct_aliased product);

  @Override
  protected void execRecalculate() throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // The list holds the child codes of both Online and Mobile, gathered with the same flags, so a
    // product of either kind matches the type filter.
    List<Uid> onlineTypeUids = new ArrayList<Uid>();
    onlineTypeUids.addAll(CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID, true, true, false));
    onlineTypeUids.addAll(CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.MobileCode.UID, true, true, false));

    // All product filters sit in the outer join condition, not in a where clause, so every company
    // still yields a row. A company without a qualifying product gets a null value, or 0 when the
    // column name ends in "_UID". The date window keeps a product only when SYSDATE <= evtEnd and
    // evtEnd <= daysFuture of the configured parameter. With a parameter of 30, for example, a
    // product ending after that point drops out.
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
                        QL.in(product.typeUid, binds.setList(onlineTypeUids)),
                        QL.le(LcmQL.SYSDATE, product.evtEnd),
                        QL.ge(LcmQL.daysFuture(PARAMETERS.getValue(LcmPrecomputedDataEndOfOnlineDaysInFutureParameter.class)), product.evtEnd))
                    .groupBy(c.key)))
            .toNativeSQL(true));
  }
}
