/*
 * Builds the same names as BsiXNovisActionStatus_, prefixed with an optional query alias, for one
 * aliased reference to the entity in a query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisActionStatus_aliased {

  public final String ALIAS;
  public final String TABLE;

  public BsiXNovisActionStatus_aliased() {
    this(null);
  }

  public BsiXNovisActionStatus_aliased(String alias) {
    // With alias "s", TABLE becomes "BsiXNovisActionStatus AS s" and actionNr becomes
    // "s.actionNr". With null, both stay bare and ALIAS is null.
    String aliasAs = alias != null ? (" AS "+alias) : "";
    String aliasPoint = alias != null ? (alias+".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiXNovisActionStatus"+aliasAs;
    this.actionNr = aliasPoint+"actionNr";
    this.errorKey = aliasPoint+"errorKey";
    this.evtStatus = aliasPoint+"evtStatus";
    this.extActionNr = aliasPoint+"extActionNr";
    this.extOrderNumber = aliasPoint+"extOrderNumber";
    this.key = aliasPoint+"key";
    this.novisType = aliasPoint+"novisType";
    this.statusKey = aliasPoint+"statusKey";
    this.joinListType = aliasPoint+"joinListType";
  }

  /**
   * Returns TABLE, so the instance can be put straight into query text as its FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }


  public final String actionNr;
  public final String errorKey;
  public final String evtStatus;
  public final String extActionNr;
  public final String extOrderNumber;
  public final String key;
  public final String novisType;
  public final String statusKey;
  public final String joinListType;

}
