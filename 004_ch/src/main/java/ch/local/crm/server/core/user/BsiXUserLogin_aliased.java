/*
 * Holds the same names as BsiXUserLogin_, each qualified by an optional query alias.
 */
package ch.local.crm.server.core.user;

public class BsiXUserLogin_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String evtLogin;
  public final String key;
  public final String loginUserKey;

  public BsiXUserLogin_aliased() {
    this(null);
  }

  public BsiXUserLogin_aliased(String alias) {
    // With alias "u", TABLE becomes "BsiXUserLogin AS u" and evtLogin becomes "u.evtLogin"; with
    // null, every name stays unqualified.
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXUserLogin" + tableSuffix;
    evtLogin = attributePrefix + "evtLogin";
    key = attributePrefix + "key";
    loginUserKey = attributePrefix + "loginUserKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
