package ch.local.crm.shared.product;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductLookupService.
 */
public interface ILcmProductLookupService extends IService {

  LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  LookupRow[] getDataByText(LookupCall call) throws ProcessingException;
}
