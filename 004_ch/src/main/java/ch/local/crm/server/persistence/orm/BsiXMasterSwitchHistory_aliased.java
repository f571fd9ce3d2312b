/*
 * Gives the BsiXMasterSwitchHistory entity name and its property paths qualified by an optional
 * alias, so a query can refer to the history table under a chosen name. The constructor fixes all
 * strings at creation, and toString yields the table clause for concatenation into query text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXMasterSwitchHistory_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String evtSwitch;
  public final String extJoinKey;
  public final String isMaster;
  public final String loggingTypeUid;
  public final String newIsMaster;
  public final String newJoinNr;
  public final String newJoinTypeId;
  public final String notes;
  public final String oldJoinNr;
  public final String oldJoinTypeId;
  public final String oldMasterExtJoinNr;
  public final String userKey;

  public BsiXMasterSwitchHistory_aliased() {
    this(null);
  }

  /**
   * For alias "h", TABLE is "BsiXMasterSwitchHistory AS h" and evtSwitch is "h.evtSwitch". A null
   * alias, which the no-argument constructor passes, leaves the names unqualified as in
   * BsiXMasterSwitchHistory_.
   */
  public BsiXMasterSwitchHistory_aliased(String alias) {
    String aliasTableNameSuffix = alias != null ? (" AS " + alias) : "";
    String aliasPropertyNamePrefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXMasterSwitchHistory" + aliasTableNameSuffix;

    // compositeKey, evtSwitch and extJoinKey are separate paths here. In the entity, the latter
    // two are read-only views of the key.
    this.compositeKey = aliasPropertyNamePrefix + "compositeKey";
    this.evtSwitch = aliasPropertyNamePrefix + "evtSwitch";
    this.extJoinKey = aliasPropertyNamePrefix + "extJoinKey";
    this.isMaster = aliasPropertyNamePrefix + "isMaster";
    this.loggingTypeUid = aliasPropertyNamePrefix + "loggingTypeUid";
    this.newIsMaster = aliasPropertyNamePrefix + "newIsMaster";
    this.newJoinNr = aliasPropertyNamePrefix + "newJoinNr";
    this.newJoinTypeId = aliasPropertyNamePrefix + "newJoinTypeId";
    this.notes = aliasPropertyNamePrefix + "notes";
    this.oldJoinNr = aliasPropertyNamePrefix + "oldJoinNr";
    this.oldJoinTypeId = aliasPropertyNamePrefix + "oldJoinTypeId";
    this.oldMasterExtJoinNr = aliasPropertyNamePrefix + "oldMasterExtJoinNr";
    this.userKey = aliasPropertyNamePrefix + "userKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
