/*
 * Declares server operations that load and store action-lead data through the action form data and
 * look up the lead entity for an action key.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public interface ILcmActionLeadBaseService
    extends IServerService {

  void loadActionLead(LcmActionFormData formData);

  void storeActionLead(LcmActionFormData formData);

  BsiXActionLead getActionLead(ActionKey actionKey);
}
