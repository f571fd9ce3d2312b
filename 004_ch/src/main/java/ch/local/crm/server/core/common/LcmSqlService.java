/*
 * Hands out the JDBC connection underlying the Hibernate session of the current JPA SQL92 session,
 * so SQL run through this service uses that session's connection.
 */
package ch.local.crm.server.core.common;

import com.drasavo.crm.server.core.common.SqlService;
import com.drasavo.crm.server.core.persistence.JPA;

import java.sql.Connection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.hibernate.internal.SessionImpl;

public class LcmSqlService extends SqlService {
  @Override
  @SuppressWarnings("deprecation")
  public Connection getConnection() throws ProcessingException {
    return ((SessionImpl) JPA.currentSql92Session().getSession()).connection();
  }
}
