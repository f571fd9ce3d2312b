/*
 * A scheduled job that recalculates gross prices of products whose type has a VAT rate. It reads
 * each product type with its VAT, taking the parent's rate when its own rate is empty. For each
 * rate found it runs two updates on the product table: one from the net price, and one from the
 * list price for products without a net price. The job logs the counts to the job run.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.SERVICES;

public class LcmUpdateVATJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmUpdateVATJob.class);
  public static final long JOB_ID = 133012L;

  public LcmUpdateVATJob() {
    super(JobKey.create(JOB_ID), "Update non default VAT prices on products", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("init ").append(getClass().getName()).append("...").toString());
    }
  }

  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    ISchedulerBaseService scheduleSvc = SERVICES.getService(ISchedulerBaseService.class);
    scheduleSvc.logJobInfoMessage(jobRunDesc, "Update VAT job started...");

    LcmBinds binds = new LcmBinds();
    // CONNECT BY without START WITH starts from every code and walks up the parent chain, so
    // ancestor rows recur under each descendant; DISTINCT collapses the repeats. NVL falls back to
    // the VAT of the row whose product type uid equals the parent uid.
    String sql = " SELECT DISTINCT UC_UID, NVL(VAT,(SELECT VAT FROM BSI_X_UC_PRODUCT_TYPE WHERE PRODUCT_TYPE_UID = PARENT_UID)), BSIUTL_UCTEXT(UC_UID,246) " +
        " FROM BSI_X_UC_PRODUCT_TYPE PT, BSI_UC UC " +
        " WHERE UC.UC_UID = PT.PRODUCT_TYPE_UID " +
        " CONNECT BY PRIOR PARENT_UID = UC_UID";

    Object[][] projectTypes = SQL.select(sql, binds);
    scheduleSvc.logJobInfoMessage(jobRunDesc, new StringBuilder("Selected ").append(projectTypes.length).append(" projectTypes with special VAT").toString());
    for (Object[] pt : projectTypes) {
      Long productType = TypeCastUtility.castValue(pt[0], Long.class);
      BigDecimal vatPercentage = null;
      // A null VAT, even after the parent fallback, leaves that type's products untouched.
      if (pt[1] != null) {
        vatPercentage = TypeCastUtility.castValue(pt[1], BigDecimal.class);
      }
      if (vatPercentage != null) {
        // The percentage becomes a multiplier; for example, 8 gives (8 + 100) / 100 = 1.08.
        // Division by 100 always ends in a finite decimal, so divide without a rounding mode
        // cannot throw.
        BigDecimal vat = vatPercentage.add(new BigDecimal(100)).divide(new BigDecimal(100));
        String productName = TypeCastUtility.castValue(pt[2], String.class);
        // The multiplier and the type uid go into the SQL text, so binds stays empty. For example,
        // a net price of 50.00 at 1.08 gives ROUND(54.000, 2) = 54.00. Net prices of zero or below
        // are not updated.
        sql = new StringBuilder(" UPDATE BSI_X_EXT_PRODUCT P ")
            .append(" SET PRICE_WITH_VAT = ROUND( (PRICE_NETTO * ").append(vat).append("), 2)  ")
            .append(" WHERE TYPE_UID =  ").append(productType)
            .append(" AND PRICE_NETTO IS NOT NULL ")
            .append(" AND PRICE_NETTO > 0 ")
            .toString();
        int updatedFromNetto = SQL.update(sql, binds);
        // Only products without a net price use the list price, so no product gets both updates. A
        // net price of zero or below leaves the row to neither update.
        sql = new StringBuilder(" UPDATE BSI_X_EXT_PRODUCT P ")
            .append(" SET PRICE_WITH_VAT = ROUND( (PRICE_LIST * ").append(vat).append("), 2)  ")
            .append(" WHERE TYPE_UID =  ").append(productType)
            .append(" AND PRICE_LIST IS NOT NULL ")
            .append(" AND PRICE_LIST > 0 ")
            .append(" AND PRICE_NETTO IS NULL ")
            .toString();
        final int updatedFromList = SQL.update(sql, binds);
        final int updatedTotal = updatedFromNetto + updatedFromList;
        scheduleSvc.logJobInfoMessage(jobRunDesc,
            new StringBuilder("Updated ").append(updatedTotal).append(" products (from price list: ").append(updatedFromList).append(", from price netto: ").append(updatedFromNetto).append(") ")
                .append(" with type ").append(productName).append(" (").append(productType).append(") with non default vat: ").append(vatPercentage).toString());

      }
    }
  }

}
