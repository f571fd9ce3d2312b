/*
 * Gives BsiXPcTelMap entity and property names qualified by an optional alias, all computed once
 * in the constructor.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXPcTelMap_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String agentNo;
  public final String key;
  public final String lastLogin;
  public final String pcName;
  public final String phoneInternal;
  
  public BsiXPcTelMap_aliased(){
    this(null);
  }
  
  public BsiXPcTelMap_aliased(final String alias){
    // With alias "m", TABLE is "BsiXPcTelMap AS m" and pcName is "m.pcName"; a null alias keeps
    // them bare.
    String tableAliasPostfix = (alias!=null ? (" AS "+alias) : "");
    String tableAliasPrefix = (alias!=null ? (alias+".") : "");
        
    ALIAS = alias;
        
    TABLE = "BsiXPcTelMap"+tableAliasPostfix;
    agentNo = tableAliasPrefix+"agentNo";
    key = tableAliasPrefix+"key";
    lastLogin = tableAliasPrefix+"lastLogin";
    pcName = tableAliasPrefix+"pcName";
    phoneInternal = tableAliasPrefix+"phoneInternal";
  }
  
  /**
   * Lets the object be concatenated straight into a FROM clause.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
