// Stand-in for the host platform's IDomainKey: the identity of one item of a domain (single or composite).
package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

public interface IDomainKey extends Serializable {

  /**
   * The key's values in column order (a single key has one Long, a composite key its parts).
   */
  Object[] getValues();

  /**
   * The descriptor of the key's type (the static DESCRIPTOR of its class), null if it has none.
   */
  default IDomainKeyDescriptor getDescriptor() {
    return DomainRegistry.getDomainKeyDescriptor(getClass());
  }
}
