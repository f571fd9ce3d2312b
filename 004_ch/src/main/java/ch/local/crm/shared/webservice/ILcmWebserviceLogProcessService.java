/*
 * Declares load, which builds and returns the form data of one log entry from the given parameter.
 */
package ch.local.crm.shared.webservice;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmWebserviceLogProcessService.
 */
public interface ILcmWebserviceLogProcessService extends IService {

  LcmWebserviceLogFormData load(LcmWebserviceLogFormParam param) throws ProcessingException;
}
