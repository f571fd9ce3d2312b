/*
 * Supplies the inherited end-of-online computation with its select column: the sum of
 * priceExludingVat, where COALESCE turns a NULL sum into "0" for SUM_ENDOF_ONLINE.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import org.eclipse.scout.ql.QL;

public class LcmSumEndOfOnlineComputer extends AbstractLcmEndOfOnlineComputer
{

  public LcmSumEndOfOnlineComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedSumEndOfOnlineCode.UID, "SUM_ENDOF_ONLINE", "PCD_SUM_ENDOF_ONLINE_X1");
  }

  @Override
  String getSelectColumn(BsiXExtProduct_aliased product)
  {
    return QL.coalesce(QL.sum(product.priceExludingVat), "0");
  }

}
