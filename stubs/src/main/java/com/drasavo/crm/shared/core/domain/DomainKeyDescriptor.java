// Stand-in for the host platform's plain key descriptor, used by keys that have no descriptor class of their own.
package com.drasavo.crm.shared.core.domain;

public class DomainKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public DomainKeyDescriptor(long keyId, Class<? extends IDomainRootKey> keyClass) {
    super(keyId, keyClass);
  }
}
