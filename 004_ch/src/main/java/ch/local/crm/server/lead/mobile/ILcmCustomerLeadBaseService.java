/*
 * Service contract for filling customer lead display data: load receives the display parameters
 * plus an existing form data object to populate, and returns form data.
 */
package ch.local.crm.server.lead.mobile;

import ch.local.crm.shared.lead.mobile.LcmCustomerLeadDisplayFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmCustomerLeadBaseService extends IService {

  public AbstractFormData load(LcmCustomerLeadDisplayFormParam formParam, AbstractFormData abstractFormData) throws ProcessingException;
}
