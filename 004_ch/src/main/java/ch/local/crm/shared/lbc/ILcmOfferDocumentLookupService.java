/*
 * Lookup service contract for offer documents, where lookup rows are resolved either from the key
 * or from the text that a lookup call carries.
 */
package ch.local.crm.shared.lbc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ILcmOfferDocumentLookupService extends ILookupService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;
}
