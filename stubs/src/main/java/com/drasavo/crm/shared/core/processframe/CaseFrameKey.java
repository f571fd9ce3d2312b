// Stand-in for the host platform's CaseFrameKey: the key of a case frame (type id 990219).
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a case frame: wraps its number.
 */
public class CaseFrameKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990219L, CaseFrameKey.class);

  protected CaseFrameKey(Long id) {
    super(id);
  }

  public static CaseFrameKey create(long id) {
    return new CaseFrameKey(id);
  }

  public static CaseFrameKey create(Long id) {
    return id != null ? new CaseFrameKey(id) : null;
  }
}
