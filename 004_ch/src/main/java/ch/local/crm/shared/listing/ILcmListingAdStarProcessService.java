/*
 * Contract of the advertising-star batch action: load maps a param of partition and listing keys
 * to form data, and store takes and returns that form data.
 */
package ch.local.crm.shared.listing;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmListingAdStarProcessService.
 */
public interface ILcmListingAdStarProcessService extends IService {

  LcmListingAdStarFormData load(LcmListingAdStarFormParam formParam) throws ProcessingException;

  LcmListingAdStarFormData store(LcmListingAdStarFormData formData) throws ProcessingException;
}
