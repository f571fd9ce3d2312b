/*
 * Holds the entity name and property paths of the modify entry entity, with an optional alias
 * prefix, for building queries by string concatenation; toString returns TABLE for use in a from
 * clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisModifyEntry_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String key;
  public final String customerNo;
  public final String entryNo;
  public final String evtCreate;
  public final String type;
  public final String url;
  public final String username;

  public BsiXNovisModifyEntry_aliased() {
    this(null);
  }

  /**
   * A non-null prefix such as "m" gives TABLE "BsiXNovisModifyEntry AS m" and url "m.url"; null
   * leaves every name unqualified.
   */
  public BsiXNovisModifyEntry_aliased(String prefix) {
    String tablePostfix = prefix != null ? " AS " + prefix : "";
    String qualifiedFieldPrefix = prefix != null ? prefix + "." : "";

    ALIAS = prefix;
    TABLE = BsiXNovisModifyEntry_.TABLE + tablePostfix;

    key = qualifiedFieldPrefix + BsiXNovisModifyEntry_.key;
    customerNo = qualifiedFieldPrefix + BsiXNovisModifyEntry_.customerNo;
    entryNo = qualifiedFieldPrefix + BsiXNovisModifyEntry_.entryNo;
    evtCreate = qualifiedFieldPrefix + BsiXNovisModifyEntry_.evtCreate;
    type = qualifiedFieldPrefix + BsiXNovisModifyEntry_.type;
    url = qualifiedFieldPrefix + BsiXNovisModifyEntry_.url;
    username = qualifiedFieldPrefix + BsiXNovisModifyEntry_.username;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
