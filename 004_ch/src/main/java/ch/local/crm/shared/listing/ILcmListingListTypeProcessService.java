/*
 * Contract of the list-type batch action: load maps a param of partition and listing keys to form
 * data, and store takes and returns that form data.
 */
package ch.local.crm.shared.listing;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmListingListTypeProcessService.
 */
public interface ILcmListingListTypeProcessService extends IService {

  LcmListingListTypeFormData load(LcmListingListTypeFormParam formParam) throws ProcessingException;

  LcmListingListTypeFormData store(LcmListingListTypeFormData formData) throws ProcessingException;
}
