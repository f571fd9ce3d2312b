package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LcmCompanyStructureResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCompanyStructureResponseType", propOrder = {
    "errorInformation",
    "companiesInStructure"
})
public class LcmCompanyStructureResponseType {

    // Required, so it is expected in every response and should be read before
    // companiesInStructure.
    @XmlElement(name = "ErrorInformation", required = true)
    protected ErrorInformation errorInformation;
    // Optional wrapper; may be null, while a present wrapper can still hold an empty list.
    @XmlElement(name = "CompaniesInStructure")
    protected CompaniesInStructure companiesInStructure;

    /**
     * Gets the value of the errorInformation property.
     *
     * @return possible object is
     * {{@link ErrorInformation }
     */
    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    /**
     * Sets the value of the errorInformation property.
     *
     * @param value allowed object is
     *              {{@link ErrorInformation }
     */
    public void setErrorInformation(ErrorInformation value) {
        this.errorInformation = value;
    }

    /**
     * Gets the value of the companiesInStructure property.
     *
     * @return possible object is
     * {{@link CompaniesInStructure }
     */
    public CompaniesInStructure getCompaniesInStructure() {
        return companiesInStructure;
    }

    /**
     * Sets the value of the companiesInStructure property.
     *
     * @param value allowed object is
     *              {{@link CompaniesInStructure }
     */
    public void setCompaniesInStructure(CompaniesInStructure value) {
        this.companiesInStructure = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "companyInStructure"
    })
    public static class CompaniesInStructure {

        // Each CompanyInStructure child becomes one list entry, kept in document order.
        @XmlElement(name = "CompanyInStructure")
        protected List<LcmCompanyInStructureType> companyInStructure;
        // Mapped as an XML attribute on the CompaniesInStructure element, not as a child element.
        @XmlAttribute(name = "CompanyNo")
        protected String companyNo;

        /**
         * Gets the value of the companyInStructure property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the companyInStructure property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCompanyInStructure().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmCompanyInStructureType }
         */
        public List<LcmCompanyInStructureType> getCompanyInStructure() {
            // Lazy creation means the getter never returns null, even after unmarshalling a
            // wrapper with no children.
            if (companyInStructure == null) {
                companyInStructure = new ArrayList<LcmCompanyInStructureType>();
            }
            // Returns the live list; there is no setter, so callers change contents through this
            // reference.
            return this.companyInStructure;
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

    }

}
