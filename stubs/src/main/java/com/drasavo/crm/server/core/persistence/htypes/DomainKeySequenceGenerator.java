// Stand-in for the host platform's DomainKeySequenceGenerator: keeps a key the entity already has, else takes the next value of a database sequence and wraps it into the entity's key class.
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.Configurable;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.type.Type;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

/**
 * Parameters sequence_name, initial_value (default 1) and increment_size (default 1). The sequence
 * is created with the schema (sqlCreateStrings).
 */
public class DomainKeySequenceGenerator implements PersistentIdentifierGenerator, Configurable {

  private String m_sequenceName;
  private int m_initialValue;
  private int m_incrementSize;
  private Class<?> m_keyClass;
  private Dialect m_dialect;

  @Override
  public void configure(Type type, Properties params, Dialect dialect) throws MappingException {
    m_sequenceName = params.getProperty("sequence_name");
    if (m_sequenceName == null) {
      throw new MappingException("DomainKeySequenceGenerator needs the parameter sequence_name");
    }
    m_initialValue = Integer.parseInt(params.getProperty("initial_value", "1"));
    m_incrementSize = Integer.parseInt(params.getProperty("increment_size", "1"));
    m_keyClass = type.getReturnedClass();
    m_dialect = dialect;
  }

  @Override
  public Serializable generate(SessionImplementor session, Object object) throws HibernateException {
    Serializable own = session.getEntityPersister(null, object).getIdentifier(object, session);
    if (own != null && !Long.valueOf(0L).equals(own)) {
      return own;
    }
    long next;
    try {
      PreparedStatement st = session.getTransactionCoordinator().getJdbcCoordinator().getStatementPreparer().prepareStatement(m_dialect.getSequenceNextValString(m_sequenceName));
      try {
        ResultSet rs = st.executeQuery();
        rs.next();
        next = rs.getLong(1);
      }
      finally {
        st.close();
      }
    }
    catch (SQLException e) {
      throw new HibernateException("cannot read sequence " + m_sequenceName, e);
    }
    if (m_keyClass == Long.class || m_keyClass == long.class) {
      return next;
    }
    if (m_keyClass == Uid.class) {
      return Uid.create(next, (Long) null);
    }
    return (Serializable) DomainRegistry.createRootKey(m_keyClass, next);
  }

  @Override
  public String[] sqlCreateStrings(Dialect dialect) throws HibernateException {
    return dialect.getCreateSequenceStrings(m_sequenceName, m_initialValue, m_incrementSize);
  }

  @Override
  public String[] sqlDropStrings(Dialect dialect) throws HibernateException {
    return dialect.getDropSequenceStrings(m_sequenceName);
  }

  @Override
  public Object generatorKey() {
    return m_sequenceName;
  }
}
