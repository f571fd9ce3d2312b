/*
 * Supplies the property names of BsiXExtTentativeJoin, qualified by an optional alias. For
 * example, alias "t" gives TABLE "BsiXExtTentativeJoin AS t" and key_key0 "t.key.key0".
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXExtTentativeJoin
*/
public class BsiXExtTentativeJoin_aliased {
  
  public final String key;
  public final String key_key0;
  public final String key_typeId;
  
  public final String ALIAS;
  public final String TABLE;

  public BsiXExtTentativeJoin_aliased(){
    this(null);
  }

  public BsiXExtTentativeJoin_aliased(String alias){
    String ALIAS_STR = (alias != null ? " AS " + alias : "");
    String P_STR = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiXExtTentativeJoin" + ALIAS_STR;
    this.key = P_STR+"key";
    this.key_key0 = P_STR+"key.key0";
    this.key_typeId = P_STR+"key.typeId";
  }

  @Override
  public String toString(){
    return TABLE;
  }
}
