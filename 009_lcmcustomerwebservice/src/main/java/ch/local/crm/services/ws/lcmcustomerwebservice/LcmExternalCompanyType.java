package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Structure data type for description of a company in an external system joined to an LCM
 * company
 * <p>
 * Java class for LcmExternalCompanyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmExternalCompanyType", propOrder = {
    "companyNo",
    "sourceSystem",
    "isMaster",
    "name",
    "addName",
    "street",
    "poBox",
    "zipCode",
    "city"
})
public class LcmExternalCompanyType {

    // The customer number in the external system, with that system's name as text.
    @XmlElement(name = "CompanyNo", required = true)
    protected String companyNo;
    // Elements are written in propOrder order, not field order. A new field must also be added to
    // propOrder, or creating the JAXB context fails.
    @XmlElement(name = "SourceSystem", required = true)
    protected String sourceSystem;
    // Primitive, so it is always written; the caller sends a missing flag as false.
    @XmlElement(name = "IsMaster")
    protected boolean isMaster;
    // Required only marks the schema. The marshaller leaves a null name out unless it validates
    // against a schema.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // The address lines are optional; a null value omits the element.
    @XmlElement(name = "AddName")
    protected String addName;
    @XmlElement(name = "Street")
    protected String street;
    // The element is POBox while the setter is setPOBox. With field access, only the field and its
    // annotation set the mapping.
    @XmlElement(name = "POBox")
    protected String poBox;
    @XmlElement(name = "ZipCode")
    protected String zipCode;
    @XmlElement(name = "City")
    protected String city;

    /**
     * Sets the value of the companyNo property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setCompanyNo(String value) {
        // The class has no getters, so its values are read through the marshalled XML.
        this.companyNo = value;
    }

    /**
     * Sets the value of the sourceSystem property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setSourceSystem(String value) {
        this.sourceSystem = value;
    }

    /**
     * Sets the value of the isMaster property.
     */
    public void setIsMaster(boolean value) {
        this.isMaster = value;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the addName property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setAddName(String value) {
        this.addName = value;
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

}
