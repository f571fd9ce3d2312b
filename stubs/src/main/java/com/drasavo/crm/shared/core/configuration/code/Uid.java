// Stand-in for the host platform's Uid: the id of a code (a number) together with the code type it belongs to.
package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Two uids are equal when their numbers are equal (code ids are unique over all code types); the code
 * type (class, or id when read from a Uid_NNN column) only travels along.
 */
public final class Uid implements IDomainRootKey, Serializable, Comparable<Uid> {
  private static final long serialVersionUID = 1L;

  private final Long m_value;
  private final Long m_codeTypeId;
  private final Class<?> m_codeTypeClass;

  private Uid(Long value, Long codeTypeId, Class<?> codeTypeClass) {
    m_value = value;
    m_codeTypeId = codeTypeId;
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * A uid of an unnamed code type (equal to any uid with the same number).
   */
  public static Uid create(Number value) {
    return value != null ? new Uid(value.longValue(), null, null) : null;
  }

  public static Uid create(Number value, Class<?> codeTypeClass) {
    return value != null ? new Uid(value.longValue(), null, codeTypeClass) : null;
  }

  public static Uid create(Number value, Long codeTypeId) {
    return value != null ? new Uid(value.longValue(), codeTypeId, null) : null;
  }

  /**
   * The number of the uid as int (0 for null), e.g. for a switch over code ids.
   */
  public static int intValue(Uid uid) {
    return uid != null ? uid.m_value.intValue() : 0;
  }

  @Override
  public Long unwrap() {
    return m_value;
  }

  /**
   * A uid is not an item of a domain: it has no key descriptor.
   */
  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return null;
  }

  @Override
  public Object[] getValues() {
    return new Object[]{m_value};
  }

  public long longValue() {
    return m_value;
  }

  public Class<?> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Uid && ((Uid) obj).m_value.equals(m_value);
  }

  @Override
  public int hashCode() {
    return m_value.hashCode();
  }

  @Override
  public int compareTo(Uid o) {
    return m_value.compareTo(o.m_value);
  }

  @Override
  public String toString() {
    return "Uid[" + m_value + "]";
  }
}
