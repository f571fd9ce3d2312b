/*
 * Resolves Novis listing actions into lookup rows for a listing action lookup call. When the
 * call's action key is a list-type action key, lookups by key and by all are handed to a code
 * lookup over LcmListTypeCodeType. Otherwise two advertising-star texts are served. Lookup calls
 * of any other type get an empty array.
 */
package ch.local.crm.server.novis;

import ch.local.crm.shared.listing.LcmAdvertisingBanCodeType;
import ch.local.crm.shared.listing.LcmListTypeCodeType;
import ch.local.crm.shared.novis.ILcmNovisListingActionLookupService;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;
import ch.local.crm.shared.novis.LcmNovisListingActionLookupCall;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeLookupCallFactoryService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class LcmNovisListingActionLookupService extends AbstractCoreLookupService implements ILcmNovisListingActionLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmNovisListingActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    LcmNovisListingActionLookupCall c = (LcmNovisListingActionLookupCall) call;
    // For list-type actions a fresh code lookup call receives only the caller's key, so row texts
    // and other row settings come from the code type.
    if (c.getActionKey() instanceof LcmNovisListTypeActionKey) {
      CodeLookupCall newCall = new CoreCodeLookupCallFactoryService().newInstance(LcmListTypeCodeType.class);
      newCall.setKey(c.getKey());
      return newCall.getDataByKey();
    }
    else {
      // For any other action key, only a Uid key equal to 109361 or 109362 yields a row. The row
      // keeps the caller's key object and gets the translated AdStarSet or AdStarRemoved text.
      if (c.getKey() instanceof Uid) {
        if (Uid.intValue((Uid) c.getKey()) == 109361L) {
          return new LookupRow[]{new LookupRow(c.getKey(), TEXTS.get("AdStarSet"))};
        }
        else if (Uid.intValue((Uid) c.getKey()) == 109362L) {
          return new LookupRow[]{new LookupRow(c.getKey(), TEXTS.get("AdStarRemoved"))};
        }
      }

      // Non-Uid keys and Uid values other than those two fall through to no rows.
      return LookupRow.EMPTY_ARRAY;
    }
  }

  /**
   * Text search returns no rows for every call, whatever the action key.
   */
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    if (!(call instanceof LcmNovisListingActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    LcmNovisListingActionLookupCall c = (LcmNovisListingActionLookupCall) call;
    if (c.getActionKey() instanceof LcmNovisListTypeActionKey) {

      CodeLookupCall newCall = new CoreCodeLookupCallFactoryService().newInstance(LcmListTypeCodeType.class);
      newCall.setKey(c.getKey());
      // Both key and text are passed on, so the code type's all-lookup can narrow by either of
      // them.
      newCall.setText(c.getText());
      return newCall.getDataByAll();
    }
    else {
      // Without a list-type action key the result is the same two rows in this order, and the
      // call's key and text are not read.
      return new LookupRow[]{new LookupRow(LcmAdvertisingBanCodeType.AdvertisingStarCode.UID, TEXTS.get("AdStarSet")), new LookupRow(LcmAdvertisingBanCodeType.NoAdvertisingStarCode.UID, TEXTS.get("AdStarRemoved"))};
    }
  }

}
