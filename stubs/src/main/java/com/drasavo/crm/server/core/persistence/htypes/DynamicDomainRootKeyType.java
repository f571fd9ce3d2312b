// Stand-in for the host platform's "DynamicDomainRootKey" Hibernate type: a root key of any kind in two columns, type id and number.
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Columns: the type id of the key's descriptor, then the key number ("typeId", "key0"); a key that is not set is NULL in
 * both, or 0 in both where they must not be null.
 */
public class DynamicDomainRootKeyType extends AbstractWrappedLongArrayHibernateType<IDomainRootKey> implements IDomainKeyUserType {

  public DynamicDomainRootKeyType() {
    super(IDomainRootKey.class, new String[]{"typeId", "key0"});
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return null;
  }

  /**
   * Type id 0 (no key class has it) is a key that is not set.
   */
  @Override
  protected IDomainRootKey wrapLongArray(long[] values) {
    if (values[0] == 0) {
      return null;
    }
    IDomainKeyDescriptor d = DomainRegistry.getDomainKeyDescriptor(values[0]);
    if (d == null) {
      throw new IllegalStateException("no key class with type id " + values[0]);
    }
    return d.createKey(values[1]);
  }

  @Override
  protected long[] unwrapLongArray(IDomainRootKey key) {
    IDomainKeyDescriptor d = key.getDescriptor();
    if (d == null) {
      throw new IllegalStateException("key without descriptor: " + key);
    }
    return new long[]{d.getKeyId(), key.unwrap()};
  }
}
