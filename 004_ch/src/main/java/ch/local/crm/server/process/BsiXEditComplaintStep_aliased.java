/*
 * Builds query-text fragments for the edit-complaint-step entity under an optional alias. With
 * alias "s", TABLE is "BsiXEditComplaintStep AS s" and key is "s.key". With null, both are the
 * plain names. toString returns TABLE, so an instance can stand in for table text.
 */
package ch.local.crm.server.process;

/**
 * Tables
 */
public class BsiXEditComplaintStep_aliased{

  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String newLcmComplaintStatusUid;

  public BsiXEditComplaintStep_aliased(){
    this(null);
  }

  public BsiXEditComplaintStep_aliased(String alias){
    // Both prefixes are computed once, so every field of one instance carries the same alias.
    String _tp = ((alias != null) ? ((" AS " + alias)) : (""));
    String _ap = ((alias != null) ? ((alias + ".")) : (""));
    ALIAS = alias;
    TABLE = ("BsiXEditComplaintStep" + _tp);
    key = (_ap + "key");
    newLcmComplaintStatusUid = (_ap + "newLcmComplaintStatusUid");
  }

  @Override
  public String toString(){
    return TABLE;
  }

}
