/*
 * Lookup contract for listing actions that declares only the all-rows query, taking the LookupCall
 * and failing with ProcessingException.
 */
package ch.local.crm.shared.novis;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ILcmNovisListingActionLookupService extends ILookupService {

  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;
}
