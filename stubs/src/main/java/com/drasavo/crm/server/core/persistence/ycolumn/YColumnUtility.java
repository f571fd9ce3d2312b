// Stand-in for the host platform's YColumnUtility: adds and drops the columns of user-defined attributes (typed by the attribute field type).
package com.drasavo.crm.server.core.persistence.ycolumn;

import java.sql.SQLException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.hibernate.DatabaseManager;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public final class YColumnUtility {

  private YColumnUtility() {
  }

  /**
   * Adds the column with the SQL type of the field type: dates DATE, date and time TIMESTAMP, texts
   * VARCHAR2(4000), everything else (numbers, flags, keys of smart fields and list boxes) NUMBER.
   */
  public static void addColumn(String tableName, String columnName, Uid columnTypeUid) throws ProcessingException {
    String type = "NUMBER";
    if (AttributeFieldTypeCodeType.DateCode.UID.equals(columnTypeUid)) {
      type = "DATE";
    }
    else if (AttributeFieldTypeCodeType.DateTimeCode.UID.equals(columnTypeUid)) {
      type = "TIMESTAMP";
    }
    else if (AttributeFieldTypeCodeType.StringSingleLineCode.UID.equals(columnTypeUid) || AttributeFieldTypeCodeType.StringMultiLineCode.UID.equals(columnTypeUid)) {
      type = "VARCHAR2(4000)";
    }
    execute("ALTER TABLE " + tableName + " ADD " + columnName + " " + type);
  }

  public static void dropColumn(String tableName, String columnName) throws ProcessingException {
    execute("ALTER TABLE " + tableName + " DROP COLUMN " + columnName);
  }

  private static void execute(String ddl) throws ProcessingException {
    try {
      DatabaseManager.getCurrent().executeDdl(ddl);
    }
    catch (SQLException e) {
      throw new ProcessingException(ddl, e);
    }
  }
}
