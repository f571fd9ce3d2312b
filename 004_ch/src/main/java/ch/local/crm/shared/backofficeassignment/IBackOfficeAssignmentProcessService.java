package ch.local.crm.shared.backofficeassignment;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of BackOfficeAssignmentProcessService.
 */
public interface IBackOfficeAssignmentProcessService extends IService {

  BackOfficeAssignmentFormData prepareCreate(BackOfficeAssignmentFormData formData) throws ProcessingException;

  BackOfficeAssignmentFormData create(BackOfficeAssignmentFormData formData) throws ProcessingException;

  BackOfficeAssignmentFormData load(BackOfficeAssignmentFormData formData) throws ProcessingException;

  BackOfficeAssignmentFormData store(BackOfficeAssignmentFormData formData) throws ProcessingException;
}
