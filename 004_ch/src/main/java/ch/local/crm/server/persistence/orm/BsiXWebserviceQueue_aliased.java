/*
 * Builds the queue entity's name and property names with an optional query alias, so query text
 * refers to one alias consistently; toString yields TABLE so the object can be concatenated
 * straight into a query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXWebserviceQueue_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String evtInsertedIntoQueueDate;
  public final String evtSendDate;
  public final String formDataNew;
  public final String formDataOld;
  public final String joinNo;
  public final String key;
  public final String sendCount;
  public final String statusUid;
  public final String webserviceTypeUid;

  public BsiXWebserviceQueue_aliased() {
    this(null);
  }

  public BsiXWebserviceQueue_aliased(String alias) {
    // With alias q, TABLE becomes "BsiXWebserviceQueue AS q" and key becomes "q.key"; with null,
    // as from the no-argument constructor, the bare names are kept and ALIAS stays null.
    String aliasName = (alias != null ? (" AS "+alias) : "");
    String attribPrefix = (alias != null ? (alias+"."): "");
    ALIAS = alias;
    TABLE = "BsiXWebserviceQueue"+aliasName;
    evtInsertedIntoQueueDate = attribPrefix+"evtInsertedIntoQueueDate";
    evtSendDate = attribPrefix+"evtSendDate";
    formDataNew = attribPrefix+"formDataNew";
    formDataOld = attribPrefix+"formDataOld";
    joinNo = attribPrefix+"joinNo";
    key = attribPrefix+"key";
    sendCount = attribPrefix+"sendCount";
    statusUid = attribPrefix+"statusUid";
    webserviceTypeUid = attribPrefix+"webserviceTypeUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
