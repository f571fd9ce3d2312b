/*
 * Unaliased entity and property names; BsiXUcProducttype reads and writes its properties under
 * these keys.
 */
package ch.local.crm.server.product;

public interface BsiXUcProducttype_ {
  public static final String TABLE = "BsiXUcProducttype";

  public static final String key = "key";
  public static final String price = "price";
  public static final String vat = "vat";

  public static final String joinUc = "joinUc";
}
