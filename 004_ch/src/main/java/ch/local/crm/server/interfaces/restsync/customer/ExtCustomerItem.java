/*
 * Holds one entry of CustomerItem's "external_customers" list: its reference, name, flags,
 * modification date, address, language and contact fields, each a plain getter and setter pair
 * read by Jackson.
 */
package ch.local.crm.server.interfaces.restsync.customer;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.Date;

public class ExtCustomerItem {

	private ExtCustomerRefItem m_extCustomerRef;
	private String m_name;
	/**
	 * Primitive flags default to false, so an item never given a value reports unlocked and
	 * inactive; Jackson names them locked and active from the is-getters.
	 */
	private boolean m_locked;
	private boolean m_active;

	private Date m_evtModified;
	/**
	 * Address and language are nested objects written under their own keys, unlike the unwrapped
	 * reference.
	 */
	private PhysicalAddressItem m_physicalAddress;
	private LanguageCodeItem m_language;

	private String m_phone;
	private String m_email;
	private String m_www;
	private String m_fax;
	private String m_mobile;

	@JsonUnwrapped
	public ExtCustomerRefItem getExtCustomerRef() {
		return m_extCustomerRef;
	}

	public void setExtCustomerRef(ExtCustomerRefItem extCustomerRef) {
		this.m_extCustomerRef = extCustomerRef;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		this.m_name = name;
	}

	public boolean isLocked() {
		return m_locked;
	}

	public void setLocked(boolean locked) {
		this.m_locked = locked;
	}

	public boolean isActive() {
		return m_active;
	}

	public void setActive(boolean active) {
		this.m_active = active;
	}

	public Date getEvtModified() {
		return m_evtModified;
	}

	public void setEvtModified(Date evtModified) {
		this.m_evtModified = evtModified;
	}

	public PhysicalAddressItem getPhysicalAddress() {
		return m_physicalAddress;
	}

	public void setPhysicalAddress(PhysicalAddressItem physicalAddress) {
		this.m_physicalAddress = physicalAddress;
	}

	public String getPhone() {
		return m_phone;
	}

	public void setPhone(String phone) {
		this.m_phone = phone;
	}

	public String getEmail() {
		return m_email;
	}

	public void setEmail(String email) {
		this.m_email = email;
	}

	public String getWww() {
		return m_www;
	}

	public void setWww(String www) {
		this.m_www = www;
	}

	public String getFax() {
		return m_fax;
	}

	public void setFax(String fax) {
		this.m_fax = fax;
	}

	public String getMobile() {
		return m_mobile;
	}

	public void setMobile(String mobile) {
		this.m_mobile = mobile;
	}

	public LanguageCodeItem getLanguage() {
		return m_language;
	}

	public void setLanguage(LanguageCodeItem language) {
		this.m_language = language;
	}
}
