/*
 * Identifies an external customer by source system uid and join number; ExtCustomerItem unwraps
 * it, so these fields appear flat there.
 */
package ch.local.crm.server.interfaces.restsync.customer;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExtCustomerRefItem {

	private String m_sourceSystemUid;
	private String m_joinNo;

	public ExtCustomerRefItem() {
	}

	public ExtCustomerRefItem(String sourceSystemUid, String joinNo) {
		this.m_sourceSystemUid = sourceSystemUid;
		this.m_joinNo = joinNo;
	}

	public String getSourceSystemUid() {
		return m_sourceSystemUid;
	}

	public void setSourceSystemUid(String sourceSystemUid) {
		this.m_sourceSystemUid = sourceSystemUid;
	}

	/**
	 * Serialized as "id", which lands directly in the enclosing external customer entry.
	 */
	@JsonProperty("id")
	public String getJoinNo() {
		return m_joinNo;
	}

	public void setJoinNo(String joinNo) {
		this.m_joinNo = joinNo;
	}
}
