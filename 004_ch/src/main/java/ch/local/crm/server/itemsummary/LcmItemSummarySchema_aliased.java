/*
 * Holds the entity name and the property names of LcmItemSummarySchema, each prefixed with an
 * optional query alias, for use in joined QL queries.
 */
package ch.local.crm.server.itemsummary;

public class LcmItemSummarySchema_aliased {

	public final String ALIAS;

	public final String TABLE;

	public final String compositeKey;

	public final String itemSummaryKey;

	public final String itemSummarySchemaUid;

	public final String versionId;

	public final String joinItemSummarySchema;

	public LcmItemSummarySchema_aliased() {
		this(null);
	}

	public LcmItemSummarySchema_aliased(String aliasString) {
		// With alias "iss", TABLE becomes "LcmItemSummarySchema AS iss" and itemSummaryKey becomes
		// "iss.itemSummaryKey"; a null alias leaves every name without a prefix.
		String alias = aliasString != null ? (" AS " + aliasString) : "";
		String A = aliasString != null ? (aliasString + ".") : "";

		ALIAS = aliasString;
		TABLE = LcmItemSummarySchema_.TABLE + alias;

		compositeKey = A + LcmItemSummarySchema_.compositeKey;
		itemSummaryKey = A + LcmItemSummarySchema_.itemSummaryKey;
		itemSummarySchemaUid = A + LcmItemSummarySchema_.itemSummarySchemaUid;
		versionId = A + LcmItemSummarySchema_.versionId;
		joinItemSummarySchema = A + LcmItemSummarySchema_.joinItemSummarySchema;
	}

	@Override
	public String toString() {
		// Returning TABLE lets an instance stand in directly for the aliased entity name in a
		// query string.
		return TABLE;
	}

}
