/*
 * Declares a form cycle for complaint category codes: a form parameter yields prepared or loaded
 * form data, and form data goes back to be created or stored. A generic row loader lets the row
 * class passed in fix the element type of the returned list. Each method may throw
 * ProcessingException.
 */
package ch.local.crm.shared.complaint;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The complaint category codes (with their product types).
 */
public interface ILcmComplaintCategoryCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmComplaintCategoryCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmComplaintCategoryCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmComplaintCategoryCodeRow> List<T> loadComplaintCategoryCodeRows(Class<T> codeRowType) throws ProcessingException;
}
