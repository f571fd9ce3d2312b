/*
 * Declares a form cycle for complaint cause codes in which a parameter leads to new or loaded form
 * data and edited form data is sent back for create or store. Its row loader is generic, so the
 * returned list has the exact row subclass passed in. Every method declares ProcessingException.
 */
package ch.local.crm.shared.complaint;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The complaint cause codes (with their causers and category).
 */
public interface ILcmComplaintCauseCodeProcessService extends IService {

  AbstractFormData prepareCreate(LcmComplaintCauseCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmComplaintCauseCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends LcmComplaintCauseCodeRow> List<T> loadComplaintCauseCodeRows(Class<T> codeRowType) throws ProcessingException;
}
