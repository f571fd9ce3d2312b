// Stand-in for the host platform's CaseKey: the key of a case (type id 990216).
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a case: wraps its number.
 */
public class CaseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final CaseKeyDescriptor DESCRIPTOR = CaseKeyDescriptor.INSTANCE;

  protected CaseKey(Long id) {
    super(id);
  }

  public static CaseKey create(long id) {
    return new CaseKey(id);
  }

  public static CaseKey create(Long id) {
    return id != null ? new CaseKey(id) : null;
  }
}
