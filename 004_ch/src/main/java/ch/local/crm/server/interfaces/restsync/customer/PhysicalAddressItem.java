/*
 * Groups an external customer's address as an extra first line plus street and city objects, each
 * held as given and possibly null, and exposed by the getters as street and city.
 */
package ch.local.crm.server.interfaces.restsync.customer;

public class PhysicalAddressItem {

	private String m_additionalLine1;
	private StreetItem m_Street;
	private CityItem m_city;

	public String getAdditionalLine1() {
		return m_additionalLine1;
	}

	public void setAdditionalLine1(String additionalLine1) {
		this.m_additionalLine1 = additionalLine1;
	}

	public StreetItem getStreet() {
		return m_Street;
	}

	public void setStreet(StreetItem street) {
		this.m_Street = street;
	}

	public CityItem getCity() {
		return m_city;
	}

	public void setCity(CityItem city) {
		this.m_city = city;
	}
}
