/*
 * Builds the query-text names for the BsiXServiceOverview entity, optionally prefixed by an alias.
 * The constructor computes the table clause and every attribute path once and stores them in
 * public final fields. toString returns the table clause, so an instance can be placed directly
 * into a from part. For example, alias "s" gives TABLE "BsiXServiceOverview AS s" and price
 * "s.price", while no alias gives "BsiXServiceOverview" and "price".
 */
package ch.local.crm.server.persistence.orm;

public class BsiXServiceOverview_aliased
{

  public final String ALIAS;
  public final String TABLE;
  public final String actionNo;
  public final String address;
  public final String caseKey;
  public final String contractRefNo;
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
  public final String orderNo;
  public final String otherSectors;
  public final String price;
  public final String product;
  public final String publicationOverview;
  public final String url;
  public final String username;

  public BsiXServiceOverview_aliased()
  {
    // Passing null yields unqualified names with no " AS" suffix and no prefix.
    this(null);
  }

  public BsiXServiceOverview_aliased(String alias)
  {
    // A null alias turns both the table suffix and the attribute prefix into nothing, so every
    // field below stays a bare name.
    String _tableAlias = (alias != null ? " AS " + alias : "");
    String _attributeAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXServiceOverview" + _tableAlias;
    actionNo = _attributeAlias + "actionNo";
    address = _attributeAlias + "address";
    caseKey = _attributeAlias + "caseKey";
    contractRefNo = _attributeAlias + "contractRefNo";
    creditPointsDirLoc = _attributeAlias + "creditPointsDirLoc";
    creditPointsSector = _attributeAlias + "creditPointsSector";
    customerKey = _attributeAlias + "customerKey";
    // These two paths reach into the key0 and typeId components of customerKey; the underscore in
    // the field name stands for the dot in the path.
    customerKey_key0 = _attributeAlias + "customerKey.key0";
    customerKey_typeId = _attributeAlias + "customerKey.typeId";
    customerNo = _attributeAlias + "customerNo";
    directoryLocations = _attributeAlias + "directoryLocations";
    entryNo = _attributeAlias + "entryNo";
    evtActionCreate = _attributeAlias + "evtActionCreate";
    evtCreate = _attributeAlias + "evtCreate";
    key = _attributeAlias + "key";
    mainSector = _attributeAlias + "mainSector";
    orderNo = _attributeAlias + "orderNo";
    otherSectors = _attributeAlias + "otherSectors";
    price = _attributeAlias + "price";
    product = _attributeAlias + "product";
    publicationOverview = _attributeAlias + "publicationOverview";
    url = _attributeAlias + "url";
    username = _attributeAlias + "username";
  }

  @Override
  public String toString()
  {
    return this.TABLE;
  }
}
