package ch.local.crm.server.persistence.orm;

/**
 * <h3>BsiXNovisProductToPurge_</h3> ... This class lists all product-numbers that are affected by a productPurge.
 * <p>
 * It stores only the initial-product-key but not the real product, as those could
 * be duplicated when the productNo is changed. 
 *
 * @generated
 */
public interface BsiXNovisProductToPurge_ {
public static final String TABLE = "BsiXNovisProductToPurge";
public static final String compositeKey = "compositeKey";
public static final String initialProductNo = "initialProductNo";
public static final String purgeProductActionNr = "purgeProductActionNr";


}
