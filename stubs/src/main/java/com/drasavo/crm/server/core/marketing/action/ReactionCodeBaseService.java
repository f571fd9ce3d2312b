// Stand-in for the host platform's ReactionCodeBaseService: copies a reaction code between its entity (BSI_UC_REACTION) and form data.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;

public class ReactionCodeBaseService extends AbstractService implements IReactionCodeBaseService {

  protected void fromFormDataToEntityBean(ReactionCodeFormData formData, BsiUcReaction ucReaction) throws ProcessingException {
    if (ucReaction.getKey() == null) {
      ucReaction.setKey(formData.getReactionUid());
    }
  }

  protected void fromEntityBeanToFormData(BsiUcReaction ucReaction, ReactionCodeFormData formData) throws ProcessingException {
    formData.setReactionUid(ucReaction.getKey());
  }
}
