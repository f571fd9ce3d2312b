/*
 * Builds query text fragments for BsiXContractChange under an optional alias. Each field is the
 * matching BsiXContractChange_ name with "alias." in front, and TABLE has " AS alias" appended, so
 * toString can put the object straight into a query's from clause.
 */
package ch.local.crm.server.contract;

public class BsiXContractChange_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String changeUid;
  public final String changeUserKey;
  public final String completeFormdata;
  public final String evtChange;
  public final String formdataSer;
  public final String itemKey;
  public final String key;
  public final String versionId;
  public final String joinChangePerson;
  public final String joinChangeUser;
  public final String joinItem;

  public BsiXContractChange_aliased() {
    // With no alias, every field equals the plain constant from BsiXContractChange_.
    this(null);
  }

  public BsiXContractChange_aliased(String alias) {
    // For alias "c", TABLE becomes "BsiXContractChange AS c" and key becomes "c.key". A null alias
    // leaves both the suffix and the prefix empty.
    String tableSuffix = (null != alias ? " AS " + alias : "");
    String attributePrefix = (null != alias ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = BsiXContractChange_.TABLE + tableSuffix;
    this.changeUid = attributePrefix + BsiXContractChange_.changeUid;
    this.changeUserKey = attributePrefix + BsiXContractChange_.changeUserKey;
    this.completeFormdata = attributePrefix + BsiXContractChange_.completeFormdata;
    this.evtChange = attributePrefix + BsiXContractChange_.evtChange;
    this.formdataSer = attributePrefix + BsiXContractChange_.formdataSer;
    this.itemKey = attributePrefix + BsiXContractChange_.itemKey;
    this.key = attributePrefix + BsiXContractChange_.key;
    this.versionId = attributePrefix + BsiXContractChange_.versionId;
    this.joinChangePerson = attributePrefix + BsiXContractChange_.joinChangePerson;
    this.joinChangeUser = attributePrefix + BsiXContractChange_.joinChangeUser;
    this.joinItem = attributePrefix + BsiXContractChange_.joinItem;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
