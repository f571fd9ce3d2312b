/*
 * Holds BsiXOffer entity and property names for query text, each qualified by an alias fixed at
 * construction. The constructor computes every field once from the alias, so an instance never
 * changes and can be reused across queries. toString yields the table clause, so the object can be
 * concatenated directly into a FROM part.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXOffer_aliased {
  /**
   * The alias as given, or null when the names are unqualified.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String actionNo;
  public final String address;
  public final String caseKey;
  public final String creditPointsDirLoc;
  public final String creditPointsSector;
  public final String customerKey;
  public final String customerKey_key0;
  public final String customerKey_typeId;
  public final String customerNo;
  public final String directoryLocations;
  public final String entryNo;
  public final String evtActionCreate;
  public final String evtCreate;
  public final String key;
  public final String mainSector;
  public final String offerAccepted;
  public final String offerNo;
  public final String orderNo;
  public final String otherSectors;
  public final String price;
  public final String processUid;
  public final String product;
  public final String publicationOverview;
  public final String statusUid;
  public final String url;
  public final String userKey;
  public final String username;
  
  /**
   * Unaliased variant, whose names match the constants in BsiXOffer_.
   */
  public BsiXOffer_aliased(){
    this(null);
  }
  
  public BsiXOffer_aliased(final String alias){
    // The postfix feeds only TABLE and the prefix only the property names; with alias "o", TABLE
    // becomes "BsiXOffer AS o" and price becomes "o.price".
    String tableAliasPostfix = (alias!=null ? (" AS "+alias) : "");
    String tableAliasPrefix = (alias!=null ? (alias+".") : "");
        
    ALIAS = alias;
        
    TABLE = "BsiXOffer"+tableAliasPostfix;
    actionNo = tableAliasPrefix+"actionNo";
    address = tableAliasPrefix+"address";
    caseKey = tableAliasPrefix+"caseKey";
    creditPointsDirLoc = tableAliasPrefix+"creditPointsDirLoc";
    creditPointsSector = tableAliasPrefix+"creditPointsSector";
    customerKey = tableAliasPrefix+"customerKey";
    // The prefix goes before the whole dotted path, giving "o.customerKey.key0" for alias "o".
    customerKey_key0 = tableAliasPrefix+"customerKey.key0";
    customerKey_typeId = tableAliasPrefix+"customerKey.typeId";
    customerNo = tableAliasPrefix+"customerNo";
    directoryLocations = tableAliasPrefix+"directoryLocations";
    entryNo = tableAliasPrefix+"entryNo";
    evtActionCreate = tableAliasPrefix+"evtActionCreate";
    evtCreate = tableAliasPrefix+"evtCreate";
    key = tableAliasPrefix+"key";
    mainSector = tableAliasPrefix+"mainSector";
    offerAccepted = tableAliasPrefix+"offerAccepted";
    offerNo = tableAliasPrefix+"offerNo";
    orderNo = tableAliasPrefix+"orderNo";
    otherSectors = tableAliasPrefix+"otherSectors";
    price = tableAliasPrefix+"price";
    processUid = tableAliasPrefix+"processUid";
    product = tableAliasPrefix+"product";
    publicationOverview = tableAliasPrefix+"publicationOverview";
    statusUid = tableAliasPrefix+"statusUid";
    url = tableAliasPrefix+"url";
    userKey = tableAliasPrefix+"userKey";
    username = tableAliasPrefix+"username";
  }
  
  /**
   * Returns TABLE, including any " AS alias" suffix.
   */
  @Override
  public String toString(){
    return TABLE;
  }
}
