/*
 * Extends the base semaphore removal so that a case frame's responsible-history rows are deleted
 * with it. After the inherited step, a null key ends the method. When soft locks are not allowed,
 * cases linked to the frame block the delete: the method throws a veto if alertIfLocked is set and
 * otherwise returns quietly.
 */
package ch.local.crm.server.processframe;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.RemoveCaseFrameSemaphoreRunnable;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;

public class LcmRemoveCaseFrameSemaphoreRunnable extends RemoveCaseFrameSemaphoreRunnable {
  @Override
  public void runWithinSemaphore(boolean softLockAllowed, boolean alertIfLocked, CaseFrameKey caseFrameKey) throws ProcessingException {
    // The inherited step runs before any check below, so a later veto or return does not undo it.
    super.runWithinSemaphore(softLockAllowed, alertIfLocked, caseFrameKey);

    if (caseFrameKey == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    // With soft locks allowed, the case count is skipped and history rows are deleted even if
    // cases exist.
    if (!softLockAllowed) {
      // Counts BsiCaseFrameItem rows for this frame whose item key type is CaseKey. For example, a
      // frame holding two cases gives 2, which blocks the delete.
      Long numOfCases = binds
          .applyQueryParameters(
              JPA.createSQL92Query(Long.class, QL.select(QL.count("1"))
                  .from("BsiCaseFrameItem")
                  .where(
                      QL.eq(
                          "caseFrameKey",
                          binds.setCaseFrameKey(caseFrameKey)),
                      QL.eq("itemKey.typeId", binds.setDomainKeyDescriptor(CaseKey.DESCRIPTOR)))))
          .uniqueResult();

      if (numOfCases > 0) {
        if (alertIfLocked) {
          throw new VetoException(TEXTS.get("CannotDeleteCaseFrameBecauseOfCases"));
        }
        else {
          return;
        }
      }
    }

    // Drops the count query's parameters so the delete binds only its own caseFrameKey.
    binds.clear();
    binds
        .applyQueryParameters(
            JPA.createSQL92Query(QL.deleteFrom("BsiXCaseFrameResponsibleHistory")
                .where(
                    QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)))))
        .enableRowLevelConstraints(!softLockAllowed)
        .executeUpdate();

  }
}
