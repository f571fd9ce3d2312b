// Stand-in for the host platform's Uid: the id of a code (a number) together with the code type it belongs to.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Two uids are equal when their numbers are equal (code ids are unique over all code types); the code
 * type (class, or id when read from a Uid_NNN column) only travels along. There is one instance per
 * number (callers compare uids with ==): a later create with more type information adds it to that
 * instance; only a create naming another code type than the instance has gets an instance of its own. A code type
 * id no code type class has (e.g. the 0 of the Uid_0 columns) names no code type: it never splits the instance, and
 * one that does replaces it.
 */
public final class Uid extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  private static final java.util.concurrent.ConcurrentHashMap<Long, Uid> INSTANCES = new java.util.concurrent.ConcurrentHashMap<Long, Uid>();

  private volatile Long m_codeTypeId;
  private volatile Class<?> m_codeTypeClass;

  private Uid(Long value, Long codeTypeId, Class<?> codeTypeClass) {
    super(value);
    m_codeTypeId = codeTypeId;
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * A uid of an unnamed code type (equal to any uid with the same number).
   */
  public static Uid create(Number value) {
    return value != null ? intern(value.longValue(), null, null) : null;
  }

  /**
   * A code of the code type; 0, which NOT NULL uid columns hold for no code, is none (null).
   */
  public static Uid create(Number value, Class<?> codeTypeClass) {
    return value != null && value.longValue() != 0 ? intern(value.longValue(), null, codeTypeClass) : null;
  }

  public static Uid create(Number value, Long codeTypeId) {
    return value != null ? intern(value.longValue(), codeTypeId, null) : null;
  }

  private static Uid intern(Long value, Long codeTypeId, Class<?> codeTypeClass) {
    Uid uid = INSTANCES.computeIfAbsent(value, v -> new Uid(v, codeTypeId, codeTypeClass));
    // looked up outside the lock: the first look-up loads the code type classes, whose codes are uids too
    Long had = uid.m_codeTypeId;
    boolean retype = codeTypeId != null && had != null && !had.equals(codeTypeId) && CodeTypeRegistry.getCodeTypeClass(codeTypeId) != null;
    boolean split = retype && CodeTypeRegistry.getCodeTypeClass(had) != null;
    synchronized (uid) {
      if (codeTypeClass != null) {
        if (uid.m_codeTypeClass == null) {
          uid.m_codeTypeClass = codeTypeClass;
        }
        else if (!uid.m_codeTypeClass.isAssignableFrom(codeTypeClass) && !codeTypeClass.isAssignableFrom(uid.m_codeTypeClass)) {
          return new Uid(value, codeTypeId, codeTypeClass);
        }
      }
      if (codeTypeId != null) {
        if (uid.m_codeTypeId == null) {
          uid.m_codeTypeId = codeTypeId;
        }
        else if (split) {
          return new Uid(value, codeTypeId, codeTypeClass);
        }
        else if (retype) {
          uid.m_codeTypeId = codeTypeId;
        }
      }
    }
    return uid;
  }

  /**
   * A uid that travelled (e.g. through the service tunnel) is the one instance of its number again.
   */
  private Object readResolve() {
    return intern(unwrap(), m_codeTypeId, m_codeTypeClass);
  }

  /**
   * The number of the uid as int (0 for null), e.g. for a switch over code ids.
   */
  public static int intValue(Uid uid) {
    return uid != null ? uid.unwrap().intValue() : 0;
  }

  /**
   * The descriptor of uids as item keys (e.g. a template's documents): type id 990231 (chosen).
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990231L, Uid.class) {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainRootKey createKey(Long id) {
      return Uid.create(id);
    }
  };

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  public long longValue() {
    return unwrap();
  }

  /**
   * The code type class the uid was made with, else the one registered for its code type id (null if unknown).
   */
  @SuppressWarnings("unchecked")
  public Class<? extends ICoreCodeType> getCodeTypeClass() {
    return (Class<? extends ICoreCodeType>) (m_codeTypeClass != null ? m_codeTypeClass : CodeTypeRegistry.getCodeTypeClass(m_codeTypeId));
  }

  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Uid && ((Uid) obj).unwrap().equals(unwrap());
  }

  @Override
  public int hashCode() {
    return unwrap().hashCode();
  }

  @Override
  public String toString() {
    return "Uid[" + unwrap() + "]";
  }
}
