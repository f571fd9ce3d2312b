package ch.local.crm.shared.services;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmStreetHouseNoLookupService.
 */
public interface ILcmStreetHouseNoLookupService extends IService {

  LookupRow[] getDataByAll(LookupCall call) throws ProcessingException;
}
