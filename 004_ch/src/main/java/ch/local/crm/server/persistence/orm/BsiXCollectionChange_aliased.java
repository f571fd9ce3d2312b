/*
 * Gives the same query names as BsiXCollectionChange_, but as final fields of an instance, each
 * optionally qualified by an alias. All values are fixed in the constructor, so one instance per
 * alias can be used when a query refers to the entity more than once.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCollectionChange_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String agreementUid;
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String statusUid;
  public final String typeUid;
  public final String versionId;

  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  /**
   * Passing null gives names without an alias, identical to the constants in
   * BsiXCollectionChange_.
   */
  public BsiXCollectionChange_aliased() {
    this(null);
  }
  public BsiXCollectionChange_aliased(String alias) {
    // For example, with alias "c", TABLE becomes "BsiXCollectionChange AS c" and evtChange becomes
    // "c.evtChange". With null, both prefixes stay empty.
    String aliasSQL = (alias != null) ? " AS "+alias : "";
    String aliasPrefix =  (alias != null) ? alias+"." : "";
    ALIAS = alias;
    TABLE = "BsiXCollectionChange"+aliasSQL;
    agreementUid = aliasPrefix+"agreementUid";
    changeUid = aliasPrefix+"changeUid";
    changeUserKey = aliasPrefix+"changeUserKey";
    completeFormdata = aliasPrefix+"completeFormdata";
    evtChange = aliasPrefix+"evtChange";
    formdataSer = aliasPrefix+"formdataSer";
    itemKey = aliasPrefix+"itemKey";
    key = aliasPrefix+"key";
    statusUid = aliasPrefix+"statusUid";
    typeUid = aliasPrefix+"typeUid";
    versionId = aliasPrefix+"versionId";

    joinChangePerson = aliasPrefix+"joinChangePerson";
    joinChangeUser = aliasPrefix+"joinChangeUser";
    joinItem = aliasPrefix+"joinItem";
  }
  /**
   * Returning TABLE lets an instance be concatenated straight into a FROM clause together with its
   * alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
