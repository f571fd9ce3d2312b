// Stand-in for the host platform's AbstractWrappedLongArrayHibernateType: maps a value onto several NUMBER columns (one long each).
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

/**
 * Subclasses convert between the value and its long array (in column order). A row with any of the
 * columns null reads as null.
 */
public abstract class AbstractWrappedLongArrayHibernateType<T> implements CompositeUserType, IColumnValuesUserType {

  private final Class<T> m_returnedClass;
  private final String[] m_propertyNames;
  private boolean m_noneAsZero;

  protected AbstractWrappedLongArrayHibernateType(Class<T> returnedClass, String[] propertyNames) {
    m_returnedClass = returnedClass;
    m_propertyNames = propertyNames;
  }

  /**
   * Makes this the type of columns that must not be null: no value is written as 0 in each column (the database's
   * "none").
   */
  public AbstractWrappedLongArrayHibernateType<T> noneAsZero() {
    m_noneAsZero = true;
    return this;
  }

  protected abstract T wrapLongArray(long[] values);

  protected abstract long[] unwrapLongArray(T value);

  @Override
  public String[] getPropertyNames() {
    return m_propertyNames;
  }

  @Override
  public Type[] getPropertyTypes() {
    Type[] t = new Type[m_propertyNames.length];
    Arrays.fill(t, LongType.INSTANCE);
    return t;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object getPropertyValue(Object component, int property) {
    long[] a = component != null ? unwrapLongArray((T) component) : null;
    return a != null ? a[property] : null;
  }

  @Override
  public void setPropertyValue(Object component, int property, Object value) {
    throw new UnsupportedOperationException("keys are immutable");
  }

  @Override
  public Class<T> returnedClass() {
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
    long[] values = new long[names.length];
    for (int i = 0; i < names.length; i++) {
      values[i] = rs.getLong(names[i]);
      if (rs.wasNull()) {
        return null;
      }
    }
    return wrapLongArray(values);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    long[] a = value != null ? unwrapLongArray((T) value) : null;
    for (int i = 0; i < m_propertyNames.length; i++) {
      if (a == null && !m_noneAsZero) {
        st.setNull(index + i, Types.BIGINT);
      }
      else {
        st.setLong(index + i, a != null ? a[i] : 0);
      }
    }
  }

  @Override
  public Object fromColumnValues(Object[] columnValues) {
    long[] values = new long[columnValues.length];
    for (int i = 0; i < values.length; i++) {
      if (columnValues[i] == null) {
        return null;
      }
      values[i] = ((Number) columnValues[i]).longValue();
    }
    return wrapLongArray(values);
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
