package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Structure data type for description of advisor
 * <p>
 * Java class for LcmAdvisorType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmAdvisorType", propOrder = {
    "advisorType",
    "advisor"
})
public class LcmAdvisorType {

    // Both elements are marked required by the schema, yet the setters accept null; a null field
    // is omitted when marshalled.
    @XmlElement(name = "AdvisorType", required = true)
    protected StringValWithUid advisorType;
    // Plain text, unlike advisorType, which carries a value together with its uid.
    @XmlElement(name = "Advisor", required = true)
    protected String advisor;

    /**
     * Gets the value of the advisorType property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getAdvisorType() {
        return advisorType;
    }

    /**
     * Sets the value of the advisorType property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setAdvisorType(StringValWithUid value) {
        this.advisorType = value;
    }

    /**
     * Gets the value of the advisor property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getAdvisor() {
        return advisor;
    }

    /**
     * Sets the value of the advisor property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setAdvisor(String value) {
        this.advisor = value;
    }

}
