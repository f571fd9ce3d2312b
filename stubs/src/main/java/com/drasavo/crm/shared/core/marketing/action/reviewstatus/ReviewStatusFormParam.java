// Stand-in for the host platform's ReviewStatusFormParam: which recipient of a marketing action the review status form shows.
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import java.io.Serializable;

public class ReviewStatusFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionRecipientKey m_actionRecipientKey;

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }

  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    m_actionRecipientKey = actionRecipientKey;
  }
}
