// Stand-in for the host platform's IActionReactionObjectFacade: typed view of the form data of a reaction of a marketing action.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IActionReactionObjectFacade {

  Object getFormData();

  /**
   * The reaction code: the predefined reaction when one is used (or no own code is made yet), else the own reaction's code.
   */
  default Uid getReactionUid() {
    ActionReactionFormData fd = (ActionReactionFormData) getFormData();
    if (Boolean.TRUE.equals(fd.getUsePredefinedReaction().getValue()) || fd.getCustomReactionUid() == null) {
      return fd.getPredefinedReaction().getValue();
    }
    return fd.getCustomReactionUid();
  }
}
