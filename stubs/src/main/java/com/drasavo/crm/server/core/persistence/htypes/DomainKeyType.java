// Stand-in for the host platform's key Hibernate types: a root key of one class in one NUMBER column.
package com.drasavo.crm.server.core.persistence.htypes;

import java.lang.reflect.Modifier;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * For a key interface (several key classes) the column alone does not tell the class: such
 * columns are only written (their read-only properties take the value from the entity's key).
 */
public class DomainKeyType extends AbstractSingleColumnType implements IDomainKeyUserType {

  private final Class<?> m_keyClass;
  private final boolean m_concrete;

  public DomainKeyType(Class<?> keyClass) {
    super(keyClass);
    m_keyClass = keyClass;
    m_concrete = !keyClass.isInterface() && !Modifier.isAbstract(keyClass.getModifiers());
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return DomainRegistry.getDomainKeyDescriptor(m_keyClass);
  }

  @Override
  protected Object wrap(long value) {
    return m_concrete ? DomainRegistry.createRootKey(m_keyClass, value) : null;
  }

  @Override
  protected Long unwrap(Object value) {
    return value instanceof IDomainRootKey ? ((IDomainRootKey) value).unwrap() : ((Number) value).longValue();
  }
}
