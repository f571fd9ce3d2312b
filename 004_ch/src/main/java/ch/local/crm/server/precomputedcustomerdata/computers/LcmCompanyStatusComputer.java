/*
 * Sets COMPANY_STATUS_UID for every company. It first runs refresh_mview on
 * bsi_x_customer_churning and bsi_x_customer_onl_churning and rebuilds an index after each
 * refresh. It then classifies each company by the first rule that matches: a quadrant row of the
 * given customer type that is not Potential; a churning row; an online churning row; or otherwise
 * no customer. The result is merged through updateDataColumn, and index PCD_COMPANY_STATUS_UID_X1
 * is made unusable and rebuilt around the MERGE.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.company.LcmCompanyStatusCodeType;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class LcmCompanyStatusComputer extends AbstractLcmCustomerDataComputer {

  public LcmCompanyStatusComputer() {
    // The column name ends in "_UID", so updateDataColumn would write null as 0. The otherwise
    // branch already gives every company a status.
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedCompanyStatusCode.UID, "COMPANY_STATUS_UID", "PCD_COMPANY_STATUS_UID_X1");
  }

  @Override
  protected void execRecalculate() throws ProcessingException {
    // Each refresh is followed by a rebuild of one index. All four calls finish before the
    // classification query and the MERGE start.
    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_customer_churning') ", new Object[]{});
    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_customer_churning_idx1') ", new Object[]{});

    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_customer_onl_churning') ", new Object[]{});
    SQL.callStoredProcedure("call bsi_index.rebuild_index('bsi_x_customer_onl_churn_idx1') ", new Object[]{});

    LcmBinds binds = new LcmBinds();

    BsiCompany_aliased c = new BsiCompany_aliased("c");
    // The CASE takes the first matching branch. A company that has both a non-Potential quadrant
    // row and a churning row is therefore Active, not Churning. The select has no where clause, so
    // every company gets a row and an existing status is overwritten.
    updateDataColumn(
        binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(
                QL.select(
                    c.key,
                    QL.caseWhen()
                        .when(
                            QL.exists(QL.select("1")
                                .from("BsiXCustomerQuadrant")
                                .where(QL.eq("legalEntityKey", c.key),
                                    QL.eq("customerTypeId", binds.setInteger(Integer.valueOf(318594))),
                                    QL.ne("customerQuadrantUid", binds.setUid(LcmCustomerQuadrantCodeType.PotentialCode.UID)))),
                            binds.setUid(LcmCompanyStatusCodeType.ActiveCustomerCode.UID))
                        .when(
                            QL.exists(QL.select("1")
                                .from("BsiXCustomerChurning")
                                .where(QL.eq("legalEntityKey", c.key),
                                    QL.eq("extCustomerTypeId", binds.setInteger(Integer.valueOf(108224))))),
                            binds.setUid(LcmCompanyStatusCodeType.ChurningCustomerCode.UID))
                        .when(QL
                            .exists(QL.select("1")
                                .from("BsiXCustomerOnlineChurning")
                                .where(QL.eq("legalEntityKey", c.key),
                                    QL.eq("extCustomerTypeId", binds.setInteger(Integer.valueOf(108224))))),
                            binds.setUid(LcmCompanyStatusCodeType.ChurningOnlineCustomerCode.UID))
                        .otherwise(binds.setUid(LcmCompanyStatusCodeType.NoCustomerCode.UID)))
                    .from(c.TABLE)))
            .toNativeSQL(true));

  }
}
