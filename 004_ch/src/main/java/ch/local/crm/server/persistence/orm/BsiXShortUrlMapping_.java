/*
 * Constant entity and property names for BsiXShortUrlMapping, for use in queries that need no
 * alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXShortUrlMapping_
{

  String TABLE = "BsiXShortUrlMapping";
  String key = "key";
  String longUrl = "longUrl";
  String shortUrlPart = "shortUrlPart";

}
