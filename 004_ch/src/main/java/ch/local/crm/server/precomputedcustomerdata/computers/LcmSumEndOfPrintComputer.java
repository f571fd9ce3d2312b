/*
 * Supplies the inherited end-of-print computation with its select column: the sum of
 * priceExludingVat, where COALESCE turns a NULL sum into "0" for SUM_ENDOF_PRINT.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import org.eclipse.scout.ql.QL;

public class LcmSumEndOfPrintComputer extends AbstractLcmEndOfPrintComputer
{

  public LcmSumEndOfPrintComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedSumEndOfPrintCode.UID, "SUM_ENDOF_PRINT", "PCD_SUM_ENDOF_PRINT_X1");
  }

  @Override
  String getSelectColumn(BsiXExtProduct_aliased product)
  {
    return QL.coalesce(QL.sum(product.priceExludingVat), "0");
  }

}
