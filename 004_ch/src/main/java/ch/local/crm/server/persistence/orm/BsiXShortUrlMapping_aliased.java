/*
 * Alias-qualified names for BsiXShortUrlMapping query text. For example, alias "m" gives TABLE
 * "BsiXShortUrlMapping AS m" and longUrl "m.longUrl", while a null alias leaves the names bare.
 * toString returns TABLE for use in from parts.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXShortUrlMapping_aliased
{

  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String longUrl;
  public final String shortUrlPart;


  public BsiXShortUrlMapping_aliased()
  {
    this(null);
  }

  public BsiXShortUrlMapping_aliased(String alias)
  {
    String _tableAlias = (alias != null ? " AS " + alias : "");
    String _attributeAlias = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXShortUrlMapping" + _tableAlias;
    key = _attributeAlias + "key";
    longUrl = _attributeAlias + "longUrl";
    shortUrlPart = _attributeAlias + "shortUrlPart";
  }

  @Override
  public String toString()
  {
    return this.TABLE;
  }
}
