/*
 * Service contract for lead forms and bulk lead work. It prepares and creates a new lead, and
 * loads and stores an existing one, each passing form data across. It also counts and deletes a
 * marketing action's unedited leads and hands leads to telesales by key.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * The lead form, the unedited leads of a marketing action, and handing leads over to telesales.
 */
public interface ILcmLeadProcessService extends IService {

  AbstractFormData prepareCreate(LcmLeadFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(LcmLeadFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  Long getNumberOfUneditedLeads(ActionKey actionKey) throws ProcessingException;

  void deleteUneditedLeads(ActionKey actionKey) throws ProcessingException;

  /**
   * Varargs, so the signature also accepts a call with no keys at all.
   */
  int handoverLeadsToTelesales(LcmLeadKey... leadKeys) throws ProcessingException;
}
