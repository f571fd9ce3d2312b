package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMupdateClientAddress complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMupdateClientAddress", propOrder = {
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
public class LCMupdateClientAddress {

    // Null omits AddressState; any value must be an AddressStateType constant.
    @XmlElement(name = "AddressState")
    protected AddressStateType addressState;
    // Every string field in this class that uses @XmlElementRef is a JAXBElement, so each one can
    // be absent (null field), present with text, or present as nil; these three cases can mean
    // different things to the receiver.
    @XmlElementRef(name = "CityName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> cityName;
    // Null leaves CustomerCategoryCode out of the message.
    @XmlElement(name = "CustomerCategoryCode")
    protected CustomerCategoryCodeType customerCategoryCode;
    // House number is text, not a number, so values with letters or ranges pass through unchanged.
    @XmlElementRef(name = "HouseNumber", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> houseNumber;
    // Boxed so an unset language stays null rather than zero.
    @XmlElement(name = "LanguageId")
    protected Integer languageId;
    // Nil versus absent matters here just as for CityName.
    @XmlElementRef(name = "LastName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lastName;
    // Numeric city id travels apart from CityName; the two are set separately and nothing here
    // keeps them in step.
    @XmlElement(name = "LcmCityNameId")
    protected Integer lcmCityNameId;
    // Country code is free text here; no check against a list is made in this class.
    @XmlElementRef(name = "LcmCountryCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmCountryCode;
    // Wrapped so the email can be sent as nil, apart from being left out.
    @XmlElementRef(name = "LcmEmail", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmEmail;
    // Same absent, nil or text rule as the other contact fields.
    @XmlElementRef(name = "LcmFax", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmFax;
    // Same absent, nil or text rule as the other contact fields.
    @XmlElementRef(name = "LcmMobile", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmMobile;
    // PO box city name is held apart from the street address city and its id.
    @XmlElementRef(name = "LcmPOBoxCityName", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPOBoxCityName;
    // Boxed; null leaves the PO box city id out and nothing ties it to LcmPOBoxCityName.
    @XmlElement(name = "LcmPOBoxCityNameId")
    protected Integer lcmPOBoxCityNameId;
    // Postal code kept as text so leading zeros survive.
    @XmlElementRef(name = "LcmPOBoxZIPCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPOBoxZIPCode;
    // Same absent, nil or text rule as the other contact fields.
    @XmlElementRef(name = "LcmPhone", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmPhone;
    // Same absent, nil or text rule as the other contact fields.
    @XmlElementRef(name = "LcmWebsite", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lcmWebsite;
    // Second address line; nil and absent are distinct.
    @XmlElementRef(name = "Line2", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> line2;
    // PO box number is text, so prefixes or leading zeros are kept.
    @XmlElementRef(name = "POBoxNumber", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> poBoxNumber;
    // Street without the house number, which has its own field.
    @XmlElementRef(name = "Street", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> street;
    // VAT code held as text with no format check in this class.
    @XmlElementRef(name = "VATCode", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> vatCode;
    // ZIP code held as text so leading zeros are not lost.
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
        this.cityName = value;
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
        this.houseNumber = value;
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
        this.lastName = value;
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
        this.lcmCountryCode = value;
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
        this.lcmEmail = value;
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
        this.lcmFax = value;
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
        this.lcmMobile = value;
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
        this.lcmPOBoxCityName = value;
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
        this.lcmPOBoxZIPCode = value;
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
        this.lcmPhone = value;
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
        this.lcmWebsite = value;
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
        this.line2 = value;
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
        this.poBoxNumber = value;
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
        this.street = value;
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
        this.vatCode = value;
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
        this.zipCode = value;
    }

}
