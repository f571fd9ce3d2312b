/*
 * Builds alias-qualified copies of the names in BsiXExtCustomerProduct_, so that one query can
 * refer to this entity under a chosen alias. All fields are computed once in the constructor.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtCustomerProduct_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String lcmExtJoinKey;
  public final String lcmExtJoinKey_key0;
  public final String lcmExtJoinKey_typeId;
  public final String productKey;

  public BsiXExtCustomerProduct_aliased() {
    this(null);
  }

  /**
   * With alias "p", TABLE becomes "BsiXExtCustomerProduct AS p" and productKey becomes
   * "p.productKey". A null alias keeps the plain names.
   */
  public BsiXExtCustomerProduct_aliased(String alias) {
    String tableSuffix = alias!=null ? " AS " + alias : "";
    String attributePrefix = alias!=null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXExtCustomerProduct_.TABLE + tableSuffix;
    key = attributePrefix + BsiXExtCustomerProduct_.key;
    lcmExtJoinKey = attributePrefix + BsiXExtCustomerProduct_.lcmExtJoinKey;
    lcmExtJoinKey_key0 = attributePrefix + BsiXExtCustomerProduct_.lcmExtJoinKey_key0;
    lcmExtJoinKey_typeId = attributePrefix + BsiXExtCustomerProduct_.lcmExtJoinKey_typeId;
    productKey = attributePrefix + BsiXExtCustomerProduct_.productKey;
  }

  /**
   * Returning TABLE lets an instance stand directly in a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
