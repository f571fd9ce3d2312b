// Stand-in for the framework's SQL: static access to the registered ISqlService.
package org.eclipse.scout.rt.server.services.common.jdbc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public final class SQL {

  private SQL() {
  }

  private static ISqlService service() throws ProcessingException {
    ISqlService s = SERVICES.getService(ISqlService.class);
    if (s == null) {
      throw new ProcessingException("no " + ISqlService.class.getName() + " registered");
    }
    return s;
  }

  public static Object[][] select(String s, Object... bindBases) throws ProcessingException {
    return service().select(s, bindBases);
  }

  public static Object[][] selectLimited(String s, int maxRowCount, Object... bindBases) throws ProcessingException {
    return service().selectLimited(s, maxRowCount, bindBases);
  }

  public static void selectInto(String s, Object... bindBases) throws ProcessingException {
    service().selectInto(s, bindBases);
  }

  public static int insert(String s, Object... bindBases) throws ProcessingException {
    return service().insert(s, bindBases);
  }

  public static int update(String s, Object... bindBases) throws ProcessingException {
    return service().update(s, bindBases);
  }

  public static int delete(String s, Object... bindBases) throws ProcessingException {
    return service().delete(s, bindBases);
  }

  public static void callStoredProcedure(String s, Object... bindBases) throws ProcessingException {
    service().callStoredProcedure(s, bindBases);
  }

  public static Long getSequenceNextval(String sequenceName) throws ProcessingException {
    return service().getSequenceNextval(sequenceName);
  }

  public static void commit() throws ProcessingException {
    service().commit();
  }

  public static void rollback() throws ProcessingException {
    service().rollback();
  }
}
