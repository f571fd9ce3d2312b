/*
 * Supplies the inherited end-of-print computation with its select column: the earliest
 * evtLastPrintMaterials among the aggregated products, moved 12 months later for MIN_ENDOF_PRINT.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import org.eclipse.scout.ql.QL;

public class LcmMinEndOfPrintComputer extends AbstractLcmEndOfPrintComputer
{

  public LcmMinEndOfPrintComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedMinEndOfPrintCode.UID, "MIN_ENDOF_PRINT", "PCD_MIN_ENDOF_PRINT_X1");
  }

  @Override
  String getSelectColumn(BsiXExtProduct_aliased product)
  {
    return QL.addMonths(QL.min(product.evtLastPrintMaterials), 12L);
  }

}
