/*
 * Contract of the single-listing form: load reads form data for the listing named in the param,
 * and store takes and returns that form data.
 */
package ch.local.crm.shared.listing;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmListingProcessService.
 */
public interface ILcmListingProcessService extends IService {

  LcmListingFormData load(LcmListingFormParam param) throws ProcessingException;

  LcmListingFormData store(LcmListingFormData formData) throws ProcessingException;
}
