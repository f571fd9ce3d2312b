// Stand-in for the host platform's SQL service: the framework's SQL service over the transaction's connection, which it also hands out.
package com.drasavo.crm.server.core.common;

import java.sql.Connection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.hibernate.internal.SessionImpl;

import com.drasavo.crm.server.core.persistence.JPA;

public class SqlService extends org.eclipse.scout.rt.server.services.common.jdbc.SqlService {

  /**
   * The JDBC connection of the current transaction's session.
   */
  @SuppressWarnings("deprecation")
  public Connection getConnection() throws ProcessingException {
    return ((SessionImpl) JPA.getSession()).connection();
  }
}
