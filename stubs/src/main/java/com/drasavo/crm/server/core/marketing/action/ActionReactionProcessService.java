// Stand-in for the host platform's ActionReactionProcessService: the client's entry to the reactions of marketing actions.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionProcessService;

public abstract class ActionReactionProcessService extends AbstractService implements IActionReactionProcessService {

  @Override
  public abstract AbstractFormData[] importReactionGroup(Uid reactionGroupKey, ActionReactionFormParam formParam) throws ProcessingException;
}
