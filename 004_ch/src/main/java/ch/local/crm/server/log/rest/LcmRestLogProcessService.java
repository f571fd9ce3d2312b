/*
 * Loads a rest log form: checks the key, creates form data through the domain registry, stores the
 * key on it, then has the base service fill the remaining fields.
 */
package ch.local.crm.server.log.rest;

import ch.local.crm.shared.log.rest.ILcmRestLogProcessService;
import ch.local.crm.shared.log.rest.LcmRestLogFormData;
import ch.local.crm.shared.log.rest.LcmRestLogFormParam;

import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmRestLogProcessService extends AbstractService implements ILcmRestLogProcessService {

  public LcmRestLogFormData load(LcmRestLogFormParam param) throws ProcessingException {
    if (param.getLcmRestLogKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    LcmRestLogFormData formData = DomainRegistry.newFormData(LcmRestLogFormData.class);
    // The key is set before loadFlat so the returned form carries it, since
    // fromEntityBeanToFormData does not copy the key.
    formData.setRestLogKey(param.getLcmRestLogKey());

    ILcmRestLogBaseService baseService = SERVICES.getService(ILcmRestLogBaseService.class);
    baseService.loadFlat(param, formData);
    return formData;
  }
}
