/*
 * Loads and stores a single receipt form and reads a company's customer balance, with permission
 * checks in front of ILcmReceiptBaseService. load checks read permission and the key, optionally
 * takes a semaphore lock on the receipt, and on a lock veto records who holds it instead of
 * failing. store layers its checks: the collection-update permission allows any change, the
 * general update permission allows everything except clearing dates and the Level3 overdue level,
 * and the due-date-only permission further forbids block reasons and due dates too far in the
 * future.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.receipt.ILcmReceiptProcessService;
import ch.local.crm.shared.receipt.LcmOverdueLevelCodeType;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptFormParam;
import ch.local.crm.shared.receipt.LcmReceiptMaxDueDateInFutureParameter;
import ch.local.crm.shared.receipt.ReadLcmReceiptPermission;
import ch.local.crm.shared.receipt.UpdateLcmCollectionReceiptPermission;
import ch.local.crm.shared.receipt.UpdateLcmReceiptEvtDuePermission;
import ch.local.crm.shared.receipt.UpdateLcmReceiptPermission;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmReceiptProcessService extends AbstractService implements ILcmReceiptProcessService {

  /**
   * Read permission is checked against the partition in the param, not the current partition.
   */
  @Override
  public AbstractFormData load(LcmReceiptFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadLcmReceiptPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    if (param.getReceiptKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    LcmReceiptFormData formData = DomainRegistry.newFormData(LcmReceiptFormData.class);

    // A VetoException from acquire leaves the semaphore null and fills the locked-by box, and
    // loading then continues without the lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getReceiptKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }
    SERVICES.getService(ILcmReceiptBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmReceiptFormData formData = (LcmReceiptFormData) abstractFormData;

    if (formData.getReceiptKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Evaluated once and reused in both permission checks below.
    boolean collectionUpdate = CoreAccess.check(new UpdateLcmCollectionReceiptPermission(PartitionUid.get()));

    // Without collection permission, any clearing date, or an overdue level equal to Level3, is
    // vetoed. This check tests the current value, not whether it changed, so a form whose level is
    // already Level3 is rejected too.
    if (!collectionUpdate && (formData.getClearingDate().getValue() != null || CompareUtility.equals(formData.getOverdueLevel().getValue(), LcmOverdueLevelCodeType.Level3CodeType.UID))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    if (collectionUpdate || CoreAccess.check(new UpdateLcmReceiptPermission(PartitionUid.get()))) {
      // fall trough - everything is OK!
    }
    else if (CoreAccess.check(new UpdateLcmReceiptEvtDuePermission(PartitionUid.get()))) {
      // Holders of only the due-date permission may not set a new overdue block reason.
      if (formData.getNewOverdueBlockReason().getValue() != null) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
      // Rejects a new due date later than now plus the configured number of days. For example,
      // with a parameter of 30 a date 31 days ahead is vetoed, while a null new due date passes.
      if (formData.getNewDueDate().getValue() != null && DateUtility.addDays(CoreUtility.now(), PARAMETERS.getValue(LcmReceiptMaxDueDateInFutureParameter.class)).before(formData.getNewDueDate().getValue())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }
    else {
      // No update permission of any kind applies.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmReceiptBaseService.class).store(formData);
    // Returns a new empty form data instance rather than the form that was stored.
    return DomainRegistry.newFormData(LcmReceiptFormData.class);
  }

  /**
   * Unlike load, the read permission here is checked against the current PartitionUid.
   */
  public BigDecimal getCustomerBalance(CompanyKey key) throws ProcessingException {
    if (!CoreAccess.check(new ReadLcmReceiptPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.getService(ILcmReceiptBaseService.class).getCustomerBalance(key);
  }
}
