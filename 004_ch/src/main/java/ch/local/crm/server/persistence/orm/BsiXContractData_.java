/*
 * Constant property names of BsiXContractData for building queries. TABLE is the entity name
 * rather than the SQL table, and the comment above each constant names its column. joinContract
 * names the contract association, whose accessors hold no list, so queries refer to it by this
 * name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXContractData_ {
	String TABLE = "BsiXContractData";
	/**
	*	CONTRACT_DATA_NR
	*/
	String key = "key";
	/**
	*	BILLTO_MAIL_ADDRESS_NR
	*/
	String billtoEmailAddressKey = "billtoEmailAddressKey";
	/**
	*	BILLTO_FAX_ADDRESS_NR
	*/
	String billtoFaxAddressKey = "billtoFaxAddressKey";
	/**
	*	BILLTO_JOIN_TYPE_UID
	*	BILLTO_JOIN_NR
	*/
	String billtoJoinKey = "billtoJoinKey";
	/**
	 * Dotted names reach one component of the composite billtoJoinKey: typeId for
	 * BILLTO_JOIN_TYPE_UID and key0 for BILLTO_JOIN_NR.
	 */
	String billtoJoinKey_typeId = "billtoJoinKey.typeId";
	String billtoJoinKey_key0 = "billtoJoinKey.key0";
	/**
	*	BILLTO_JOIN_NO
	*/
	String billtoJoinNo = "billtoJoinNo";
	/**
	*	BILLTO_PHONE_ADDRESS_NR
	*/
	String billtoPhoneAddressKey = "billtoPhoneAddressKey";
	/**
	*	BILLTO_POBOX_ADDRESS_NR
	*/
	String billtoPoBoxAddressKey = "billtoPoBoxAddressKey";
	/**
	*	BILLTO_POSTAL_ADDRESS_NR
	*/
	String billtoPostalAddressKey = "billtoPostalAddressKey";
	/**
	*	CONTRACT_NR
	*/
	String contractKey = "contractKey";
	/**
	*	CUSTOMER_MAIL_ADDRESS_NR
	*/
	String customerEmailAddressKey = "customerEmailAddressKey";
	/**
	*	CUSTOMER_FAX_ADDRESS_NR
	*/
	String customerFaxAddressKey = "customerFaxAddressKey";
	/**
	*	CUSTOMER_PHONE_ADDRESS_NR
	*/
	String customerPhoneAddressKey = "customerPhoneAddressKey";
	/**
	*	CUSTOMER_POBOX_ADDRESS_NR
	*/
	String customerPoBoxAddressKey = "customerPoBoxAddressKey";
	/**
	*	CUSTOMER_POSTAL_ADDRESS_NR
	*/
	String customerPostalAddressKey = "customerPostalAddressKey";
	/**
	*	EVT_WEBSERVICE_CALL
	*/
	String evtWebserviceCall = "evtWebserviceCall";
	/**
	*	TERMINATION_REASON_UID
	*/
	String terminationReasonUid = "terminationReasonUid";
	/**
	*	TEXT_LOB
	*/
	String textLob = "textLob";
	/**
	 * Related BsiXExtContract rows, joined on CONTRACT_NR.
	*/
	String joinContract = "contract";
}
