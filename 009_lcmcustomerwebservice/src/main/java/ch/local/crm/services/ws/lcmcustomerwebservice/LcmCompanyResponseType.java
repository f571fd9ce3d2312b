package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LcmCompanyResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCompanyResponseType", propOrder = {
    "errorInformation",
    "company"
})
public class LcmCompanyResponseType {

    // Required by the schema even on success, so callers read the outcome from this element before
    // trusting company.
    @XmlElement(name = "ErrorInformation", required = true)
    protected ErrorInformation errorInformation;
    // Optional; may be null when errorInformation reports a failure such as a company not found.
    @XmlElement(name = "Company")
    protected LcmCompanyType company;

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
     * Gets the value of the company property.
     *
     * @return possible object is
     * {{@link LcmCompanyType }
     */
    public LcmCompanyType getCompany() {
        return company;
    }

    /**
     * Sets the value of the company property.
     *
     * @param value allowed object is
     *              {{@link LcmCompanyType }
     */
    public void setCompany(LcmCompanyType value) {
        this.company = value;
    }

}
