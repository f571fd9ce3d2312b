package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Structure data type for description of company
 * <p>
 * Java class for LcmCompanyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCompanyType", propOrder = {
    "shortName",
    "name",
    "language",
    "rating",
    "active",
    "tentative",
    "locked",
    "advisoryState",
    "nogaCode",
    "nogaSector",
    "tlsClosedFrom",
    "tlsClosedTo",
    "variety",
    "notes",
    "configuredData",
    "advisors",
    "segmentation",
    "physicalAddresses",
    "electronicAddresses"
})
public class LcmCompanyType {

    // Many elements below are marked required, but the setters take null and nothing here
    // validates; a null object field is simply omitted on marshalling.
    @XmlElement(name = "ShortName", required = true)
    protected String shortName;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Language", required = true)
    protected LanguageType language;
    @XmlElement(name = "Rating", required = true)
    protected StringValWithUid rating;
    // Primitive boolean, so an absent Active element reads as false and there is no way to tell
    // missing from false.
    @XmlElement(name = "Active")
    protected boolean active;
    // Primitive boolean; missing and false look the same after unmarshalling.
    @XmlElement(name = "Tentative")
    protected boolean tentative;
    // Primitive boolean; always written when marshalled, as true or false.
    @XmlElement(name = "Locked")
    protected boolean locked;
    @XmlElement(name = "AdvisoryState", required = true)
    protected StringValWithUid advisoryState;
    // Carries a value together with its uid rather than a plain code string.
    @XmlElement(name = "NogaCode", required = true)
    protected StringValWithUid nogaCode;
    @XmlElement(name = "NogaSector", required = true)
    protected StringValWithUid nogaSector;
    // Schema type date, so only the date part is meant to be carried; any time fields set on the
    // calendar do not belong in this element.
    @XmlElement(name = "TLSClosedFrom", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar tlsClosedFrom;
    // Date only, like tlsClosedFrom; this class does not check that it falls on or after
    // tlsClosedFrom.
    @XmlElement(name = "TLSClosedTo", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar tlsClosedTo;
    @XmlElement(name = "Variety", required = true)
    protected StringValWithUid variety;
    @XmlElement(name = "Notes", required = true)
    protected String notes;
    // The wrapper elements below each hold one repeating child list; a null wrapper drops the
    // whole element, while an empty wrapper writes it with no children.
    @XmlElement(name = "ConfiguredData", required = true)
    protected ConfiguredData configuredData;
    @XmlElement(name = "Advisors", required = true)
    protected Advisors advisors;
    @XmlElement(name = "Segmentation", required = true)
    protected Segmentation segmentation;
    @XmlElement(name = "PhysicalAddresses", required = true)
    protected PhysicalAddresses physicalAddresses;
    @XmlElement(name = "ElectronicAddresses", required = true)
    protected ElectronicAddresses electronicAddresses;
    // CompanyNo and ComplexNo are XML attributes on the company element, not children, so they are
    // not part of propOrder.
    @XmlAttribute(name = "CompanyNo")
    protected String companyNo;
    // Optional attribute; may be null when the company has no complex number.
    @XmlAttribute(name = "ComplexNo")
    protected String complexNo;

    /**
     * Gets the value of the shortName property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Sets the value of the shortName property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setShortName(String value) {
        this.shortName = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getName() {
        return name;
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
     * Gets the value of the language property.
     *
     * @return possible object is
     * {{@link LanguageType }
     */
    public LanguageType getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is
     *              {{@link LanguageType }
     */
    public void setLanguage(LanguageType value) {
        this.language = value;
    }

    /**
     * Gets the value of the rating property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getRating() {
        return rating;
    }

    /**
     * Sets the value of the rating property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setRating(StringValWithUid value) {
        this.rating = value;
    }

    /**
     * Gets the value of the active property.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     */
    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the tentative property.
     */
    public boolean isTentative() {
        return tentative;
    }

    /**
     * Sets the value of the tentative property.
     */
    public void setTentative(boolean value) {
        this.tentative = value;
    }

    /**
     * Gets the value of the locked property.
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * Sets the value of the locked property.
     */
    public void setLocked(boolean value) {
        this.locked = value;
    }

    /**
     * Gets the value of the advisoryState property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getAdvisoryState() {
        return advisoryState;
    }

    /**
     * Sets the value of the advisoryState property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setAdvisoryState(StringValWithUid value) {
        this.advisoryState = value;
    }

    /**
     * Gets the value of the nogaCode property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getNogaCode() {
        return nogaCode;
    }

    /**
     * Sets the value of the nogaCode property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setNogaCode(StringValWithUid value) {
        this.nogaCode = value;
    }

    /**
     * Gets the value of the nogaSector property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getNogaSector() {
        return nogaSector;
    }

    /**
     * Sets the value of the nogaSector property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setNogaSector(StringValWithUid value) {
        this.nogaSector = value;
    }

    /**
     * Gets the value of the tlsClosedFrom property.
     *
     * @return possible object is
     * {{@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTLSClosedFrom() {
        return tlsClosedFrom;
    }

    /**
     * Sets the value of the tlsClosedFrom property.
     *
     * @param value allowed object is
     *              {{@link XMLGregorianCalendar }
     */
    public void setTLSClosedFrom(XMLGregorianCalendar value) {
        this.tlsClosedFrom = value;
    }

    /**
     * Gets the value of the tlsClosedTo property.
     *
     * @return possible object is
     * {{@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTLSClosedTo() {
        return tlsClosedTo;
    }

    /**
     * Sets the value of the tlsClosedTo property.
     *
     * @param value allowed object is
     *              {{@link XMLGregorianCalendar }
     */
    public void setTLSClosedTo(XMLGregorianCalendar value) {
        this.tlsClosedTo = value;
    }

    /**
     * Gets the value of the variety property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getVariety() {
        return variety;
    }

    /**
     * Sets the value of the variety property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setVariety(StringValWithUid value) {
        this.variety = value;
    }

    /**
     * Gets the value of the notes property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setNotes(String value) {
        this.notes = value;
    }

    /**
     * Gets the value of the configuredData property.
     *
     * @return possible object is
     * {{@link ConfiguredData }
     */
    public ConfiguredData getConfiguredData() {
        return configuredData;
    }

    /**
     * Sets the value of the configuredData property.
     *
     * @param value allowed object is
     *              {{@link ConfiguredData }
     */
    public void setConfiguredData(ConfiguredData value) {
        this.configuredData = value;
    }

    /**
     * Gets the value of the advisors property.
     *
     * @return possible object is
     * {{@link Advisors }
     */
    public Advisors getAdvisors() {
        return advisors;
    }

    /**
     * Sets the value of the advisors property.
     *
     * @param value allowed object is
     *              {{@link Advisors }
     */
    public void setAdvisors(Advisors value) {
        this.advisors = value;
    }

    /**
     * Gets the value of the segmentation property.
     *
     * @return possible object is
     * {{@link Segmentation }
     */
    public Segmentation getSegmentation() {
        return segmentation;
    }

    /**
     * Sets the value of the segmentation property.
     *
     * @param value allowed object is
     *              {{@link Segmentation }
     */
    public void setSegmentation(Segmentation value) {
        this.segmentation = value;
    }

    /**
     * Gets the value of the physicalAddresses property.
     *
     * @return possible object is
     * {{@link PhysicalAddresses }
     */
    public PhysicalAddresses getPhysicalAddresses() {
        return physicalAddresses;
    }

    /**
     * Sets the value of the physicalAddresses property.
     *
     * @param value allowed object is
     *              {{@link PhysicalAddresses }
     */
    public void setPhysicalAddresses(PhysicalAddresses value) {
        this.physicalAddresses = value;
    }

    /**
     * Gets the value of the electronicAddresses property.
     *
     * @return possible object is
     * {{@link ElectronicAddresses }
     */
    public ElectronicAddresses getElectronicAddresses() {
        return electronicAddresses;
    }

    /**
     * Sets the value of the electronicAddresses property.
     *
     * @param value allowed object is
     *              {{@link ElectronicAddresses }
     */
    public void setElectronicAddresses(ElectronicAddresses value) {
        this.electronicAddresses = value;
    }

    /**
     * Gets the value of the companyNo property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getCompanyNo() {
        return companyNo;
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
     * Gets the value of the complexNo property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getComplexNo() {
        return complexNo;
    }

    /**
     * Sets the value of the complexNo property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setComplexNo(String value) {
        this.complexNo = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "advisor"
    })
    public static class Advisors {

        // Each Advisor child becomes one list entry in document order.
        @XmlElement(name = "Advisor")
        protected List<LcmAdvisorType> advisor;

        /**
         * Gets the value of the advisor property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the advisor property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAdvisor().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmAdvisorType }
         */
        public List<LcmAdvisorType> getAdvisor() {
            // Lazy creation means the getter never returns null.
            if (advisor == null) {
                advisor = new ArrayList<LcmAdvisorType>();
            }
            // Live list; add advisors through it, since there is no setter.
            return this.advisor;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "configuredSingleData"
    })
    public static class ConfiguredData {

        // Each ConfiguredSingleData child is one name and value pair; duplicate names are kept as
        // separate entries.
        @XmlElement(name = "ConfiguredSingleData")
        protected List<LcmConfiguredFieldType> configuredSingleData;

        /**
         * Gets the value of the configuredSingleData property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the configuredSingleData property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getConfiguredSingleData().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmConfiguredFieldType }
         */
        public List<LcmConfiguredFieldType> getConfiguredSingleData() {
            // Lazy creation means the getter never returns null.
            if (configuredSingleData == null) {
                configuredSingleData = new ArrayList<LcmConfiguredFieldType>();
            }
            // Live list; callers change contents through this reference.
            return this.configuredSingleData;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "electronicAddress"
    })
    public static class ElectronicAddresses {

        // Each ElectronicAddress child becomes one list entry in document order.
        @XmlElement(name = "ElectronicAddress")
        protected List<LcmElectronicAddressType> electronicAddress;

        /**
         * Gets the value of the electronicAddress property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the electronicAddress property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getElectronicAddress().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmElectronicAddressType }
         */
        public List<LcmElectronicAddressType> getElectronicAddress() {
            // Lazy creation means the getter never returns null.
            if (electronicAddress == null) {
                electronicAddress = new ArrayList<LcmElectronicAddressType>();
            }
            // Live list; there is no setter, so changes go through this reference.
            return this.electronicAddress;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "physicalAddress"
    })
    public static class PhysicalAddresses {

        // Each PhysicalAddress child becomes one list entry in document order.
        @XmlElement(name = "PhysicalAddress")
        protected List<LcmPhysicalAddressType> physicalAddress;

        /**
         * Gets the value of the physicalAddress property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the physicalAddress property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPhysicalAddress().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmPhysicalAddressType }
         */
        public List<LcmPhysicalAddressType> getPhysicalAddress() {
            // Lazy creation means the getter never returns null.
            if (physicalAddress == null) {
                physicalAddress = new ArrayList<LcmPhysicalAddressType>();
            }
            // Live list; there is no setter, so changes go through this reference.
            return this.physicalAddress;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "customerType"
    })
    public static class Segmentation {

        // A company may carry several CustomerType entries, each a value together with its uid.
        @XmlElement(name = "CustomerType")
        protected List<StringValWithUid> customerType;

        /**
         * Gets the value of the customerType property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the customerType property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCustomerType().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link StringValWithUid }
         */
        public List<StringValWithUid> getCustomerType() {
            // Lazy creation means the getter never returns null.
            if (customerType == null) {
                customerType = new ArrayList<StringValWithUid>();
            }
            // Live list; there is no setter, so changes go through this reference.
            return this.customerType;
        }

    }

}
