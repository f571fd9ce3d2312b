// Stand-in for the host platform's IActionReactionProcessService: the reactions of marketing actions, for the client.
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IActionReactionProcessService extends IService {

  /**
   * New reaction form data (not stored) for every predefined reaction of the group.
   */
  AbstractFormData[] importReactionGroup(Uid reactionGroupKey, ActionReactionFormParam formParam) throws ProcessingException;
}
