/*
 * Declares the server operations for leads: preparing and creating a lead, loading and storing
 * lead form data, deleting unedited leads for a marketing action, removing leads, and handing
 * leads over to telesales. Every operation may throw ProcessingException.
 */
package ch.local.crm.server.lead;

import ch.local.crm.shared.lead.LcmLeadFormParam;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmLeadBaseService extends IServerService {
   void prepareCreate(LcmLeadFormParam param, AbstractFormData formData) throws ProcessingException;

   void create(AbstractFormData formData) throws ProcessingException;

   AbstractFormData loadFlat(LcmLeadFormParam param, AbstractFormData formData) throws ProcessingException;

   AbstractFormData storeFlat(AbstractFormData formData) throws ProcessingException;

   void deleteUneditedLeads(ActionKey actionKey) throws ProcessingException;

   /**
    * The keys are varargs, so callers can pass a single key, several keys or an array.
    */
   int remove(boolean enforce, LcmLeadKey... keys) throws ProcessingException;

   int handoverLeadsToTelesales(LcmLeadKey... keys) throws ProcessingException;
}
