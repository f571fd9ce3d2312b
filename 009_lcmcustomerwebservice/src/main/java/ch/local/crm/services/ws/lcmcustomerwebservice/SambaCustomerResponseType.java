package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SambaCustomerResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SambaCustomerResponseType", propOrder = {
        "errorInformation",
        "sambaCustomerNo"
})
public class SambaCustomerResponseType {

    // ErrorInformation is required, so a response always carries it, even on success, while the
    // customer number is optional and may be null when no customer is returned.
    @XmlElement(name = "ErrorInformation", required = true)
    protected ErrorInformation errorInformation;
    // Callers should check the error information before relying on this number.
    @XmlElement(name = "SambaCustomerNo")
    protected String sambaCustomerNo;

    /**
     * Ruft den Wert der errorInformation-Eigenschaft ab.
     * 
     * @return possible object is {@link ErrorInformation }
     * 
     */
    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    /**
     * Legt den Wert der errorInformation-Eigenschaft fest.
     * 
     * @param value allowed object is {@link ErrorInformation }
     * 
     */
    public void setErrorInformation(ErrorInformation value) {
        this.errorInformation = value;
    }

    /**
     * Ruft den Wert der sambaCustomerNo-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSambaCustomerNo() {
        return sambaCustomerNo;
    }

    /**
     * Legt den Wert der sambaCustomerNo-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSambaCustomerNo(String value) {
        this.sambaCustomerNo = value;
    }

}
