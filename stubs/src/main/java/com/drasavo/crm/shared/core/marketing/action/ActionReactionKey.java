// Stand-in for the host platform's ActionReactionKey: the key of a reaction of a marketing action (type id 990230).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a reaction of a marketing action: wraps its number.
 */
public class ActionReactionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990230L, ActionReactionKey.class);

  protected ActionReactionKey(Long id) {
    super(id);
  }

  public static ActionReactionKey create(long id) {
    return new ActionReactionKey(id);
  }

  public static ActionReactionKey create(Long id) {
    return id != null ? new ActionReactionKey(id) : null;
  }
}
