/*
 * Builds alias-qualified names for BsiXJobLog, passing the alias first to BsiJobLog_aliased for
 * the inherited names. It then sets its own ALIAS and TABLE, and toString returns that TABLE.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.common.monitoring.BsiJobLog_aliased;

/**
 * An alias for <code>BsiXJobLog</code>.
 */
public class BsiXJobLog_aliased extends BsiJobLog_aliased {

  public final String ALIAS;
  public final String TABLE;

  public BsiXJobLog_aliased() {
    this(null);
  }

  public BsiXJobLog_aliased(String alias) {
    super(alias);

    String tableAlias = (alias == null ? "" : " AS " + alias);
    String attrAlias = (alias == null ? "" : alias + ".");

    ALIAS = alias;
    // With alias "j" this is "BsiXJobLog AS j"; with null it is just "BsiXJobLog".
    TABLE = "BsiXJobLog" + tableAlias;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
