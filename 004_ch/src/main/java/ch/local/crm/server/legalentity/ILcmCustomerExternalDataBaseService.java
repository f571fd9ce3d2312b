/*
 * Declares the server service that fills a legal entity's external customer data into a given form
 * data object.
 */
package ch.local.crm.server.legalentity;

import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormParam;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmCustomerExternalDataBaseService extends IServerService {
  /**
   * The form data is passed in to be filled, and the same object is returned.
   */
  AbstractFormData loadFlat(LcmCustomerExternalDataFormParam param, AbstractFormData formData) throws ProcessingException;
}
