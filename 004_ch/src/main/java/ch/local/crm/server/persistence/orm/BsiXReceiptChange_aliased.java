/*
 * Builds alias-qualified property names of BsiXReceiptChange for query text. With alias "c", TABLE
 * becomes "BsiXReceiptChange AS c" and key becomes "c.key". With the no-argument constructor or a
 * null alias, names stay bare, matching BsiXReceiptChange_. toString returns TABLE, so an instance
 * can be concatenated directly as the FROM entry.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXReceiptChange_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String evtDue;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String overdueBlockReceiptUid;
  public final String versionId;
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiXReceiptChange_aliased() {
    this((String) null);
  }

  public BsiXReceiptChange_aliased(String alias) {
    // Both pieces are computed once and every field is final, so an instance is fixed to one
    // alias. A query that joins the table twice needs one instance per alias.
    String tableAliasSuffix = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXReceiptChange" + tableAliasSuffix;
    changeUid = aliasPrefix + "changeUid";
    changeUserKey = aliasPrefix + "changeUserKey";
    completeFormdata = aliasPrefix + "completeFormdata";
    evtChange = aliasPrefix + "evtChange";
    evtDue = aliasPrefix + "evtDue";
    formdataSer = aliasPrefix + "formdataSer";
    itemKey = aliasPrefix + "itemKey";
    key = aliasPrefix + "key";
    overdueBlockReceiptUid = aliasPrefix + "overdueBlockReceiptUid";
    versionId = aliasPrefix + "versionId";
    joinChangePerson = aliasPrefix + "joinChangePerson";
    joinChangeUser = aliasPrefix + "joinChangeUser";
    joinItem = aliasPrefix + "joinItem";
  }

  @Override
  public java.lang.String toString() {
    return TABLE;
  }
}
