// Stand-in for the host platform's parameter process service: the stored values of configuration parameters (table BSI_PARAMETER, text values converted to the parameter's type).
package com.drasavo.crm.server.core.configuration.parameter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * One value per parameter id (the server has one partition); lists are stored comma separated.
 */
public class ParameterProcessService extends AbstractService implements IParameterProcessService {
  private static volatile boolean s_tableReady;

  @Override
  public <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, clazz);
  }

  @SuppressWarnings("unchecked")
  protected <T> T getParameterInternal(final String id, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    String text = readValue(id);
    if (text == null || clazz == null) {
      return null;
    }
    if (clazz.isArray()) {
      String[] parts = text.isEmpty() ? new String[0] : text.split(",");
      Object a = java.lang.reflect.Array.newInstance(clazz.getComponentType(), parts.length);
      for (int i = 0; i < parts.length; i++) {
        java.lang.reflect.Array.set(a, i, convert(parts[i].trim(), clazz.getComponentType()));
      }
      return (T) a;
    }
    return (T) convert(text, clazz);
  }

  private static Object convert(String text, Class<?> clazz) {
    if (clazz == Uid.class) {
      return Uid.create(Long.valueOf(text));
    }
    if (IDomainRootKey.class.isAssignableFrom(clazz)) {
      return DomainRegistry.createRootKey(clazz, Long.valueOf(text));
    }
    return TypeCastUtility.castValue(text, clazz);
  }

  /**
   * The stored text of the parameter; null when none is stored or when there is no transaction to
   * read it in (then the parameter's default applies).
   */
  private static String readValue(final String id) {
    if (org.eclipse.scout.rt.server.ThreadContext.getTransaction() == null) {
      return null;
    }
    if (!s_tableReady) {
      JPA.getSession().doReturningWork(new ReturningWork<Object>() {
        @Override
        public Object execute(Connection c) throws SQLException {
          try (Statement st = c.createStatement()) {
            st.execute("CREATE TABLE IF NOT EXISTS BSI_PARAMETER (PARAMETER_ID VARCHAR(250) PRIMARY KEY, PARAM_VALUE VARCHAR(4000))");
          }
          return null;
        }
      });
      s_tableReady = true;
    }
    return JPA.getSession().doReturningWork(new ReturningWork<String>() {
      @Override
      public String execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT PARAM_VALUE FROM BSI_PARAMETER WHERE PARAMETER_ID = ?")) {
          ps.setString(1, id);
          try (ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
          }
        }
      }
    });
  }
}
