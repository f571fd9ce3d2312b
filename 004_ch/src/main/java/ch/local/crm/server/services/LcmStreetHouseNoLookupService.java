/*
 * Looks up house numbers. A lookup by key reads the BsiXHousenumber entity directly through JPA. A
 * lookup by text asks ILcmAddressProcessService for rows matching the text within the street
 * number carried by the call. getDataByAll only forwards to the inherited implementation.
 */
package ch.local.crm.server.services;

import ch.local.crm.server.persistence.orm.BsiXHousenumber;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.services.ILcmStreetHouseNoLookupService;
import ch.local.crm.shared.services.LcmStreetHouseNoLookupCall;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class LcmStreetHouseNoLookupService extends AbstractCoreLookupService implements ILcmStreetHouseNoLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A key of any other type returns an empty array.
    if ((call.getKey() instanceof LcmHousenumberKey)) {
      // If no entity exists for the key, houseNr is null and no rows are returned.
      BsiXHousenumber houseNr = JPA.get(BsiXHousenumber.class, (LcmHousenumberKey) call.getKey());
      if (houseNr == null) {
        return LookupRow.EMPTY_ARRAY;
      }
      // A null house number becomes an empty string, so an entity without a number still yields
      // one row, with an empty text.
      String hn = houseNr.getHousenumber() == null ? "" : houseNr.getHousenumber();
      return new LookupRow[]{new LookupRow(call.getKey(), "" + hn)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  /**
   * Only calls super and adds no behavior of its own.
   */
  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return super.getDataByAll(call);
  }

  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {

    // The cast requires an LcmStreetHouseNoLookupCall. Any other LookupCall type throws a
    // ClassCastException, because unlike getDataByKey there is no type test here.
    LcmStreetHouseNoLookupCall c = (LcmStreetHouseNoLookupCall) call;

    return SERVICES.getService(ILcmAddressProcessService.class).getHousenumberLookupRows(c.getStreetNo(), call.getText());
  }
}
