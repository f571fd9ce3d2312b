// Stand-in for the framework's ISqlService: plain SQL on the database connection of the current server transaction, with named binds (:name).
package org.eclipse.scout.rt.server.services.common.jdbc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISqlService extends IService {

  Object[][] select(String s, Object... bindBases) throws ProcessingException;

  Object[][] selectLimited(String s, int maxRowCount, Object... bindBases) throws ProcessingException;

  void selectInto(String s, Object... bindBases) throws ProcessingException;

  int insert(String s, Object... bindBases) throws ProcessingException;

  int update(String s, Object... bindBases) throws ProcessingException;

  int delete(String s, Object... bindBases) throws ProcessingException;

  void callStoredProcedure(String s, Object... bindBases) throws ProcessingException;

  Long getSequenceNextval(String sequenceName) throws ProcessingException;

  void commit() throws ProcessingException;

  void rollback() throws ProcessingException;
}
