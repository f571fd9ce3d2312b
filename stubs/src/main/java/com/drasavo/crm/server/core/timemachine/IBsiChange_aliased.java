// Stand-in for the host platform's IBsiChange_aliased: a change history table (any entity implementing IBsiChange) with its alias.
package com.drasavo.crm.server.core.timemachine;

public class IBsiChange_aliased {
  public final String ALIAS;
  public final String TABLE;

  /**
   * @param table
   *          the table as it is named in the query, e.g. "BsiXReceiptChange AS rc"
   */
  public IBsiChange_aliased(String table, String alias) {
    ALIAS = alias;
    TABLE = table;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
