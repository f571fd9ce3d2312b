/*
 * Resolves lookup rows by key for Novis invoice actions, choosing by the runtime type of the
 * call's action key. Overdue block keys are resolved through a code lookup on
 * LcmOverdueBlockCodeType. Reverse invoice and send invoice keys return the key itself with empty
 * text. Any other key type, or a call of a different class, yields an empty array.
 */
package ch.local.crm.server.novis;

import ch.local.crm.shared.novis.ILcmNovisInvoiceActionLookupService;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionLookupCall;
import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;
import ch.local.crm.shared.novis.LcmNovisReverseInvoiceActionKey;
import ch.local.crm.shared.novis.LcmNovisSendInvoiceKey;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeLookupCallFactoryService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmNovisInvoiceActionLookupService extends AbstractCoreLookupService implements ILcmNovisInvoiceActionLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmNovisInvoiceActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmNovisInvoiceActionLookupCall c = (LcmNovisInvoiceActionLookupCall) call;
    if (c.getActionKey() instanceof LcmNovisOverdueBlockActionKey) {
      // Delegates to the code type lookup so the row text comes from the overdue block code
      // matching the key.
      CodeLookupCall newCall = new CoreCodeLookupCallFactoryService().newInstance(LcmOverdueBlockCodeType.class);
      newCall.setKey(c.getKey());
      return newCall.getDataByKey();
    }
    else if (c.getActionKey() instanceof LcmNovisReverseInvoiceActionKey) {
      return new LookupRow[] { new LookupRow(c.getKey(), "") };
    }
    else if (c.getActionKey() instanceof LcmNovisSendInvoiceKey) {
      return new LookupRow[] { new LookupRow(c.getKey(), "") };
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Text search is not supported here and returns null, not an empty array.
    return null;
  }

}
