/*
 * JAXB request for the duplicates operation, carrying an optional company number, complex number
 * and any number of source systems, all written as child elements in that order.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmDuplicatesRequestType", propOrder = {
    "companyNo",
    "complexNo",
    "sourceSystem"
})
public class LcmDuplicatesRequestType {

    @XmlElement(name = "CompanyNo")
    protected String companyNo;
    @XmlElement(name = "ComplexNo")
    protected String complexNo;
    // No wrapper element is used, so each SourceSystem element appears directly inside the
    // request. Repeats become list entries.
    @XmlElement(name = "SourceSystem")
    protected List<SourceSystemType> sourceSystem;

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

    // Returns the live list, created empty when null, so callers add source systems to it instead
    // of setting a list.
    public List<SourceSystemType> getSourceSystem() {
        if (sourceSystem == null) {
            sourceSystem = new ArrayList<SourceSystemType>();
        }
        return this.sourceSystem;
    }
}
