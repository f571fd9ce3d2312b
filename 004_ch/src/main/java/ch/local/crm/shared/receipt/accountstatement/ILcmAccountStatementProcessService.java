/*
 * Service contract for account statements. create takes and returns generic form data, and load
 * reads one by its form param; both may throw ProcessingException.
 */
package ch.local.crm.shared.receipt.accountstatement;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmAccountStatementProcessService.
 */
public interface ILcmAccountStatementProcessService extends IService {

  AbstractFormData create(AbstractFormData source) throws ProcessingException;

  AbstractFormData load(LcmAccountStatementFormParam param) throws ProcessingException;
}
