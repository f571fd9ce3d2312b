/*
 * Server service for contract form data in flat form: loadFlat fills a given form data object for
 * the given parameters, and storeFlat saves one back.
 */
package ch.local.crm.server.contract;

import ch.local.crm.shared.contract.LcmContractFormParam;

import com.drasavo.crm.server.core.IServerService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmContractBaseService extends IServerService {

  public void loadFlat(LcmContractFormParam formParam, AbstractFormData formData) throws ProcessingException;

  public void storeFlat(AbstractFormData formData) throws ProcessingException;
}
