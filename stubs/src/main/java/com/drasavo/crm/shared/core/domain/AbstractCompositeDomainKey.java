// Stand-in for the host platform's composite keys: a key made of several parts (keys, uids, numbers, texts, dates).
package com.drasavo.crm.shared.core.domain;

import java.util.Arrays;

/**
 * The parts are kept in the order of the key's createEx factory; the Hibernate type of a composite key
 * maps them to the key columns in that order.
 */
public abstract class AbstractCompositeDomainKey implements IDomainKey {
  private static final long serialVersionUID = 1L;

  private final Object[] m_values;

  protected AbstractCompositeDomainKey(Object... values) {
    m_values = values;
  }

  protected Object getValue(int index) {
    return m_values[index];
  }

  @Override
  public Object[] getValues() {
    return m_values.clone();
  }

  @Override
  public boolean equals(Object obj) {
    return obj != null && obj.getClass() == getClass() && Arrays.equals(((AbstractCompositeDomainKey) obj).m_values, m_values);
  }

  @Override
  public int hashCode() {
    return getClass().hashCode() ^ Arrays.hashCode(m_values);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.toString(m_values);
  }
}
