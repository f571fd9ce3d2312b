// Stand-in for the host platform's AbstractDomainRootKey: a key that wraps one Long; equal when class and number match.
package com.drasavo.crm.shared.core.domain;

public abstract class AbstractDomainRootKey implements IDomainRootKey, Comparable<AbstractDomainRootKey> {
  private static final long serialVersionUID = 1L;

  private final Long m_id;

  protected AbstractDomainRootKey(Long id) {
    if (id == null) {
      throw new IllegalArgumentException("key id must not be null");
    }
    m_id = id;
  }

  @Override
  public Long unwrap() {
    return m_id;
  }

  @Override
  public Object[] getValues() {
    return new Object[]{m_id};
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DomainRegistry.getDomainKeyDescriptor(getClass());
  }

  @Override
  public boolean equals(Object obj) {
    return obj != null && obj.getClass() == getClass() && ((AbstractDomainRootKey) obj).m_id.equals(m_id);
  }

  @Override
  public int hashCode() {
    return getClass().hashCode() ^ m_id.hashCode();
  }

  @Override
  public int compareTo(AbstractDomainRootKey o) {
    return m_id.compareTo(o.m_id);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_id + "]";
  }
}
