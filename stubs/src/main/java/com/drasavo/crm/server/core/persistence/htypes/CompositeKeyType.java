// Stand-in for the host platform's composite key Hibernate types: a composite key over the columns its constructor names.
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.TimestampType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * A composite key class has one constructor; its parameters are the key columns in column order:
 * uids and root keys are NUMBER columns holding their number, Long, Integer, BigDecimal, String and
 * Date are columns of that type. The properties are named key0, key1, ... A uid or root key part that is not set is 0
 * in its column (key columns must not be null) and 0 is read as not set.
 */
public class CompositeKeyType implements CompositeUserType, IColumnValuesUserType {

  private final Class<?> m_keyClass;
  private final Constructor<?> m_constructor;
  private final Class<?>[] m_parts;
  private final Type[] m_types;
  private final String[] m_names;

  public CompositeKeyType(Class<? extends AbstractCompositeDomainKey> keyClass) {
    m_keyClass = keyClass;
    Constructor<?>[] cs = keyClass.getDeclaredConstructors();
    if (cs.length != 1) {
      throw new IllegalArgumentException(keyClass + " must have exactly one constructor");
    }
    m_constructor = cs[0];
    m_constructor.setAccessible(true);
    m_parts = m_constructor.getParameterTypes();
    m_types = new Type[m_parts.length];
    m_names = new String[m_parts.length];
    for (int i = 0; i < m_parts.length; i++) {
      Class<?> p = m_parts[i];
      m_names[i] = "key" + i;
      m_types[i] = p == String.class ? StringType.INSTANCE
          : Date.class.isAssignableFrom(p) ? TimestampType.INSTANCE
          : p == Integer.class || p == int.class ? IntegerType.INSTANCE
          : p == BigDecimal.class ? BigDecimalType.INSTANCE
          : LongType.INSTANCE;
    }
  }

  @Override
  public String[] getPropertyNames() {
    return m_names;
  }

  @Override
  public Type[] getPropertyTypes() {
    return m_types;
  }

  @Override
  public Object getPropertyValue(Object component, int property) {
    return component != null ? ((AbstractCompositeDomainKey) component).getValues()[property] : null;
  }

  @Override
  public void setPropertyValue(Object component, int property, Object value) {
    throw new UnsupportedOperationException("keys are immutable");
  }

  @Override
  public Class<?> returnedClass() {
    return m_keyClass;
  }

  @Override
  public boolean equals(Object x, Object y) {
    return x == y || (x != null && x.equals(y));
  }

  @Override
  public int hashCode(Object x) {
    return x != null ? x.hashCode() : 0;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner) throws SQLException {
    Object[] raw = new Object[names.length];
    for (int i = 0; i < names.length; i++) {
      raw[i] = m_types[i].nullSafeGet(rs, names[i], session, owner);
    }
    return fromColumnValues(raw);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    Object[] v = value != null ? ((AbstractCompositeDomainKey) value).getValues() : new Object[m_types.length];
    for (int i = 0; i < m_types.length; i++) {
      Object c = v[i] instanceof Uid ? ((Uid) v[i]).unwrap() : v[i] instanceof IDomainRootKey ? ((IDomainRootKey) v[i]).unwrap() : v[i];
      c = c == null && value != null && isKeyPart(i) ? Long.valueOf(0) : c;
      m_types[i].nullSafeSet(st, c, index + i, session);
    }
  }

  @Override
  public Object fromColumnValues(Object[] raw) {
    boolean any = false;
    Object[] args = new Object[m_parts.length];
    for (int i = 0; i < args.length; i++) {
      Object r = isKeyPart(i) && raw[i] instanceof Number && ((Number) raw[i]).longValue() == 0 ? null : raw[i];
      any |= r != null;
      Class<?> p = m_parts[i];
      if (r == null || p.isInstance(r)) {
        args[i] = r;
      }
      else if (p == Uid.class) {
        args[i] = Uid.create((Number) r, (Long) null);
      }
      else if (IDomainRootKey.class.isAssignableFrom(p)) {
        args[i] = DomainRegistry.createRootKey(p, ((Number) r).longValue());
      }
      else if (p == Long.class) {
        args[i] = ((Number) r).longValue();
      }
      else if (p == Integer.class) {
        args[i] = ((Number) r).intValue();
      }
      else {
        args[i] = r;
      }
    }
    if (!any) {
      return null;
    }
    try {
      return m_constructor.newInstance(args);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + m_keyClass.getName(), e);
    }
  }

  private boolean isKeyPart(int i) {
    return m_parts[i] == Uid.class || IDomainRootKey.class.isAssignableFrom(m_parts[i]);
  }

  @Override
  public Object deepCopy(Object value) {
    return value;
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  @Override
  public Serializable disassemble(Object value, SessionImplementor session) {
    return (Serializable) value;
  }

  @Override
  public Object assemble(Serializable cached, SessionImplementor session, Object owner) {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, SessionImplementor session, Object owner) {
    return original;
  }
}
