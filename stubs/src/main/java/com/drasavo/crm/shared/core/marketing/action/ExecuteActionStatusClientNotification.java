// Stand-in for the host platform's ExecuteActionStatusClientNotification: progress message of a running execution of a marketing action, for the user who started it.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.text.TranslatableText;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class ExecuteActionStatusClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  private final ActionKey m_actionKey;
  private final TranslatableText m_message;

  public ExecuteActionStatusClientNotification(ActionKey actionKey, TranslatableText message) {
    m_actionKey = actionKey;
    m_message = message;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public TranslatableText getMessage() {
    return m_message;
  }
}
