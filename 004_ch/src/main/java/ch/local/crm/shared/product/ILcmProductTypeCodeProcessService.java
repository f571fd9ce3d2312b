package ch.local.crm.shared.product;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductTypeCodeProcessService.
 */
public interface ILcmProductTypeCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData load(LcmProductTypeCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData0) throws ProcessingException;
}
