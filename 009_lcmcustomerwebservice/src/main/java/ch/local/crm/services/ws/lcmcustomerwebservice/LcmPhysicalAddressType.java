package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für LcmPhysicalAddressType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmPhysicalAddressType", propOrder = {
        "identifier",
        "source",
        "zipCode",
        "city",
        "country",
        "postalAdditionalLine1",
        "postalAdditionalLine2",
        "postalPOBoxIndicator",
        "postalPOBoxText",
        "streetName",
        "houseNo",
        "isDefaultAddress",
        "addressUsageCorrespondence",
        "addressUsageInvoice",
        "addressUsageContract",
        "addressUsageDelivery"
})
public class LcmPhysicalAddressType {

    // The identifier and the postal, street and house fields are marked required, so the schema
    // expects them, but a null in Java is not rejected here; JAXB simply omits or nils the element
    // depending on the marshaller, and schema validation only catches it if enabled.
    @XmlElement(name = "Identifier", required = true)
    protected String identifier;
    // Source is optional: when null, no Source element is written, and an absent element
    // unmarshals back to null.
    @XmlElement(name = "Source")
    protected LcmSourceType source;
    @XmlElement(name = "ZipCode", required = true)
    protected String zipCode;
    @XmlElement(name = "City", required = true)
    protected String city;
    @XmlElement(name = "Country", required = true)
    protected String country;
    @XmlElement(name = "PostalAdditionalLine1", required = true)
    protected String postalAdditionalLine1;
    @XmlElement(name = "PostalAdditionalLine2", required = true)
    protected String postalAdditionalLine2;
    @XmlElement(name = "PostalPOBoxIndicator", required = true)
    protected String postalPOBoxIndicator;
    @XmlElement(name = "PostalPOBoxText", required = true)
    protected String postalPOBoxText;
    @XmlElement(name = "StreetName", required = true)
    protected String streetName;
    @XmlElement(name = "HouseNo", required = true)
    protected String houseNo;
    // These flags are primitive booleans, so an absent element reads as false and false is always
    // written; "not sent" and "false" cannot be told apart.
    @XmlElement(name = "IsDefaultAddress")
    protected boolean isDefaultAddress;
    // Each usage flag is independent; nothing here stops several addresses from being marked for
    // the same usage or one address from having none.
    @XmlElement(name = "AddressUsageCorrespondence")
    protected boolean addressUsageCorrespondence;
    @XmlElement(name = "AddressUsageInvoice")
    protected boolean addressUsageInvoice;
    @XmlElement(name = "AddressUsageContract")
    protected boolean addressUsageContract;
    @XmlElement(name = "AddressUsageDelivery")
    protected boolean addressUsageDelivery;

    /**
     * Ruft den Wert der identifier-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Legt den Wert der identifier-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

    /**
     * Ruft den Wert der source-Eigenschaft ab.
     * 
     * @return possible object is {@link LcmSourceType }
     * 
     */
    public LcmSourceType getSource() {
        return source;
    }

    /**
     * Legt den Wert der source-Eigenschaft fest.
     * 
     * @param value allowed object is {@link LcmSourceType }
     * 
     */
    public void setSource(LcmSourceType value) {
        this.source = value;
    }

    /**
     * Ruft den Wert der zipCode-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Legt den Wert der zipCode-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setZipCode(String value) {
        this.zipCode = value;
    }

    /**
     * Ruft den Wert der city-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCity() {
        return city;
    }

    /**
     * Legt den Wert der city-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Ruft den Wert der country-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCountry() {
        return country;
    }

    /**
     * Legt den Wert der country-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Ruft den Wert der postalAdditionalLine1-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPostalAdditionalLine1() {
        return postalAdditionalLine1;
    }

    /**
     * Legt den Wert der postalAdditionalLine1-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPostalAdditionalLine1(String value) {
        this.postalAdditionalLine1 = value;
    }

    /**
     * Ruft den Wert der postalAdditionalLine2-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPostalAdditionalLine2() {
        return postalAdditionalLine2;
    }

    /**
     * Legt den Wert der postalAdditionalLine2-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPostalAdditionalLine2(String value) {
        this.postalAdditionalLine2 = value;
    }

    /**
     * Ruft den Wert der postalPOBoxIndicator-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPostalPOBoxIndicator() {
        return postalPOBoxIndicator;
    }

    /**
     * Legt den Wert der postalPOBoxIndicator-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPostalPOBoxIndicator(String value) {
        this.postalPOBoxIndicator = value;
    }

    /**
     * Ruft den Wert der postalPOBoxText-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPostalPOBoxText() {
        return postalPOBoxText;
    }

    /**
     * Legt den Wert der postalPOBoxText-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPostalPOBoxText(String value) {
        this.postalPOBoxText = value;
    }

    /**
     * Ruft den Wert der streetName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * Legt den Wert der streetName-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setStreetName(String value) {
        this.streetName = value;
    }

    /**
     * Ruft den Wert der houseNo-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHouseNo() {
        return houseNo;
    }

    /**
     * Legt den Wert der houseNo-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHouseNo(String value) {
        this.houseNo = value;
    }

    /**
     * Ruft den Wert der isDefaultAddress-Eigenschaft ab.
     * 
     */
    public boolean isIsDefaultAddress() {
        // The doubled "Is" prefix comes from the property being named isDefaultAddress; renaming
        // the getter would break bean-style access that expects this name.
        return isDefaultAddress;
    }

    /**
     * Legt den Wert der isDefaultAddress-Eigenschaft fest.
     * 
     */
    public void setIsDefaultAddress(boolean value) {
        this.isDefaultAddress = value;
    }

    /**
     * Ruft den Wert der addressUsageCorrespondence-Eigenschaft ab.
     * 
     */
    public boolean isAddressUsageCorrespondence() {
        return addressUsageCorrespondence;
    }

    /**
     * Legt den Wert der addressUsageCorrespondence-Eigenschaft fest.
     * 
     */
    public void setAddressUsageCorrespondence(boolean value) {
        this.addressUsageCorrespondence = value;
    }

    /**
     * Ruft den Wert der addressUsageInvoice-Eigenschaft ab.
     * 
     */
    public boolean isAddressUsageInvoice() {
        return addressUsageInvoice;
    }

    /**
     * Legt den Wert der addressUsageInvoice-Eigenschaft fest.
     * 
     */
    public void setAddressUsageInvoice(boolean value) {
        this.addressUsageInvoice = value;
    }

    /**
     * Ruft den Wert der addressUsageContract-Eigenschaft ab.
     * 
     */
    public boolean isAddressUsageContract() {
        return addressUsageContract;
    }

    /**
     * Legt den Wert der addressUsageContract-Eigenschaft fest.
     * 
     */
    public void setAddressUsageContract(boolean value) {
        this.addressUsageContract = value;
    }

    /**
     * Ruft den Wert der addressUsageDelivery-Eigenschaft ab.
     * 
     */
    public boolean isAddressUsageDelivery() {
        return addressUsageDelivery;
    }

    /**
     * Legt den Wert der addressUsageDelivery-Eigenschaft fest.
     * 
     */
    public void setAddressUsageDelivery(boolean value) {
        this.addressUsageDelivery = value;
    }

}
