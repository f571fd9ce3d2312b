// Stand-in for the host platform's single-column key types: the common part of the Hibernate types of uids and root keys (one NUMBER column).
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

public abstract class AbstractSingleColumnType implements UserType {

  private final Class<?> m_returnedClass;
  private boolean m_noneAsZero;

  protected AbstractSingleColumnType(Class<?> returnedClass) {
    m_returnedClass = returnedClass;
  }

  /**
   * Makes this the type of a column that must not be null: no value is written as 0 (the database's "none", as key 0
   * and the parent 0 of the root codes are) and 0 is read as none.
   */
  public AbstractSingleColumnType noneAsZero() {
    m_noneAsZero = true;
    return this;
  }

  protected abstract Object wrap(long value);

  protected abstract Long unwrap(Object value);

  @Override
  public int[] sqlTypes() {
    return new int[]{Types.BIGINT};
  }

  @Override
  public Class<?> returnedClass() {
    return m_returnedClass;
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
    long v = rs.getLong(names[0]);
    return rs.wasNull() || (m_noneAsZero && v == 0) ? null : wrap(v);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    Long v = value != null ? unwrap(value) : (m_noneAsZero ? Long.valueOf(0) : null);
    if (v == null) {
      st.setNull(index, Types.BIGINT);
    }
    else {
      st.setLong(index, v);
    }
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
  public Serializable disassemble(Object value) {
    return (Serializable) value;
  }

  @Override
  public Object assemble(Serializable cached, Object owner) {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, Object owner) {
    return original;
  }
}
