/*
 * Supplies the BsiXOfferDocument entity and property names, optionally qualified by a query alias
 * so one query can refer to the entity under different names.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXOfferDocument_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String content;
  public final String evtCreate;
  public final String fileName;
  public final String key;
  public final String offerKey;
  
  public BsiXOfferDocument_aliased(){
    this(null);
  }
  
  public BsiXOfferDocument_aliased(final String alias){
    // For alias "d", TABLE is "BsiXOfferDocument AS d" and key is "d.key"; a null alias leaves
    // every name unqualified.
    String tableAliasPostfix = (alias!=null ? (" AS "+alias) : "");
    String tableAliasPrefix = (alias!=null ? (alias+".") : "");
        
    ALIAS = alias;
        
    TABLE = "BsiXOfferDocument"+tableAliasPostfix;
    content = tableAliasPrefix+"content";
    evtCreate = tableAliasPrefix+"evtCreate";
    fileName = tableAliasPrefix+"fileName";
    key = tableAliasPrefix+"key";
    offerKey = tableAliasPrefix+"offerKey";
  }
  
  @Override
  public String toString(){
    return TABLE;
  }
}
