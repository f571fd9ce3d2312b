// Stand-in for the host platform's ParameterBaseService: the stored values of configuration parameters in table BSI_PARAMETER (one row per parameter and partition with a text, a decimal and a long column; made by sql/sequences.sql).
package com.drasavo.crm.server.core.configuration.parameter;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class ParameterBaseService extends AbstractService implements IParameterBaseService {

  /**
   * Stores the value as text; an array as its elements joined by ';' (uids and keys by their numbers).
   */
  @Override
  public void storeParameterValue(AbstractSqlParameter<?> param, Uid partitionUid, Object value) throws ProcessingException {
    String text;
    if (value != null && value.getClass().isArray()) {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < Array.getLength(value); i++) {
        b.append(i > 0 ? ";" : "").append(toText(Array.get(value, i)));
      }
      text = b.toString();
    }
    else {
      text = toText(value);
    }
    storeParameterValueImpl(param.getId(), partitionUid, text, null, null);
  }

  /**
   * The stored text converted to the class (an array from its ';' separated elements).
   */
  @Override
  public <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    String text = getStringValueImpl(parameterId, partitionUid);
    if (text == null || clazz == null) {
      return null;
    }
    try {
      if (clazz.isArray()) {
        String[] parts = text.trim().isEmpty() ? new String[0] : text.split("[;,\\n]");
        Object a = Array.newInstance(clazz.getComponentType(), parts.length);
        for (int i = 0; i < parts.length; i++) {
          Array.set(a, i, fromText(parts[i].trim(), clazz.getComponentType()));
        }
        return clazz.cast(a);
      }
      return clazz.cast(fromText(text, clazz));
    }
    catch (RuntimeException e) {
      throw new ProcessingException("cannot read parameter " + parameterId + " as " + clazz.getSimpleName(), e);
    }
  }

  private static String toText(Object value) {
    return value instanceof IDomainRootKey ? String.valueOf(((IDomainRootKey) value).unwrap()) : TypeCastUtility.castValue(value, String.class);
  }

  private static Object fromText(String text, Class<?> clazz) {
    if (clazz == Uid.class) {
      return Uid.create(Long.valueOf(text));
    }
    if (IDomainRootKey.class.isAssignableFrom(clazz)) {
      return DomainRegistry.createRootKey(clazz, Long.valueOf(text));
    }
    return TypeCastUtility.castValue(text, clazz);
  }

  protected void storeParameterValueImpl(final String id, final Uid partitionUid, final String stringValue, final BigDecimal decimalValue, final Long longValue) throws ProcessingException {
    JPA.getSession().doReturningWork(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("MERGE INTO BSI_PARAMETER (PARAMETER_ID, PARTITION_UID, STRING_VALUE, DECIMAL_VALUE, LONG_VALUE) KEY (PARAMETER_ID, PARTITION_UID) VALUES (?, ?, ?, ?, ?)")) {
          ps.setString(1, id);
          ps.setLong(2, partition(partitionUid));
          ps.setString(3, stringValue);
          ps.setBigDecimal(4, decimalValue);
          ps.setObject(5, longValue);
          ps.executeUpdate();
        }
        return null;
      }
    });
  }

  /**
   * The decimal value, else the long value, cast to the class; null if none is stored.
   */
  protected <T> T getNumberValueImpl(String id, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    Object[] row = read(id, partitionUid);
    return row == null ? null : TypeCastUtility.castValue(row[1] != null ? row[1] : row[2], clazz);
  }

  protected String getStringValueImpl(String id, Uid partitionUid) throws ProcessingException {
    Object[] row = read(id, partitionUid);
    return row == null ? null : (String) row[0];
  }

  private static long partition(Uid partitionUid) {
    return partitionUid != null ? partitionUid.unwrap() : 0L;
  }

  /**
   * The stored row (text, decimal, long); null when none is stored or when there is no transaction to
   * read it in (then the parameter's default applies).
   */
  private static Object[] read(final String id, final Uid partitionUid) {
    if (ThreadContext.getTransaction() == null) {
      return null;
    }
    return JPA.getSession().doReturningWork(new ReturningWork<Object[]>() {
      @Override
      public Object[] execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT STRING_VALUE, DECIMAL_VALUE, LONG_VALUE FROM BSI_PARAMETER WHERE PARAMETER_ID = ? AND PARTITION_UID = ?")) {
          ps.setString(1, id);
          ps.setLong(2, partition(partitionUid));
          try (ResultSet rs = ps.executeQuery()) {
            return rs.next() ? new Object[]{rs.getString(1), rs.getBigDecimal(2), rs.getObject(3) == null ? null : rs.getLong(3)} : null;
          }
        }
      }
    });
  }
}
