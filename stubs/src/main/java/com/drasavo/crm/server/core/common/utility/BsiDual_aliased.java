// Stand-in for the host platform's BsiDual_aliased: the one-row table (DUAL) for selects of constants, with an optional alias.
package com.drasavo.crm.server.core.common.utility;

public class BsiDual_aliased {
  public final String ALIAS;
  public final String TABLE;

  public BsiDual_aliased() {
    this(null);
  }

  public BsiDual_aliased(String alias) {
    ALIAS = alias;
    TABLE = "BsiDual" + (alias != null ? " AS " + alias : "");
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
