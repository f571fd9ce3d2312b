/*
 * Supplies the inherited end-of-online computation with its select column, the earliest evtEnd
 * among the aggregated products, stored as MIN_ENDOF_ONLINE.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import org.eclipse.scout.ql.QL;

public class LcmMinEndOfOnlineComputer extends AbstractLcmEndOfOnlineComputer
{

  public LcmMinEndOfOnlineComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedMinEndOfOnlineCode.UID, "MIN_ENDOF_ONLINE", "PCD_MIN_ENDOF_ONLINE_X1");
  }

  @Override
  String getSelectColumn(BsiXExtProduct_aliased product)
  {
    return QL.min(product.evtEnd);
  }

}
