/*
 * Pairs a language id with its ISO code for an external customer entry; the no-argument
 * constructor leaves both null so the setters can fill them.
 */
package ch.local.crm.server.interfaces.restsync.customer;

public class LanguageCodeItem {

	private String m_id;
	private String m_isoCode;

	public LanguageCodeItem() {
	}

	public LanguageCodeItem(String id, String isoCode) {
		m_id = id;
		m_isoCode = isoCode;
	}

	public String getId() {
		return m_id;
	}

	public void setId(String id) {
		this.m_id = id;
	}

	public String getIsoCode() {
		return m_isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.m_isoCode = isoCode;
	}
}
