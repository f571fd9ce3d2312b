package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LcmContactPeopleRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmContactPeopleRequestType", propOrder = {
    "companyNo",
    "complexNo",
    "language",
    "sourceSystem"
})
public class LcmContactPeopleRequestType {

    // Same shape as the company request; CompanyNo and ComplexNo are both optional and nothing
    // here requires either.
    @XmlElement(name = "CompanyNo")
    protected String companyNo;
    @XmlElement(name = "ComplexNo")
    protected String complexNo;
    // Optional; null is distinct from the UNDEFINED constant.
    @XmlElement(name = "Language")
    protected LanguageType language;
    // Repeating optional element backed by a list created on first access.
    @XmlElement(name = "SourceSystem")
    protected List<SourceSystemType> sourceSystem;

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
     * Gets the value of the sourceSystem property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sourceSystem property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSourceSystem().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {{@link SourceSystemType }
     */
    public List<SourceSystemType> getSourceSystem() {
        // Lazy creation means the getter never returns null, and an empty list writes no
        // SourceSystem elements.
        if (sourceSystem == null) {
            sourceSystem = new ArrayList<SourceSystemType>();
        }
        // Live list; there is no setter, so changes go through this reference.
        return this.sourceSystem;
    }

}
