/*
 * Fills IS_ADVERTISING_CUSTOMER with "0" or "1" per company, based on the company's row in the
 * customer quadrant table. The select of company key and flag goes to updateDataColumn from the
 * base class.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant_aliased;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmIsAdvertisingCustomerComputer extends AbstractLcmCustomerDataComputer
{

  public LcmIsAdvertisingCustomerComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedIsAdvertisingCustomerCode.UID, "IS_ADVERTISING_CUSTOMER", "PCD_IS_ADVERTISING_CUSTOMER_X1");
  }

  @Override
  protected void execRecalculate() throws ProcessingException
  {
    LcmBinds binds = new LcmBinds();

    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiXCustomerQuadrant_aliased cq = new BsiXCustomerQuadrant_aliased("cq");

    // The left outer join keeps companies that have no quadrant row of customer type 318594; their
    // quadrant is NULL, so the equality is not true and the CASE falls to "1". Only rows whose
    // quadrant is PotentialCode get "0".
    String selectQuery = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.select(c.key,
        QL.caseWhen()
            .when(QL.eq(cq.customerQuadrantUid, binds.setUid(LcmCustomerQuadrantCodeType.PotentialCode.UID)), "0")
            .otherwise("1"))
        .from(c.TABLE)
        .leftOuterJoin(cq.TABLE,
            QL.eq(c.key, cq.legalEntityKey),
            QL.eq(cq.customerTypeId, binds.setInteger(318594))))).toNativeSQL(true);

    updateDataColumn(selectQuery);
  }

}
