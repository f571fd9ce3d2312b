/*
 * Mutable data holder for one offer. The Silo-Sub2 REST service returns it, and the create-offer
 * base service fills in company, user and default fields. The base service then hands it to the
 * offer API and reads it again to build the persisted offer record. Prices are whole cents in int
 * fields. The four list fields start as empty ArrayLists, grow only through their add methods, and
 * their getters hand out the same live list, so a caller that changes a returned list changes the
 * bean.
 */
package ch.local.crm.server.sl;

import java.util.ArrayList;
import java.util.List;

public class LcmOfferBean {

	private String m_replaceContractNo;
	private String m_replaceContractPosition;
	private String m_productCode;
	/**
	 * Total price in cents; persistOffer turns 12345 into the decimal 123.45 by moving the point
	 * two places left.
	 */
	private int m_totalPriceInCents;
	/**
	 * Partial price in cents, the same unit as the total.
	 */
	private int m_directoryCityPriceInCents;
	private int m_categoryPriceInCents;
	private String m_complexNo;
	private String m_language;
	private String m_emailAddress;
	private String m_sambaCustomerNo;
	private String m_entryId;
	/**
	 * Stays 0 when the base service is not in debug mode and the session user has no emp key,
	 * because nothing else sets it.
	 */
	private int m_userEmpKey;
	private String m_offerState;
	private String m_deliveryMethod;
	private String m_sourceOfferId;
	/**
	 * Set by the base service to the current date in the pattern yyyy-MM-dd.
	 */
	private String m_offerDate;
	private int m_productId;
	private int m_numberOfPeriods;
	private boolean m_replaceContract;
	private String m_name;
	private String m_street;
	private String m_houseNumber;
	private int m_zipCode;
	private String m_city;
	/**
	 * Each entry is the type, a colon and space, then the details, with a trailing star when
	 * advertising is refused; persistOffer appends them one per line to the address.
	 */
	private List<String> m_contacts = new ArrayList<>();
	private List<String> m_urls = new ArrayList<>();
	private String m_mainDirectory;
	private List<String> m_otherDirectories = new ArrayList<>();
	/**
	 * External key that persistOffer resolves to a Uid of LcmProductSectorCodeType.
	 */
	private String m_mainSectorExtKey;
	private List<String> m_otherSectors = new ArrayList<>();
	/**
	 * Numeric external key; persistOffer turns it into a string and looks up the directory Uid of
	 * the matching directory location.
	 */
	private int m_mainDirectoryCityId;

	public String getReplaceContractNo() {
		return m_replaceContractNo;
	}

	public void setReplaceContractNo(String replaceContractNo) {
		m_replaceContractNo = replaceContractNo;
	}

	public String getReplaceContractPosition() {
		return m_replaceContractPosition;
	}

	public void setReplaceContractPosition(String replaceContractPosition) {
		m_replaceContractPosition = replaceContractPosition;
	}

	public String getProductCode() {
		return m_productCode;
	}

	public void setProductCode(String productCode) {
		m_productCode = productCode;
	}

	public int getTotalPriceInCents() {
		return m_totalPriceInCents;
	}

	public void setTotalPriceInCents(int totalPriceInCents) {
		m_totalPriceInCents = totalPriceInCents;
	}

	public int getDirectoryCityPriceInCents() {
		return m_directoryCityPriceInCents;
	}

	public void setDirectoryCityPriceInCents(int directoryCityPriceInCents) {
		m_directoryCityPriceInCents = directoryCityPriceInCents;
	}

	public int getCategoryPriceInCents() {
		return m_categoryPriceInCents;
	}

	public void setCategoryPriceInCents(int categoryPriceInCents) {
		m_categoryPriceInCents = categoryPriceInCents;
	}

	public String getComplexNo() {
		return m_complexNo;
	}

	public void setComplexNo(String complexNo) {
		m_complexNo = complexNo;
	}

	public String getLanguage() {
		return m_language;
	}

	public void setLanguage(String language) {
		m_language = language;
	}

	public String getEmailAddress() {
		return m_emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		m_emailAddress = emailAddress;
	}

	public String getSambaCustomerNo() {
		return m_sambaCustomerNo;
	}

	public void setSambaCustomerNo(String sambaCustomerNo) {
		m_sambaCustomerNo = sambaCustomerNo;
	}

	public String getEntryId() {
		return m_entryId;
	}

	public void setEntryId(String entryId) {
		m_entryId = entryId;
	}

	public int getUserEmpKey() {
		return m_userEmpKey;
	}

	public void setUserEmpKey(int userEmpKey) {
		m_userEmpKey = userEmpKey;
	}

	public String getOfferState() {
		return m_offerState;
	}

	public void setOfferState(String offerState) {
		m_offerState = offerState;
	}

	public String getDeliveryMethod() {
		return m_deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		m_deliveryMethod = deliveryMethod;
	}

	public String getSourceOfferId() {
		return m_sourceOfferId;
	}

	public void setSourceOfferId(String sourceOfferId) {
		m_sourceOfferId = sourceOfferId;
	}

	public String getOfferDate() {
		return m_offerDate;
	}

	public void setOfferDate(String offerDate) {
		m_offerDate = offerDate;
	}

	public int getProductId() {
		return m_productId;
	}

	public void setProductId(int productId) {
		m_productId = productId;
	}

	public int getNumberOfPeriods() {
		return m_numberOfPeriods;
	}

	public void setNumberOfPeriods(int numberOfPeriods) {
		m_numberOfPeriods = numberOfPeriods;
	}

	public boolean isReplaceContract() {
		return m_replaceContract;
	}

	public void setReplaceContract(boolean replaceContract) {
		m_replaceContract = replaceContract;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getStreet() {
		return m_street;
	}

	public void setStreet(String street) {
		m_street = street;
	}

	public String getHouseNumber() {
		return m_houseNumber;
	}

	public void setHouseNumber(String houseNumber) {
		m_houseNumber = houseNumber;
	}

	public int getZipCode() {
		return m_zipCode;
	}

	public void setZipCode(int zipCode) {
		m_zipCode = zipCode;
	}

	public String getCity() {
		return m_city;
	}

	public void setCity(String city) {
		m_city = city;
	}

	/**
	 * Returns the bean's own list, not a copy.
	 */
	public List<String> getContacts() {
		return m_contacts;
	}

	/**
	 * Example: addContact("Phone", "123", true) adds "Phone: 123*", while false adds "Phone: 123".
	 * A null type or details becomes the text null through string concatenation.
	 */
	public void addContact(String type, String details, boolean refuseAdvertising) {
		m_contacts.add(type + ": " + details + (refuseAdvertising ? "*" : ""));
	}

	public List<String> getUrls() {
		return m_urls;
	}

	public void addUrl(String url) {
		m_urls.add(url);
	}

	public String getMainDirectory() {
		return m_mainDirectory;
	}

	public void setMainDirectory(String mainDirectory) {
		m_mainDirectory = mainDirectory;
	}

	public List<String> getOtherDirectories() {
		return m_otherDirectories;
	}

	/**
	 * Added names follow the main directory in persistOffer's comma-separated location list.
	 */
	public void addOtherDirectory(String otherDirectory) {
		m_otherDirectories.add(otherDirectory);
	}

	public String getMainSectorExtKey() {
		return m_mainSectorExtKey;
	}

	public void setMainSectorExtKey(String mainSector) {
		m_mainSectorExtKey = mainSector;
	}

	public List<String> getOtherSectors() {
		return m_otherSectors;
	}

	public void addOtherSector(String otherSector) {
		m_otherSectors.add(otherSector);
	}

	public int getMainDirectoryCityId() {
		return m_mainDirectoryCityId;
	}

	public void setMainDirectoryCityId(int mainDirectoryCityId) {
		m_mainDirectoryCityId = mainDirectoryCityId;
	}

}
