package ch.local.crm.server.persistence.orm;

/**
 * This class contains aliased constants for entity columns of BSI_X_EXT_ADDRESS
 */
public class BsiXExtAddress_aliased {
	/**
	 * Null when the instance was built without an alias.
	 */
	public final String ALIAS;

	public final String TABLE;
	/**
	 * alias of column {@link BsiXExtAddress_#addCity}
	 */
	public final String addCity;
	/**
	 * alias of column {@link BsiXExtAddress_#addName}
	 */
	public final String addName;
	/**
	 * alias of column {@link BsiXExtAddress_#addName2}
	 */
	public final String addName2;
	/**
	 * alias of column {@link BsiXExtAddress_#addressNr}
	 */
	public final String addressNr;
	/**
	 * alias of column {@link BsiXExtAddress_#city}
	 */
	public final String city;
	/**
	 * alias of column {@link BsiXExtAddress_#companyNr}
	 */
	public final String companyNr;
	/**
	 * alias of column {@link BsiXExtAddress_#country}
	 */
	public final String country;
	/**
	 * alias of column {@link BsiXExtAddress_#door}
	 */
	public final String door;
	/**
	 * alias of column {@link BsiXExtAddress_#email}
	 */
	public final String email;
	/**
	 * alias of column {@link BsiXExtAddress_#fax}
	 */
	public final String fax;
	/**
	 * alias of column {@link BsiXExtAddress_#floor}
	 */
	public final String floor;
	/**
	 * alias of column {@link BsiXExtAddress_#key}
	 */
	public final String key;
	/**
	 * alias of column {@link BsiXExtAddress_#lcmExtJoinKey}
	 */
	public final String lcmExtJoinKey;
	/**
	 * alias of sub-column {@link BsiXExtAddress_#lcmExtJoinKey_key0}
	 */
	public final String lcmExtJoinKey_key0;
	/**
	 * alias of sub-column {@link BsiXExtAddress_#lcmExtJoinKey_typeId}
	 */
	public final String lcmExtJoinKey_typeId;
	/**
	 * alias of column {@link BsiXExtAddress_#mobile}
	 */
	public final String mobile;
	/**
	 * alias of column {@link BsiXExtAddress_#pcaId}
	 */
	public final String pcaId;
	/**
	 * alias of column {@link BsiXExtAddress_#phone}
	 */
	public final String phone;
	/**
	 * alias of column {@link BsiXExtAddress_#poBox}
	 */
	public final String poBox;
	/**
	 * alias of column {@link BsiXExtAddress_#state}
	 */
	public final String state;
	/**
	 * alias of column {@link BsiXExtAddress_#street}
	 */
	public final String street;
	/**
	 * alias of column {@link BsiXExtAddress_#streetClean}
	 */
	public final String streetClean;
	/**
	 * alias of column {@link BsiXExtAddress_#typeUid}
	 */
	public final String typeUid;
	/**
	 * alias of column {@link BsiXExtAddress_#voip}
	 */
	public final String voip;
	/**
	 * alias of column {@link BsiXExtAddress_#www}
	 */
	public final String www;
	/**
	 * alias of column {@link BsiXExtAddress_#zipCode}
	 */
	public final String zipCode;

	/**
	 * Without an alias, every constant equals the plain value from BsiXExtAddress_ and ALIAS is
	 * null.
	 */
	public BsiXExtAddress_aliased() {
		this(null);
	}

	/**
	 * All values are computed once here and the fields are final, so one instance is tied to one
	 * alias. Use a separate instance for each alias when the table appears more than once in a
	 * query.
	 */
	public BsiXExtAddress_aliased(String alias) {
		// With an alias "a", TABLE becomes "BsiXExtAddress AS a". Without one it stays the bare
		// table name.
		String as = alias != null ? new StringBuilder(" AS ").append(alias).toString() : "";
		// Prefix for every column constant. With alias "a", city becomes "a.city", and with a null
		// alias it stays "city".
		String dot = alias != null ? new StringBuilder(alias).append(".").toString() : "";

		ALIAS = alias;

		TABLE = new StringBuilder(BsiXExtAddress_.TABLE).append(as).toString();

		addCity = new StringBuilder(dot).append(BsiXExtAddress_.addCity).toString();
		addName = new StringBuilder(dot).append(BsiXExtAddress_.addName).toString();
		addName2 = new StringBuilder(dot).append(BsiXExtAddress_.addName2).toString();
		addressNr = new StringBuilder(dot).append(BsiXExtAddress_.addressNr).toString();
		city = new StringBuilder(dot).append(BsiXExtAddress_.city).toString();
		companyNr = new StringBuilder(dot).append(BsiXExtAddress_.companyNr).toString();
		country = new StringBuilder(dot).append(BsiXExtAddress_.country).toString();
		door = new StringBuilder(dot).append(BsiXExtAddress_.door).toString();
		email = new StringBuilder(dot).append(BsiXExtAddress_.email).toString();
		fax = new StringBuilder(dot).append(BsiXExtAddress_.fax).toString();
		floor = new StringBuilder(dot).append(BsiXExtAddress_.floor).toString();
		key = new StringBuilder(dot).append(BsiXExtAddress_.key).toString();
		lcmExtJoinKey = new StringBuilder(dot).append(BsiXExtAddress_.lcmExtJoinKey).toString();
		// Sub-columns keep their own dot, so alias "a" gives "a.lcmExtJoinKey.key0".
		lcmExtJoinKey_key0 = new StringBuilder(dot).append(BsiXExtAddress_.lcmExtJoinKey_key0).toString();
		lcmExtJoinKey_typeId = new StringBuilder(dot).append(BsiXExtAddress_.lcmExtJoinKey_typeId).toString();
		mobile = new StringBuilder(dot).append(BsiXExtAddress_.mobile).toString();
		pcaId = new StringBuilder(dot).append(BsiXExtAddress_.pcaId).toString();
		phone = new StringBuilder(dot).append(BsiXExtAddress_.phone).toString();
		poBox = new StringBuilder(dot).append(BsiXExtAddress_.poBox).toString();
		state = new StringBuilder(dot).append(BsiXExtAddress_.state).toString();
		street = new StringBuilder(dot).append(BsiXExtAddress_.street).toString();
		streetClean = new StringBuilder(dot).append(BsiXExtAddress_.streetClean).toString();
		typeUid = new StringBuilder(dot).append(BsiXExtAddress_.typeUid).toString();
		voip = new StringBuilder(dot).append(BsiXExtAddress_.voip).toString();
		www = new StringBuilder(dot).append(BsiXExtAddress_.www).toString();
		zipCode = new StringBuilder(dot).append(BsiXExtAddress_.zipCode).toString();
	}

	@Override
	public String toString() {
		// Returns the table name with its alias clause, so the instance can be used directly in a
		// from part.
		return TABLE;
	}
}
