/*
 * Contract of the simple listing form: load builds form data from the param, and store takes that
 * form data and returns form data.
 */
package ch.local.crm.shared.listing;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmSimpleListingProcessService.
 */
public interface ILcmSimpleListingProcessService extends IService {

  LcmSimpleListingFormData load(LcmSimpleListingFormParam param) throws ProcessingException;

  LcmSimpleListingFormData store(LcmSimpleListingFormData formData) throws ProcessingException;
}
