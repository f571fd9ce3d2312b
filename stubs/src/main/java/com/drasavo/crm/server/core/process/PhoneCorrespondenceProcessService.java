// Stand-in for the host platform's PhoneCorrespondenceProcessService: prepares the phone correspondence form (a communication by phone) for the client.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.IPhoneCorrespondenceProcessService;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormData;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class PhoneCorrespondenceProcessService extends AbstractService implements IPhoneCorrespondenceProcessService {

  @Override
  public AbstractFormData load(PhoneCorrespondenceFormParam param) throws ProcessingException {
    PhoneCorrespondenceFormData formData = DomainRegistry.newFormData(PhoneCorrespondenceFormData.class);
    formData.setCommunicationKey(param.getCommunicationKey());
    return formData;
  }

  /**
   * The forwarded form data stays as it is.
   */
  @Override
  public AbstractFormData loadForward(AbstractFormData formData) throws ProcessingException {
    return formData;
  }
}
