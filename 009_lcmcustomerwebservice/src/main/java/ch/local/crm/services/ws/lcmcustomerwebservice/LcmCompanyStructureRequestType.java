package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LcmCompanyStructureRequestType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCompanyStructureRequestType", propOrder = {
    "companyNo",
    "language",
    "sourceSystem"
})
public class LcmCompanyStructureRequestType {

    // Unlike the company and contact people requests, CompanyNo is required here, so the structure
    // lookup always starts from one company.
    @XmlElement(name = "CompanyNo", required = true)
    protected String companyNo;
    @XmlElement(name = "Language")
    protected LanguageType language;
    // Repeating optional element backed by a list that is created on first access.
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
        // Lazy creation keeps the getter from ever returning null; an empty list produces no
        // SourceSystem elements.
        if (sourceSystem == null) {
            sourceSystem = new ArrayList<SourceSystemType>();
        }
        // Live list, not a copy; changes made by callers show up in the marshalled request.
        return this.sourceSystem;
    }

}
