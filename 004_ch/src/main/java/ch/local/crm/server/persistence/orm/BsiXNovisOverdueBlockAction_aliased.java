/*
 * Builds the overdue block action's entity and property names for query text, optionally qualified
 * by a table alias; every field is final and set in the constructor.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisOverdueBlockAction_aliased {

 public final String ALIAS;
 public final String TABLE;
 public final String evtCreate;
 public final String evtExpiration;
 public final String invoiceNo;
 public final String joinNo;
 public final String key;
 public final String overdueBlockReasonNo;
 public final String username;

  /**
   * With no alias, every name stays unprefixed and ALIAS is null.
   */
  public BsiXNovisOverdueBlockAction_aliased(){
    this((String)null);
  }

  public BsiXNovisOverdueBlockAction_aliased(String aliasName){
     String toAliased = aliasName != null?" AS "+aliasName:"";
     String aliasPrefix = aliasName != null?aliasName+".":"";
     ALIAS = aliasName;
     TABLE = "BsiXNovisOverdueBlockAction"+toAliased;
     evtCreate = aliasPrefix+"evtCreate";
     evtExpiration = aliasPrefix+"evtExpiration";
     invoiceNo = aliasPrefix+"invoiceNo";
     joinNo = aliasPrefix+"joinNo";
     key = aliasPrefix+"key";
     overdueBlockReasonNo = aliasPrefix+"overdueBlockReasonNo";
     username = aliasPrefix+"username";

  }

  /**
   * Returning TABLE lets the object be concatenated straight into a FROM clause.
   */
  @Override
  public String toString(){
   return TABLE;
  }
}
