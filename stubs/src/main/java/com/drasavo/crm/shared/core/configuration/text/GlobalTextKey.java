// Stand-in for the host platform's GlobalTextKey: the key of a global text (type id 990199).
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a global text: wraps its number.
 */
public class GlobalTextKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990199L, GlobalTextKey.class);

  protected GlobalTextKey(Long id) {
    super(id);
  }

  public static GlobalTextKey create(long id) {
    return new GlobalTextKey(id);
  }

  public static GlobalTextKey create(Long id) {
    return id != null ? new GlobalTextKey(id) : null;
  }
}
