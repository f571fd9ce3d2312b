package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMcreateClientAddress complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMcreateClientAddress", propOrder = {
    "addressState",
    "cityName",
    "customerCategoryCode",
    "houseNumber",
    "languageId",
    "lastName",
    "lcmCityNameId",
    "lcmCountryCode",
    "lcmEmail",
    "lcmFax",
    "lcmMobile",
    "lcmPOBoxCityName",
    "lcmPOBoxCityNameId",
    "lcmPOBoxZIPCode",
    "lcmPhone",
    "lcmWebsite",
    "line2",
    "poBoxNumber",
    "street",
    "vatCode",
    "zipCode"
})
public class LCMcreateClientAddress {

    // The order of the fields follows propOrder above, which fixes the element order in the XML.
    // Changing that order changes the document layout.
    @XmlElement(name = "AddressState")
    protected AddressStateType addressState;
    // Wrapping the string in a JAXBElement through XmlElementRef separates three cases. A null
    // field means the element is absent. A nil element means xsi:nil. Otherwise the element
    // carries a value. The reference is resolved through an element declaration named CityName in
    // urn:zalmerex:ms.
    @XmlElementRef(name = "CityName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> cityName;
    @XmlElement(name = "CustomerCategoryCode")
    protected CustomerCategoryCodeType customerCategoryCode;
    @XmlElementRef(name = "HouseNumber", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> houseNumber;
    // A plain Integer cannot express xsi:nil. Null here simply leaves the element out.
    @XmlElement(name = "LanguageId")
    protected Integer languageId;
    @XmlElementRef(name = "LastName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lastName;
    // Null leaves this element out.
    @XmlElement(name = "LcmCityNameId")
    protected Integer lcmCityNameId;
    @XmlElementRef(name = "LcmCountryCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmCountryCode;
    @XmlElementRef(name = "LcmEmail", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmEmail;
    @XmlElementRef(name = "LcmFax", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmFax;
    @XmlElementRef(name = "LcmMobile", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmMobile;
    @XmlElementRef(name = "LcmPOBoxCityName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPOBoxCityName;
    // Null leaves this element out.
    @XmlElement(name = "LcmPOBoxCityNameId")
    protected Integer lcmPOBoxCityNameId;
    @XmlElementRef(name = "LcmPOBoxZIPCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPOBoxZIPCode;
    @XmlElementRef(name = "LcmPhone", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPhone;
    @XmlElementRef(name = "LcmWebsite", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmWebsite;
    @XmlElementRef(name = "Line2", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> line2;
    @XmlElementRef(name = "POBoxNumber", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> poBoxNumber;
    @XmlElementRef(name = "Street", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> street;
    @XmlElementRef(name = "VATCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> vatCode;
    @XmlElementRef(name = "ZIPCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> zipCode;

    /**
     * Gets the value of the addressState property.
     * 
     * @return
     *     possible object is
     *     {@link AddressStateType }
     *     
     */
    public AddressStateType getAddressState() {
        return addressState;
    }

    /**
     * Sets the value of the addressState property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddressStateType }
     *     
     */
    public void setAddressState(AddressStateType value) {
        // Null leaves the element out. No other check is made on the value.
        this.addressState = value;
    }

    /**
     * Gets the value of the cityName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCityName() {
        return cityName;
    }

    /**
     * Sets the value of the cityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCityName(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a JAXBElement whose nil
        // flag is set.
        this.cityName = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the customerCategoryCode property.
     * 
     * @return
     *     possible object is
     *     {@link CustomerCategoryCodeType }
     *     
     */
    public CustomerCategoryCodeType getCustomerCategoryCode() {
        return customerCategoryCode;
    }

    /**
     * Sets the value of the customerCategoryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomerCategoryCodeType }
     *     
     */
    public void setCustomerCategoryCode(CustomerCategoryCodeType value) {
        // Null omits the element. Any constant is written as its own name.
        this.customerCategoryCode = value;
    }

    /**
     * Gets the value of the houseNumber property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getHouseNumber() {
        return houseNumber;
    }

    /**
     * Sets the value of the houseNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setHouseNumber(JAXBElement<String> value) {
        // The string is wrapped, so an absent house number and a nil one stay distinguishable.
        this.houseNumber = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the languageId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLanguageId() {
        return languageId;
    }

    /**
     * Sets the value of the languageId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLanguageId(Integer value) {
        // Null omits the element.
        this.languageId = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLastName(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.lastName = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmCityNameId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLcmCityNameId() {
        return lcmCityNameId;
    }

    /**
     * Sets the value of the lcmCityNameId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLcmCityNameId(Integer value) {
        // Null omits the element.
        this.lcmCityNameId = value;
    }

    /**
     * Gets the value of the lcmCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmCountryCode() {
        return lcmCountryCode;
    }

    /**
     * Sets the value of the lcmCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmCountryCode(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmCountryCode = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmEmail property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmEmail() {
        return lcmEmail;
    }

    /**
     * Sets the value of the lcmEmail property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmEmail(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmEmail = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmFax property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmFax() {
        return lcmFax;
    }

    /**
     * Sets the value of the lcmFax property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmFax(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmFax = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmMobile property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmMobile() {
        return lcmMobile;
    }

    /**
     * Sets the value of the lcmMobile property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmMobile(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmMobile = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmPOBoxCityName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmPOBoxCityName() {
        return lcmPOBoxCityName;
    }

    /**
     * Sets the value of the lcmPOBoxCityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmPOBoxCityName(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.lcmPOBoxCityName = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmPOBoxCityNameId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLcmPOBoxCityNameId() {
        return lcmPOBoxCityNameId;
    }

    /**
     * Sets the value of the lcmPOBoxCityNameId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLcmPOBoxCityNameId(Integer value) {
        // Null omits the element.
        this.lcmPOBoxCityNameId = value;
    }

    /**
     * Gets the value of the lcmPOBoxZIPCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmPOBoxZIPCode() {
        return lcmPOBoxZIPCode;
    }

    /**
     * Sets the value of the lcmPOBoxZIPCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmPOBoxZIPCode(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmPOBoxZIPCode = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmPhone property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmPhone() {
        return lcmPhone;
    }

    /**
     * Sets the value of the lcmPhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmPhone(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmPhone = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmWebsite property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLcmWebsite() {
        return lcmWebsite;
    }

    /**
     * Sets the value of the lcmWebsite property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLcmWebsite(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.lcmWebsite = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the line2 property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLine2() {
        return line2;
    }

    /**
     * Sets the value of the line2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLine2(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.line2 = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the poBoxNumber property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPOBoxNumber() {
        return poBoxNumber;
    }

    /**
     * Sets the value of the poBoxNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPOBoxNumber(JAXBElement<String> value) {
        // The value stays a string, so leading zeros and letters are kept as entered.
        this.poBoxNumber = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the street property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStreet() {
        return street;
    }

    /**
     * Sets the value of the street property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStreet(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.street = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the vatCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getVATCode() {
        return vatCode;
    }

    /**
     * Sets the value of the vatCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setVATCode(JAXBElement<String> value) {
        // The value is written as given, with no format check.
        this.vatCode = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the zipCode property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getZIPCode() {
        return zipCode;
    }

    /**
     * Sets the value of the zipCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setZIPCode(JAXBElement<String> value) {
        // The value stays a string, so leading zeros are kept. For example, "0800" is not turned
        // into 800.
        this.zipCode = ((JAXBElement<String> ) value);
    }

}
