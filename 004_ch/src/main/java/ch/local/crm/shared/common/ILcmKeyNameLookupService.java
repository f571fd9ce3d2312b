/*
 * Declares a Scout lookup service with three methods, which answer a LookupCall with rows matched
 * by key, by text, or all rows. Each may throw ProcessingException.
 */
package ch.local.crm.shared.common;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ILcmKeyNameLookupService extends ILookupService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;
}
