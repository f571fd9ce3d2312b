/*
 * Holds a street name and a house number, both set by the only constructor and changeable
 * afterwards through setters; the house number is kept as text.
 */
package ch.local.crm.server.interfaces.restsync.customer;

public class StreetItem {

	private String m_name;
	private String m_houseNo;

	public StreetItem(String name, String houseNo) {
		m_name = name;
		m_houseNo = houseNo;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		this.m_name = name;
	}

	public String getHouseNo() {
		return m_houseNo;
	}

	public void setHouseNo(String houseNo) {
		this.m_houseNo = houseNo;
	}
}
