/*
 * Provides BsiXPersonType's entity and property names for query text, prefixed with an optional
 * alias so that one aliased occurrence of the entity can be addressed. toString yields the entity
 * name in FROM-clause form.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXPersonType_aliased {
  final public String
    ALIAS,
    TABLE,
    compositeKey, /* aliased: compositeKey */
    personKey, /* aliased: personKey */
    typeUid, /* aliased: typeUid */
    joinPerson /* aliased: joinPerson */
    ;
  
  public BsiXPersonType_aliased() { this(null); }
  
  public BsiXPersonType_aliased(String alias) {
    // For alias "t", TABLE becomes "BsiXPersonType AS t" and personKey becomes "t.personKey". With
    // a null alias, every name stays bare.
    String as = (alias != null ? " AS " + alias : "");
    String dot = alias != null ? alias + "." : "";
    
    ALIAS = alias;
    TABLE = "BsiXPersonType" + as;
    compositeKey = dot + "compositeKey";
    personKey = dot + "personKey";
    typeUid = dot + "typeUid";
    joinPerson = dot + "joinPerson";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
