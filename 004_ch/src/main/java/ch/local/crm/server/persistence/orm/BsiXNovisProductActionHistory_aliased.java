package ch.local.crm.server.persistence.orm;

/**
 * <h3>BsiXNovisProductActionHistory_aliased</h3> ... Stores references to products from other products.
 * <p>
 * For example, i.e. closeInsurance products, this will store the
 * productKey here to save the productKey in lcm_product_action (which is additionally instanceProductKey, see
 * IProductAction).
 * <p>
 * Another use case can be the effective creation of a purgeAction linked to the corresponding products as action-key. 
 *
 * @generated
 */

public class BsiXNovisProductActionHistory_aliased {

 public final String ALIAS;
 public final String TABLE;
 public final String actionKey;
 public final String actionKey_key0;
 public final String actionKey_typeId;
 public final String evtAction;
 public final String evtPurge;
 public final String key;
 public final String productKey;
 public final String userKey;
 public final String username;

  public BsiXNovisProductActionHistory_aliased(){
    this((String)null);
  }

  public BsiXNovisProductActionHistory_aliased(String aliasName){
     String toAliased = aliasName != null?" AS "+aliasName:"";
     String aliasPrefix = aliasName != null?aliasName+".":"";
     ALIAS = aliasName;
     TABLE = "BsiXNovisProductActionHistory"+toAliased;
     actionKey = aliasPrefix+"actionKey";
     actionKey_key0 = aliasPrefix+"actionKey.key0";
     actionKey_typeId = aliasPrefix+"actionKey.typeId";
     evtAction = aliasPrefix+"evtAction";
     evtPurge = aliasPrefix+"evtPurge";
     key = aliasPrefix+"key";
     productKey = aliasPrefix+"productKey";
     userKey = aliasPrefix+"userKey";
     username = aliasPrefix+"username";

  }

  @Override
  public String toString(){
   return TABLE;
  }
}
