/*
 * Server-call contract for the company forms of this project. It extends the platform company
 * service with validation of an edit against the previous form state, a store variant with a flag
 * for locked companies, lock-change handling and two bulk updates.
 */
package ch.local.crm.shared.core.company;


import ch.local.crm.shared.common.validation.IValidationError;
import ch.local.crm.shared.company.LcmCompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import java.util.Collection;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * The company form service of this project: validates a change and stores it, on demand also for
 * locked companies.
 */
public interface ILcmCompanyProcessService extends ICompanyProcessService {

  /**
   * Gets the previous and the edited form data together and returns the validation errors as a
   * collection.
   */
  Collection<IValidationError> validate(LcmCompanyFormData oldFormData, LcmCompanyFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData, boolean updateAlsoLockedCompanies) throws ProcessingException;

  void handleLockChange(CompanyKey companyKey) throws ProcessingException;

  void storeBulkUpdateCustomerCategory(AbstractFormData formData) throws ProcessingException;

  int updateOfficeWorkSpocAdvisor(AbstractFormData formData) throws ProcessingException;
}
