package ch.local.crm.server.persistence.orm;

/**
 * <h3>BsiXNovisProductActionHistory_</h3> ... Stores references to products from other products.
 * <p>
 * For example, i.e. closeInsurance products, this will store the
 * productKey here to save the productKey in lcm_product_action (which is additionally instanceProductKey, see
 * IProductAction).
 * <p>
 * Another use case can be the effective creation of a purgeAction linked to the corresponding products as action-key. 
 *
 * @generated
 */
public interface BsiXNovisProductActionHistory_ {
public static final String TABLE = "BsiXNovisProductActionHistory";
public static final String actionKey = "actionKey";
public static final String actionKey_key0 = "actionKey.key0";
public static final String actionKey_typeId = "actionKey.typeId";
public static final String evtAction = "evtAction";
public static final String evtPurge = "evtPurge";
public static final String key = "key";
public static final String productKey = "productKey";
public static final String userKey = "userKey";
public static final String username = "username";


}
