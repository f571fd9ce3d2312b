/*
 * Declares the form operations of a budgeting period code. prepareCreate and load take a form
 * param, while create and store take and return form data. loadBudgetingPeriodCodes returns the
 * code rows that LcmBudgetingPeriodCodeType turns into codes.
 */
package ch.local.crm.shared.budgeting;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmBudgetingPeriodCodeProcessService.
 */
public interface ILcmBudgetingPeriodCodeProcessService extends IService {

  /**
   * Takes the param holding the partition and, optionally, the template code that a new code is
   * copied from.
   */
  AbstractFormData prepareCreate(LcmBudgetingPeriodCodeFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmBudgetingPeriodCodeFormParam formParam) throws ProcessingException;

  /**
   * Returns form data, so the caller gets back the stored state rather than only the input.
   */
  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmBudgetingPeriodCodeRow> List<T> loadBudgetingPeriodCodes(Class<T> types) throws ProcessingException;
}
