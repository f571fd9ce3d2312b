/*
 * Serves the server side of invoice actions: loading an invoice form, reversing, overdue blocking,
 * purging products, checking free listings and sending invoices. The reverse, overdue block, purge
 * and send actions first check their permission through CoreAccess and throw a VetoException with
 * the "AuthorizationFailed" text before any delegation. The actual work is delegated to
 * ILcmNovisActionBaseService or ILcmInvoiceBaseService. Where the action service needs to know who
 * acted, the current user key comes from ServerSession.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.ServerSession;
import ch.local.crm.shared.invoice.ILcmInvoiceProcessService;
import ch.local.crm.shared.invoice.LcmInvoiceFormData;
import ch.local.crm.shared.invoice.LcmInvoiceFormParam;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.novis.ILcmNovisActionBaseService;
import ch.local.crm.shared.novis.PurgeLcmNovisProductPermission;
import ch.local.crm.shared.novis.ReverseLcmNovisInvoicePermission;
import ch.local.crm.shared.novis.SendLcmNovisInvoicePermission;
import ch.local.crm.shared.novis.UpdateLcmNovisOverdueLevelPermission;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmInvoiceProcessService extends AbstractService implements ILcmInvoiceProcessService {

  @Override
  public List<LcmInvoiceKey> reverseInvoice(List<LcmInvoiceKey> selectedInvoiceKeys) throws ProcessingException {
    if (!CoreAccess.check(new ReverseLcmNovisInvoicePermission())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    return SERVICES.getService(ILcmNovisActionBaseService.class).addReverseInvoiceAction(selectedInvoiceKeys, ServerSession.get().getUserKey());
  }

  @Override
  public AbstractFormData load(LcmInvoiceFormParam formData) throws ProcessingException {
    // A missing invoice key is rejected up front with an "InvalidValue" veto, so the base service
    // is never asked to load without a key.
    if (formData.getLcmInvoiceKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // A new form data object is created through DomainRegistry and filled only with the invoice
    // key; the base service load fills in and returns the rest.
    LcmInvoiceFormData invoiceFormData = DomainRegistry.newFormData(LcmInvoiceFormData.class);
    invoiceFormData.setLcmInvoiceKey(formData.getLcmInvoiceKey());

    return SERVICES.getService(ILcmInvoiceBaseService.class).load(invoiceFormData);
  }

  @Override
  public void overdueBlockAction(LcmInvoiceKey invoiceKeys, Uid blockingReason, Date evtExpiration) throws ProcessingException {
    if (!CoreAccess.check(new UpdateLcmNovisOverdueLevelPermission())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // Key, reason and expiration are forwarded unchanged, with the session user key added as the
    // acting user.
    SERVICES.getService(ILcmNovisActionBaseService.class).overdueBlockAction(invoiceKeys, ServerSession.get().getUserKey(), blockingReason, evtExpiration);
  }

  @Override
  public void purgeProductAction(Date evtPurgeDate, List<LcmProductKey> lcmProductKeys) throws ProcessingException {
    if (!CoreAccess.check(new PurgeLcmNovisProductPermission())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // Unlike reverse and overdue block, no user key is passed here, only the purge date and the
    // product keys.
    SERVICES.getService(ILcmNovisActionBaseService.class).purgeProductAction(evtPurgeDate, lcmProductKeys);
  }

  @Override
  public boolean checkFreeListingsWithAdProduct(List<LcmProductKey> lcmProductKeys) throws ProcessingException {
    // This query has no permission check, and it returns the action service's answer as is.
    return SERVICES.getService(ILcmNovisActionBaseService.class).checkFreeListingsWithAdProduct(lcmProductKeys);
  }

  @Override
  public void sendInvoice(Map<LcmInvoiceKey, Date> invoiceKeys) throws ProcessingException {
    if (!CoreAccess.check(new SendLcmNovisInvoicePermission())) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    // The reference date is parsed anew on each call from a fixed day.month.year string, and it
    // decides the routing below.
    Date referenceDate = DateUtility.parse("01.01.2018", "dd.MM.yyyy");

    List<LcmInvoiceKey> novisInvoiceKeyList = new ArrayList<LcmInvoiceKey>();
    List<LcmInvoiceKey> abacusInvoiceKeyList = new ArrayList<LcmInvoiceKey>();

    // invoices dated before the reference date go to Novis, all others to Abacus
    for (Map.Entry<LcmInvoiceKey, Date> entry : invoiceKeys.entrySet()) {
      // Because before() is strict, an invoice dated exactly on the reference date goes to the
      // second list, as does one with a null date. For example, a date one day earlier goes to the
      // first list.
      if (entry.getValue() != null && entry.getValue().before(referenceDate)) {
        novisInvoiceKeyList.add(entry.getKey());
      }
      else {
        abacusInvoiceKeyList.add(entry.getKey());
      }
    }

    // Each target is called only for a non-empty list, and both may be called in one invocation.
    // The first list is sent before the copy orders are stored, so an exception thrown there means
    // the second call never happens.
    if (!novisInvoiceKeyList.isEmpty()) {
      SERVICES.getService(ILcmNovisActionBaseService.class).sendInvoice(novisInvoiceKeyList);
    }

    if (!abacusInvoiceKeyList.isEmpty()) {
      SERVICES.getService(ILcmInvoiceBaseService.class).storeInvoiceCopyOrders(abacusInvoiceKeyList);
    }
  }

}
