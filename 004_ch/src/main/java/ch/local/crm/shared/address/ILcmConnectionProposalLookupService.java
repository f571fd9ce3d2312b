/*
 * Lookup service contract for connection proposals, with lookup by key and by text; both read
 * their criteria from the LookupCall and may throw a ProcessingException.
 */
package ch.local.crm.shared.address;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Service interface of LcmConnectionProposalLookupService.
 */
public interface ILcmConnectionProposalLookupService extends ILookupService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;
}
