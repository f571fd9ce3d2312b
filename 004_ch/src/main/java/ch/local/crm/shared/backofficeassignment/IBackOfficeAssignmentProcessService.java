/*
 * Server service for back-office assignments. The form methods each take a form data and return
 * one. Three lookups map a case number to an assignment number, and a join number to the
 * customer's legal entity key or its listing content.
 */
package ch.local.crm.shared.backofficeassignment;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import java.util.HashMap;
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

  /**
   * Takes a primitive case number, so a caller holding a null Long must check it before the call.
   */
  Long getBackOfficeAssignmentNrForCaseNr(long caseNr) throws ProcessingException;

  /**
   * The listing content of the join number comes back as a map from string names to values.
   */
  HashMap<String, Object> getBackOfficeAssignmentCustomerListingContent(String joinNo) throws ProcessingException;

  ILegalEntityKey getLegalEntityKeyForJoinNo(String joinNo) throws ProcessingException;
}
