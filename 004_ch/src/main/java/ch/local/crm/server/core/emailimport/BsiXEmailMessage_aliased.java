/*
 * Holds the table expression for queries on the extended message entity, with an optional alias,
 * and returns it from toString so an instance can be concatenated straight into query text.
 */
package ch.local.crm.server.core.emailimport;

import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;

public class BsiXEmailMessage_aliased extends BsiEmailMessage_aliased {

  public final String                ALIAS;
  public final String                TABLE;

  public BsiXEmailMessage_aliased() {
    this(null);
  }

  public BsiXEmailMessage_aliased(String alias) {
    super(alias);
    // With alias "m", TABLE becomes "BsiXEmailMessage AS m"; with a null alias it is just the bare
    // table name.
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String columnPrefix = alias == null ? "" : alias + ".";
    ALIAS = alias;
    TABLE = BsiXEmailMessage_.TABLE + tableSuffix;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
