/*
 * Names the link entity's properties: the composite key and its two derived keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtProductProductCondensed_{
	String compositeKey = "compositeKey";
	String productCondensedKey = "productCondensedKey";
	String productKey = "productKey";
	String TABLE = "BsiXExtProductProductCondensed";
}
