package ch.local.crm.server.interfaces.restsync.customer;

/**
 * The city of an address in the JSON body: zip code and name.
 */
public class CityItem {

	/**
	 * Both values are taken as read from the address row, so either may be null.
	 */
	private String m_zipCode;
	private String m_name;

	public String getZipCode() {
		return m_zipCode;
	}

	public void setZipCode(String zipCode) {
		this.m_zipCode = zipCode;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		this.m_name = name;
	}
}
