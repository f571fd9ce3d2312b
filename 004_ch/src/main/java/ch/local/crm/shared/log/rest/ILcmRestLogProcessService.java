/*
 * Service contract that loads one logged REST call into form data, chosen by the given parameter.
 */
package ch.local.crm.shared.log.rest;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmRestLogProcessService.
 */
public interface ILcmRestLogProcessService extends IService {

  LcmRestLogFormData load(LcmRestLogFormParam param) throws ProcessingException;
}
