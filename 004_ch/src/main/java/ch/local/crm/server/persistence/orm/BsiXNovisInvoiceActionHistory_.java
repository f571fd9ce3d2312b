package ch.local.crm.server.persistence.orm;

/**
 * The composite parts appear under their column property names, for example customerJoinKey.key0;
 * these strings must follow the ColumnPropertyNames on the entity.
 */
public interface BsiXNovisInvoiceActionHistory_ {
	String TABLE = "BsiXNovisInvoiceActionHistory";
	String actionKey = "actionKey";
	String actionKey_key0 = "actionKey.key0";
	String actionKey_typeId = "actionKey.typeId";
	String actionValue = "actionValue";
	String customerJoinKey = "customerJoinKey";
	String customerJoinKey_key0 = "customerJoinKey.key0";
	String customerJoinKey_typeId = "customerJoinKey.typeId";
	String evtAction = "evtAction";
	String evtExpiration = "evtExpiration";
	String invoiceKey = "invoiceKey";
	String key = "key";
	String overdueBlockReasonUid = "overdueBlockReasonUid";
	String userKey = "userKey";
	String username = "username";
}
