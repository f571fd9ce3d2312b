package ch.local.crm.server.persistence.orm;

/**
 * This interface contains constants for entity columns of BSI_X_EXT_ADDRESS
 */
public interface BsiXExtAddress_ {
	/**
	 * qualified name of table <code>BSI_X_EXT_ADDRESS</code>
	 */
	public static final String TABLE = "BsiXExtAddress";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.ADD_CITY</code>
	 */
	public static final String addCity = "addCity";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.ADD_NAME</code>
	 */
	public static final String addName = "addName";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.ADD_NAME_2</code>
	 */
	public static final String addName2 = "addName2";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.ADDRESS_NR</code>
	 */
	public static final String addressNr = "addressNr";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.CITY</code>
	 */
	public static final String city = "city";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.COMPANY_NR</code>
	 */
	public static final String companyNr = "companyNr";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.COUNTRY</code>
	 */
	public static final String country = "country";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.DOOR</code>
	 */
	public static final String door = "door";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.EMAIL</code>
	 */
	public static final String email = "email";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.FAX</code>
	 */
	public static final String fax = "fax";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.FLOOR</code>
	 */
	public static final String floor = "floor";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.JOIN_NR, BSI_X_EXT_ADDRESS.JOIN_TYPE_UID, BSI_X_EXT_ADDRESS.TYPE_UID</code>
	 */
	public static final String key = "key";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.JOIN_TYPE_UID, BSI_X_EXT_ADDRESS.JOIN_NR</code>
	 */
	public static final String lcmExtJoinKey = "lcmExtJoinKey";
	/**
	 * sub-name of column {@link BsiXExtAddress_#lcmExtJoinKey}
	 */
	public static final String lcmExtJoinKey_key0 = "lcmExtJoinKey.key0";
	/**
	 * sub-name of column {@link BsiXExtAddress_#lcmExtJoinKey}
	 */
	public static final String lcmExtJoinKey_typeId = "lcmExtJoinKey.typeId";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.MOBILE</code>
	 */
	public static final String mobile = "mobile";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.PCA_ID</code>
	 */
	public static final String pcaId = "pcaId";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.PHONE</code>
	 */
	public static final String phone = "phone";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.PO_BOX</code>
	 */
	public static final String poBox = "poBox";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.STATE</code>
	 */
	public static final String state = "state";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.STREET</code>
	 */
	public static final String street = "street";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.STREET_CLEAN</code>
	 */
	public static final String streetClean = "streetClean";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.TYPE_UID</code>
	 */
	public static final String typeUid = "typeUid";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.VOIP</code>
	 */
	public static final String voip = "voip";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.WWW</code>
	 */
	public static final String www = "www";
	/**
	 * name of column <code>BSI_X_EXT_ADDRESS.ZIP_CODE</code>
	 */
	public static final String zipCode = "zipCode";
}
