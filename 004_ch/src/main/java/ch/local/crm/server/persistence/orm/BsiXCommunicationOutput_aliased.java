/*
 * Alias-qualified names for BsiXCommunicationOutput, including dotted paths to the two compound
 * parts of outputItemKey. toString gives TABLE for use in from clauses.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCommunicationOutput_aliased {

  public final String ALIAS;
  public final String TABLE;

  /**
   * primary key
   */
  public final String key;

  /**
   * compound part<br>
   * same as outputItemKey.key0
   */
  public final String outputItemKey_key0;

  /**
   * compound part<br>
   * same as outputItemKey.typeId
   */
  public final String outputItemKey_typeId;

  public final String outputItemKey;

  public final String joinCommunication;

  public BsiXCommunicationOutput_aliased() {
    this(null);
  }

  public BsiXCommunicationOutput_aliased(String aliasName) {
    // With alias "o", TABLE is "BsiXCommunicationOutput AS o" and outputItemKey_key0 is
    // "o.outputItemKey.key0". The prefix goes before the whole dotted path, and a null alias
    // leaves every name unqualified.
    final String ALIAS_CLAUSE = aliasName != null ? " AS " + aliasName : "";
    final String p = aliasName != null ? (aliasName + ".") : "";
    ALIAS = aliasName;
    TABLE = "BsiXCommunicationOutput" + ALIAS_CLAUSE;
    this.key = p + "key";
    this.outputItemKey_key0 = p + "outputItemKey.key0";
    this.outputItemKey_typeId = p + "outputItemKey.typeId";
    this.outputItemKey = p + "outputItemKey";
    this.joinCommunication = p + "joinCommunication";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
