package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Structure data type for description of a company in the structure of a customer
 * <p>
 * Java class for LcmCompanyInStructureType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCompanyInStructureType", propOrder = {
    "structureType",
    "companyNo",
    "name",
    "postalAdditionalLine1",
    "street",
    "poBox",
    "zipCode",
    "city",
    "phone"
})
public class LcmCompanyInStructureType {

    // The company's variety code, as a value together with its uid.
    @XmlElement(name = "StructureType", required = true)
    protected StringValWithUid structureType;
    // CompanyNo is a plain string, so leading zeros and any format pass through unchanged.
    @XmlElement(name = "CompanyNo", required = true)
    protected String companyNo;
    // Several name lines arrive joined with <br/>.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // The address lines and the phone are optional; a null value omits the element.
    @XmlElement(name = "PostalAdditionalLine1")
    protected String postalAdditionalLine1;
    @XmlElement(name = "Street")
    protected String street;
    @XmlElement(name = "POBox")
    protected String poBox;
    // Unlike in Address, ZipCode and City are optional here, so a company without a postal address
    // still marshals.
    @XmlElement(name = "ZipCode")
    protected String zipCode;
    @XmlElement(name = "City")
    protected String city;
    // Phone is free text and gets no format check.
    @XmlElement(name = "Phone")
    protected String phone;

    /**
     * Sets the value of the structureType property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setStructureType(StringValWithUid value) {
        // This takes a StringValWithUid, not plain text. With a null uid only the code text is
        // written, and with a null object StructureType is omitted.
        this.structureType = value;
    }

    /**
     * Sets the value of the companyNo property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setCompanyNo(String value) {
        this.companyNo = value;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setName(String value) {
        // Name is written as escaped text, so a joined <br/> appears as &lt;br/&gt; in the XML
        // rather than as a child element.
        this.name = value;
    }

    /**
     * Sets the value of the postalAdditionalLine1 property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setPostalAdditionalLine1(String value) {
        this.postalAdditionalLine1 = value;
    }

    /**
     * Sets the value of the street property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setStreet(String value) {
        this.street = value;
    }

    /**
     * Sets the value of the poBox property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setPOBox(String value) {
        this.poBox = value;
    }

    /**
     * Sets the value of the zipCode property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setZipCode(String value) {
        this.zipCode = value;
    }

    /**
     * Sets the value of the city property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Sets the value of the phone property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setPhone(String value) {
        this.phone = value;
    }

}
