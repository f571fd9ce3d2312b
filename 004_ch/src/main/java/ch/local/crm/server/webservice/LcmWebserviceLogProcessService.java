/*
 * Loads one webservice log entry into form data. It rejects a request without a key, creates the
 * form data through the domain registry, puts the key into it and lets the log base service fill
 * the remaining fields.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.shared.webservice.ILcmWebserviceLogBaseService;
import ch.local.crm.shared.webservice.ILcmWebserviceLogProcessService;
import ch.local.crm.shared.webservice.LcmWebserviceLogFormData;
import ch.local.crm.shared.webservice.LcmWebserviceLogFormParam;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmWebserviceLogProcessService extends AbstractService implements ILcmWebserviceLogProcessService {

  public LcmWebserviceLogFormData load(LcmWebserviceLogFormParam param) throws ProcessingException {
    // A null key stops the load with a veto carrying the localized InvalidValue text, before any
    // form data is created.
    if (param.getWebserviceLogKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    LcmWebserviceLogFormData formData = DomainRegistry.newFormData(LcmWebserviceLogFormData.class);
    // The key is set before loadFlat runs, so the form data already carries it when the base
    // service fills it.
    formData.setWebserviceLogKey(param.getWebserviceLogKey());

    ILcmWebserviceLogBaseService baseService = SERVICES.getService(ILcmWebserviceLogBaseService.class);
    baseService.loadFlat(param, formData);

    return formData;
  }
}
