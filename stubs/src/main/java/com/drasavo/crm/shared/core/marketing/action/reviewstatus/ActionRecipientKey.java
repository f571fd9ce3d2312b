// Stand-in for the host platform's ActionRecipientKey: the key of a recipient of a marketing action (type id 990213).
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a recipient of a marketing action: wraps its number.
 */
public class ActionRecipientKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990213L, ActionRecipientKey.class);

  protected ActionRecipientKey(Long id) {
    super(id);
  }

  public static ActionRecipientKey create(long id) {
    return new ActionRecipientKey(id);
  }

  public static ActionRecipientKey create(Long id) {
    return id != null ? new ActionRecipientKey(id) : null;
  }
}
