/*
 * Builds alias-qualified names for BsiXCtiStateChange from BsiXCtiStateChange_. With alias "s",
 * TABLE is "BsiXCtiStateChange AS s" and key is "s.key"; a null alias leaves every name bare.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCtiStateChange_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String isRelevant;
  public final String key;
  public final String statusUid;

  public BsiXCtiStateChange_aliased() {
    this(null);
  }

  public BsiXCtiStateChange_aliased(String aliasName) {
    String aliasPart = aliasName != null ? " AS " + aliasName : "";
    String aliasVar = aliasName != null ? aliasName + "." : "";
    this.ALIAS = aliasName;
    this.TABLE = BsiXCtiStateChange_.TABLE + aliasPart;
    this.isRelevant = aliasVar + BsiXCtiStateChange_.isRelevant;
    this.key = aliasVar + BsiXCtiStateChange_.key;
    this.statusUid = aliasVar + BsiXCtiStateChange_.statusUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
