/*
 * Inserts test bank data: ten bank information rows for one company, then ten IBAN inserts. Each
 * IBAN insert copies one row per bank information row in the table at that time, so with N such
 * rows the second loop adds 10 × N IBAN rows, the IBAN's last digit being the loop index.
 */
package ch.local.crm.server.auszahlungen;

import com.drasavo.crm.db.core.SqlStatement;

import java.sql.SQLException;
import java.util.ArrayList;

public class TestDataGenerator {

  /**
   * @param args
   * @throws SQLException
   *           if insert is failed
   */
  public static void main(String[] args) throws SQLException {
    new ArrayList<String>();

    for (int i = 0; i < 10; i++) {

      // The owner text becomes, for i = 3, "Test Account 3owner", since no space follows the
      // index.
      String sql = "insert into bsi_x_bank_information (DTYPE,BANKINFORMATION_NR,COMPANY_NR,"
          + "X_ACCT_OWNER,X_BANK_CITY,X_BANK_PLZ) "
          + "values (2000, BSI_SEQ.nextval, 19179761,  'Test Account "
          + i
          + "owner', 'Z\u00fcri', '8000')";
      SqlStatement statement = new SqlStatement(sql);
      statement.executeUpdate();
    }

    for (int i = 0; i < 10; i++) {
      String sql = "insert into bsi_x_iban (select 2000, "
          + "BANKINFORMATION_NR, 'CH100900000089514952"
          + i
          + "', 162055 "
          + "from bsicrm.BSI_X_BANK_INFORMATION)";
      SqlStatement statement = new SqlStatement(sql);
      statement.executeUpdateAndClose();

    }

  }

}
