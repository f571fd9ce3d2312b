/*
 * Sets and lists the relevance flag of CTI statuses in BSI_X_CTI_STATE_CHANGE. Both methods check
 * a permission scoped to the current partition first and throw a VetoException with a translated
 * message when it is denied. The write updates existing rows only; it never inserts a row.
 */
package ch.local.crm.server.cti.services;

import ch.local.crm.shared.cti.permission.ReadLcmCTIStatusPermission;
import ch.local.crm.shared.cti.permission.UpdateLcmCTIStatusPermission;
import ch.local.crm.shared.cti.services.ILcmStatusRelevanceProcessService;

import com.drasavo.crm.shared.core.PartitionUid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;

public class LcmStatusRelevanceProcessService extends AbstractService implements ILcmStatusRelevanceProcessService {

  @Override
  public void setStatusRelevant(long statusUid, boolean relevant) throws ProcessingException {
    // The check comes before the update, so an unauthorised caller changes nothing.
    if (!ACCESS.check(new UpdateLcmCTIStatusPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // The boolean is inlined as the literal 1 or 0, while the status uid is bound. Every row with
    // that status uid is updated, and a status without a row is silently left alone.
    SQL.update(
        "UPDATE BSI_X_CTI_STATE_CHANGE "
            + "SET    IS_RELEVANT = "
            + (relevant ? " 1 " : " 0 ")
            + "WHERE  STATUS_UId=:statusUid ",

        new NVPair("statusUid", statusUid));

  }

  @Override
  public Object[][] getStatusRelevanceTableData() throws ProcessingException {
    // Reading needs only the read permission, which is separate from the update permission above.
    if (!ACCESS.check(new ReadLcmCTIStatusPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));

    }

    StringBuilder sql = new StringBuilder();

    sql.append("SELECT X.STATUS_UID, ");
    sql.append("       X.IS_RELEVANT ");
    sql.append("FROM   BSI_X_CTI_STATE_CHANGE X ");

    // Each returned row is {STATUS_UID, IS_RELEVANT} and covers every status in the table. There
    // is no partition or status filter.
    return SQL.select(sql.toString());

  }

}
