/*
 * Service contract for the speed dial code form; it exchanges generic form data, so callers cast
 * to the concrete form data.
 */
package ch.local.crm.shared.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The speed dial codes.
 */
public interface ILcmSpeedDialCodeProcessService extends IService {

  /**
   * The parameter-based calls open a form, as prepareCreate before create or load before store;
   * the form data calls write it back.
   */
  AbstractFormData prepareCreate(LcmSpeedDialCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmSpeedDialCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
