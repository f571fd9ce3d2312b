/*
 * Declares loadFlat, which returns nothing, so whatever it loads reaches the caller only through
 * the form data object passed in.
 */
package ch.local.crm.shared.webservice;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmWebserviceLogBaseService.
 */
public interface ILcmWebserviceLogBaseService extends IService {

  void loadFlat(LcmWebserviceLogFormParam param, LcmWebserviceLogFormData formData) throws ProcessingException;
}
