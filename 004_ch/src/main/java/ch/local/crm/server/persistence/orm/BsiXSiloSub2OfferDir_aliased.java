/*
 * Alias-qualified names for BsiXSiloSub2OfferDir query text. For example, alias "d" gives TABLE
 * "BsiXSiloSub2OfferDir AS d" and directory "d.directory", while a null alias leaves the names
 * bare. toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXSiloSub2OfferDir_aliased
{

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String directory;
  public final String lcmSiloSub2CreateOfferKey;

  public BsiXSiloSub2OfferDir_aliased()
  {
    this(null);
  }

  public BsiXSiloSub2OfferDir_aliased(String alias)
  {
    String _tableAlias = (alias != null ? " AS " + alias : "");
    String _attributeAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXSiloSub2OfferDir" + _tableAlias;
    compositeKey = _attributeAlias + "compositeKey";
    directory = _attributeAlias + "directory";
    lcmSiloSub2CreateOfferKey = _attributeAlias + "lcmSiloSub2CreateOfferKey";
  }

  @Override
  public String toString()
  {
    return this.TABLE;
  }
}
