/*
 * Alias-qualified names for BsiXSiloSub2CreateOffer query text. The constructor builds the table
 * clause and each property path once and stores them in final fields. toString returns the table
 * clause. For example, alias "o" gives TABLE "BsiXSiloSub2CreateOffer AS o" and price "o.price",
 * while the no-argument constructor passes null and leaves every name bare.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXSiloSub2CreateOffer_aliased
{

  public final String ALIAS;
  public final String TABLE;
  public final String address;
  public final String caseKey;
  public final String companyKey;
  public final String createOfferNo;
  public final String dirLocations;
  public final String evtCreate;
  public final String key;
  public final String mainSector;
  public final String otherSectors;
  public final String price;
  public final String product;
  public final String url;

  public BsiXSiloSub2CreateOffer_aliased()
  {
    this(null);
  }

  public BsiXSiloSub2CreateOffer_aliased(String alias)
  {
    // The alias decides both forms: a table suffix with " AS " and an attribute prefix ending in a
    // dot; null gives neither.
    String _tableAlias = (alias != null ? " AS " + alias : "");
    String _attributeAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXSiloSub2CreateOffer" + _tableAlias;
    address = _attributeAlias + "address";
    caseKey = _attributeAlias + "caseKey";
    companyKey = _attributeAlias + "companyKey";
    createOfferNo = _attributeAlias + "createOfferNo";
    dirLocations = _attributeAlias + "dirLocations";
    evtCreate = _attributeAlias + "evtCreate";
    key = _attributeAlias + "key";
    mainSector = _attributeAlias + "mainSector";
    otherSectors = _attributeAlias + "otherSectors";
    price = _attributeAlias + "price";
    product = _attributeAlias + "product";
    url = _attributeAlias + "url";
  }

  @Override
  public String toString()
  {
    return this.TABLE;
  }
}
