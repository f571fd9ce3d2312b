/*
 * String constants for the entity name and the property names of LcmItemSummarySchema. They are
 * used to build QL queries such as the delete, insert and select in the admin service.
 */
package ch.local.crm.server.itemsummary;

public interface LcmItemSummarySchema_ {
	public static final String TABLE = "LcmItemSummarySchema";

	public static final String compositeKey = "compositeKey";

	public static final String itemSummaryKey = "itemSummaryKey";

	public static final String itemSummarySchemaUid = "itemSummarySchemaUid";

	public static final String versionId = "versionId";

	public static final String joinItemSummarySchema = "joinItemSummarySchema";
}
