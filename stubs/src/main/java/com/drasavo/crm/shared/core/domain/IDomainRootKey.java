// Stand-in for the host platform's IDomainRootKey: a key that wraps one Long number and has a descriptor (its type id).
package com.drasavo.crm.shared.core.domain;

/**
 * T is the key type itself.
 */
public interface IDomainRootKey<T> extends IDomainKey {

  Long unwrap();

  IDomainKeyDescriptor getDescriptor();
}
