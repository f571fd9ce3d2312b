// Stand-in for the host platform's CaseStepKey: the key of a step of a case (type id 990217).
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a step of a case: wraps its number.
 */
public class CaseStepKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990217L, CaseStepKey.class);

  protected CaseStepKey(Long id) {
    super(id);
  }

  public static CaseStepKey create(long id) {
    return new CaseStepKey(id);
  }

  public static CaseStepKey create(Long id) {
    return id != null ? new CaseStepKey(id) : null;
  }
}
