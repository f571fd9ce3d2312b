// Stand-in for the host platform's IDomainKeyDescriptor: the type id of a root key class and a factory for it.
package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

/**
 * K is the key class the descriptor describes.
 */
public interface IDomainKeyDescriptor<K> extends Serializable {

  long getKeyId();

  Class<? extends IDomainRootKey> getKeyClass();

  IDomainRootKey createKey(Long id);

  /**
   * Like createKey, typed as the key class K.
   */
  K newInstance(Long id);

  /**
   * The name of the key type shown to users.
   */
  String getName();
}
