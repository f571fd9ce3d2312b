package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMcreateClientContract complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMcreateClientContract", propOrder = {
    "emailAddress",
    "sambaAddressTypeId",
    "sambaContractNumber"
})
public class LCMcreateClientContract {

    // Email is the only element here that can be sent as nil. The other two elements can only be
    // present or absent.
    @XmlElementRef(name = "EmailAddress", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> emailAddress;
    // Null omits the element.
    @XmlElement(name = "SambaAddressTypeId")
    protected SambaAddressTypeIdType sambaAddressTypeId;
    // Null omits the element. The value is a 32-bit Integer, so the number has to fit in the int
    // range.
    @XmlElement(name = "SambaContractNumber")
    protected Integer sambaContractNumber;

    /**
     * Gets the value of the emailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getEmailAddress() {
        return emailAddress;
    }

    /**
     * Sets the value of the emailAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setEmailAddress(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.emailAddress = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the sambaAddressTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link SambaAddressTypeIdType }
     *     
     */
    public SambaAddressTypeIdType getSambaAddressTypeId() {
        return sambaAddressTypeId;
    }

    /**
     * Sets the value of the sambaAddressTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SambaAddressTypeIdType }
     *     
     */
    public void setSambaAddressTypeId(SambaAddressTypeIdType value) {
        this.sambaAddressTypeId = value;
    }

    /**
     * Gets the value of the sambaContractNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSambaContractNumber() {
        return sambaContractNumber;
    }

    /**
     * Sets the value of the sambaContractNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSambaContractNumber(Integer value) {
        // Null omits the element.
        this.sambaContractNumber = value;
    }

}
