/*
 * JAXB response for the duplicates operation. It carries mandatory error information followed by
 * an optional Duplicates block. The Duplicates block holds the company and complex numbers as
 * attributes and one ExternalCompany child per duplicate found.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmDuplicatesResponseType", propOrder = {
    "errorInformation",
    "duplicates"
})
public class LcmDuplicatesResponseType {

    // Marked required, so it is expected in every response, while duplicates may be absent and
    // then read as null.
    @XmlElement(name = "ErrorInformation", required = true)
    protected ErrorInformation errorInformation;
    @XmlElement(name = "Duplicates")
    protected Duplicates duplicates;

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public void setErrorInformation(ErrorInformation value) {
        this.errorInformation = value;
    }

    public Duplicates getDuplicates() {
        return duplicates;
    }

    public void setDuplicates(Duplicates value) {
        this.duplicates = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "externalCompany"
    })
    public static class Duplicates {

        // Repeated ExternalCompany children map to this list. CompanyNo and ComplexNo below are
        // attributes of the Duplicates element itself.
        @XmlElement(name = "ExternalCompany")
        protected List<LcmExternalCompanyType> externalCompany;
        @XmlAttribute(name = "CompanyNo")
        protected String companyNo;
        @XmlAttribute(name = "ComplexNo")
        protected String complexNo;

        // Lazily creates the list, so a Duplicates element with no ExternalCompany children gives
        // an empty list, not null. Changes to the returned list are kept.
        public List<LcmExternalCompanyType> getExternalCompany() {
            if (externalCompany == null) {
                externalCompany = new ArrayList<LcmExternalCompanyType>();
            }
            return this.externalCompany;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String value) {
            this.companyNo = value;
        }

        public String getComplexNo() {
            return complexNo;
        }

        public void setComplexNo(String value) {
            this.complexNo = value;
        }
    }
}
