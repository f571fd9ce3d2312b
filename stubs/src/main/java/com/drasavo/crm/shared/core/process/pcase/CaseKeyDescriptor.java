// Stand-in for the host platform's CaseKeyDescriptor: the descriptor of CaseKey.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link CaseKey} (type id 990216).
 */
public final class CaseKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CaseKeyDescriptor INSTANCE = new CaseKeyDescriptor();

  private CaseKeyDescriptor() {
    super(990216L, CaseKey.class);
  }
}
