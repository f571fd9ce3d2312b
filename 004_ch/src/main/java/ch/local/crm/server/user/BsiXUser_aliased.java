/*
 * Builds alias-qualified names for the extended user entity. With alias "u", TABLE becomes
 * "BsiXUser AS u" and each property becomes, for example, "u.empKey"; with a null alias the bare
 * names are used. toString returns TABLE, so the object can be placed straight into query text.
 */
package ch.local.crm.server.user;

import com.drasavo.crm.server.core.user.BsiUser_aliased;

public class BsiXUser_aliased extends BsiUser_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String addressChangeNotified;
  public final String empKey;
  public final String empNumber;
  public final String itemSummarySchemaUid;

  public BsiXUser_aliased() {
    this(null);
  }

  public BsiXUser_aliased(String alias) {
    super(alias);
    String suffix = "";
    String prefix = "";
    if (alias != null) {
      suffix = " AS " + alias;
      prefix = alias + ".";
    }
    ALIAS = alias;
    TABLE = BsiXUser_.TABLE + suffix;

    addressChangeNotified = prefix + BsiXUser_.addressChangeNotified;
    empKey = prefix + BsiXUser_.empKey;
    empNumber = prefix + BsiXUser_.empNumber;
    itemSummarySchemaUid = prefix + BsiXUser_.itemSummarySchemaUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
