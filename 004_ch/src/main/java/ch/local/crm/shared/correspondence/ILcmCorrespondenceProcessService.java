/*
 * Load and store contract for correspondence settings. load takes a param naming the legal entity
 * and returns form data, and store takes form data back. Both may throw ProcessingException.
 */
package ch.local.crm.shared.correspondence;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The correspondence settings form of a company or person.
 */
public interface ILcmCorrespondenceProcessService extends IService {

  AbstractFormData load(LcmCorrespondenceFormParam param) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
