/*
 * Looks up street names. By key it builds the row from the LcmStreetBean key itself, using its
 * name as the text, without querying anything. By text it asks ILcmAddressProcessService for
 * streets matching the text within the onrp number carried by the call.
 */
package ch.local.crm.server.services;

import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmStreetBean;
import ch.local.crm.shared.services.ILcmStreetNameLookupService;
import ch.local.crm.shared.services.LcmStreetNameLookupCall;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class LcmStreetNameLookupService extends AbstractCoreLookupService implements ILcmStreetNameLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Both the call and its key must have the expected types. Otherwise an empty array is
    // returned.
    if (call instanceof LcmStreetNameLookupCall && ((LcmStreetNameLookupCall) call).getKey() instanceof LcmStreetBean) {
      return new LookupRow[]{new LookupRow(((LcmStreetNameLookupCall) call).getKey(), ((LcmStreetBean) ((LcmStreetNameLookupCall) call).getKey()).getName())};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Casts without a type test, so any other LookupCall fails with a ClassCastException.
    String onrpNo = ((LcmStreetNameLookupCall) call).getOnrpNo();

    return SERVICES.getService(ILcmAddressProcessService.class).getStreetLookupRows(onrpNo, call.getText());
  }
}
