/*
 * Server contract for copying one stored rest log record into form data; the annotation below
 * selects the PROCESS input validation strategy for this service.
 */
package ch.local.crm.server.log.rest;

import ch.local.crm.shared.log.rest.LcmRestLogFormData;
import ch.local.crm.shared.log.rest.LcmRestLogFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.IService;

@InputValidation(IValidationStrategy.PROCESS.class)
public interface ILcmRestLogBaseService extends IService {

  /**
   * Fills the given formData in place instead of returning a new object.
   */
  void loadFlat(LcmRestLogFormParam param, LcmRestLogFormData formData) throws ProcessingException;
}
