// Stand-in for the host platform's AdvisorCode: a kind of advisor (a user responsible for persons or companies), declared as a code of the AdvisorCodeType.
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public abstract class AdvisorCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  /**
   * Whether an advisor of this kind can be set on items of the key type (persons or companies).
   */
  public abstract boolean acceptAdvisedDomainKeyDescriptor(IDomainKeyDescriptor descriptor);
}
