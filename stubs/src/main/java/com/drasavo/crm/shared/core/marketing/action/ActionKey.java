// Stand-in for the host platform's ActionKey: the key of a marketing action (type id 990211).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a marketing action: wraps its number.
 */
public class ActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final ActionKeyDescriptor DESCRIPTOR = ActionKeyDescriptor.INSTANCE;

  protected ActionKey(Long id) {
    super(id);
  }

  public static ActionKey create(long id) {
    return new ActionKey(id);
  }

  public static ActionKey create(Long id) {
    return id != null ? new ActionKey(id) : null;
  }
}
