/*
 * Builds alias-qualified names for BsiXCityChange queries from the BsiXCityChange_ constants. Each
 * field is fixed once in the constructor: a non-null alias qualifies every property and adds an AS
 * clause to TABLE, and a null alias leaves the plain names.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCityChange_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String key;

  public final String changeUid;

  public final String changeUserKey;

  public final String completeFormdata;

  public final String evtChange;

  public final String formdataSer;

  public final String itemKey;

  public final String structureSalesUid;

  public final String versionId;

  public final String joinChangePerson;

  public final String joinChangeUser;

  public final String joinItem;

  public BsiXCityChange_aliased() {
    this(null);
  }

  public BsiXCityChange_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiXCityChange AS c" and key becomes "c.key". With the
    // no-argument constructor (null alias), they stay "BsiXCityChange" and "key".
    String _alias = (alias == null ? "" : " AS " + alias);
    String _alias_dot = (alias == null ? "" : alias + ".");
    ALIAS = alias;
    TABLE = BsiXCityChange_.TABLE + _alias;
    key = _alias_dot + BsiXCityChange_.key;
    changeUid = _alias_dot + BsiXCityChange_.changeUid;
    changeUserKey = _alias_dot + BsiXCityChange_.changeUserKey;
    completeFormdata = _alias_dot + BsiXCityChange_.completeFormdata;
    evtChange = _alias_dot + BsiXCityChange_.evtChange;
    formdataSer = _alias_dot + BsiXCityChange_.formdataSer;
    itemKey = _alias_dot + BsiXCityChange_.itemKey;
    structureSalesUid = _alias_dot + BsiXCityChange_.structureSalesUid;
    versionId = _alias_dot + BsiXCityChange_.versionId;
    joinChangePerson = _alias_dot + BsiXCityChange_.joinChangePerson;
    joinChangeUser = _alias_dot + BsiXCityChange_.joinChangeUser;
    joinItem = _alias_dot + BsiXCityChange_.joinItem;
  }

  @SuppressWarnings("javadoc")
  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into a FROM clause.
    return TABLE;
  }
}
