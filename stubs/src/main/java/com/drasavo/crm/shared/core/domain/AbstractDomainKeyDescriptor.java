// Stand-in for the host platform's key descriptors: type id + key class; registers itself in the DomainRegistry.
package com.drasavo.crm.shared.core.domain;

public abstract class AbstractDomainKeyDescriptor implements IDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  private final long m_keyId;
  private final Class<? extends IDomainRootKey> m_keyClass;

  protected AbstractDomainKeyDescriptor(long keyId, Class<? extends IDomainRootKey> keyClass) {
    m_keyId = keyId;
    m_keyClass = keyClass;
    DomainRegistry.registerDomainKeyDescriptor(this);
  }

  @Override
  public long getKeyId() {
    return m_keyId;
  }

  @Override
  public Class<? extends IDomainRootKey> getKeyClass() {
    return m_keyClass;
  }

  /**
   * The simple name of the key class without a trailing "Key".
   */
  @Override
  public String getName() {
    String n = m_keyClass.getSimpleName();
    return n.endsWith("Key") && n.length() > 3 ? n.substring(0, n.length() - 3) : n;
  }

  @Override
  public IDomainRootKey createKey(Long id) {
    return DomainRegistry.createRootKey(m_keyClass, id);
  }

  @Override
  public IDomainRootKey newInstance(Long id) {
    return createKey(id);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof IDomainKeyDescriptor && ((IDomainKeyDescriptor) obj).getKeyId() == m_keyId;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(m_keyId);
  }

  @Override
  public String toString() {
    return m_keyClass.getSimpleName() + "Descriptor[" + m_keyId + "]";
  }

  /**
   * Resolves to the registered instance after deserialization.
   */
  protected Object readResolve() {
    IDomainKeyDescriptor d = DomainRegistry.getDomainKeyDescriptor(m_keyId);
    return d != null ? d : this;
  }
}
