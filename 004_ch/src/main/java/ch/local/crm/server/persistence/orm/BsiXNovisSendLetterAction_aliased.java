package ch.local.crm.server.persistence.orm;

/**
 * Holds the alias-qualified names for one occurrence of BsiXNovisSendLetterAction in a query. The
 * base names come from BsiXNovisSendLetterAction_, so the two files stay in step.
 */
public class BsiXNovisSendLetterAction_aliased {
	public final String ALIAS;

	/** Table name constant alias */
	public final String TABLE;
	/** Bean property constant alias */
	public final String displayName;
	/** Bean property constant alias */
	public final String evtCreate;
	/** Bean property constant alias */
	public final String joinNo;
	/** Bean property constant alias */
	public final String key;
	/** Bean property constant alias */
	public final String letterTriggerKey;
	/** Bean property constant alias */
	public final String letterTypeKey;
	/** Bean property constant alias */
	public final String username;

	public BsiXNovisSendLetterAction_aliased() {
		this(null);
	}

	public BsiXNovisSendLetterAction_aliased(String alias) {
		// With alias "a", TABLE becomes "BsiXNovisSendLetterAction AS a" and key becomes "a.key".
		// Passing null gives the unqualified names.
		String aliasPart = (alias != null ? " AS " + alias : "");
		String aliasPartDot = (alias != null ? alias + "." : "");
		ALIAS = alias;
		TABLE = BsiXNovisSendLetterAction_.TABLE + aliasPart;
	    displayName = aliasPartDot + BsiXNovisSendLetterAction_.displayName;
	    evtCreate = aliasPartDot + BsiXNovisSendLetterAction_.evtCreate;
	    joinNo = aliasPartDot + BsiXNovisSendLetterAction_.joinNo;
	    key = aliasPartDot + BsiXNovisSendLetterAction_.key;
	    letterTriggerKey = aliasPartDot + BsiXNovisSendLetterAction_.letterTriggerKey;
	    letterTypeKey = aliasPartDot + BsiXNovisSendLetterAction_.letterTypeKey;
	    username = aliasPartDot + BsiXNovisSendLetterAction_.username;
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
