/*
 * Deletes one lead inside a counting semaphore in a fixed order: its review status entries first,
 * then its timemachine history, then the lead row itself. Each lead processed adds one to the
 * counter.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

// Removes a lead together with its review status and timemachine entries.
public class LcmRemoveLeadSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<LcmLeadKey> {
  private final IReviewStatusSupportService m_reviewStatusSupportService = SERVICES.getService(IReviewStatusSupportService.class);
  private final ITimemachineBaseService m_timemachineBaseService = SERVICES.getService(ITimemachineBaseService.class);

  @Override
  public void runWithinSemaphore(boolean force, boolean singleKey, LcmLeadKey key) throws ProcessingException {
    // A null key does nothing and is not counted.
    if (key == null) {
      return;
    }

    // force is passed on, and the dependent data goes before the lead row it belongs to.
    m_reviewStatusSupportService.removeExecuted(force, key);

    m_timemachineBaseService.remove(key);

    LcmBinds binds = new LcmBinds();
    BsiXLead_aliased L = new BsiXLead_aliased("l");
    // Row-level constraints stay on unless force is set, so a normal run deletes the lead row only
    // where the current user's lead permissions allow it.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(L.TABLE).where(QL.eq(L.key, binds.setLcmLeadKey(key))))).enableRowLevelConstraints(!force).executeUpdate();
    // The counter rises once for each non-null key, even when the delete matched no row.
    incrementExecutionCounter();
  }
}
