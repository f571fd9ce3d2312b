// Stand-in for the host platform's ActionSearchKey: the key of a search of a marketing action (type id 990212).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a search of a marketing action: wraps its number.
 */
public class ActionSearchKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990212L, ActionSearchKey.class);

  protected ActionSearchKey(Long id) {
    super(id);
  }

  public static ActionSearchKey create(long id) {
    return new ActionSearchKey(id);
  }

  public static ActionSearchKey create(Long id) {
    return id != null ? new ActionSearchKey(id) : null;
  }
}
