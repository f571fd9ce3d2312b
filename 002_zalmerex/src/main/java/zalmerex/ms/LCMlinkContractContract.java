package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMlinkContractContract complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMlinkContractContract", propOrder = {
    "emailAddress",
    "sambaAddressTypeId",
    "sambaContractNumber"
})
public class LCMlinkContractContract {

    // Kept as a JAXBElement so a nil EmailAddress and a missing one stay distinct when the XML is
    // written or read.
    @XmlElementRef(name = "EmailAddress", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> emailAddress;
    // Only the two SambaAddressTypeIdType constants can be held here; null leaves the element out.
    @XmlElement(name = "SambaAddressTypeId")
    protected SambaAddressTypeIdType sambaAddressTypeId;
    // Boxed so that a missing contract number stays null rather than turning into zero.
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
        this.emailAddress = value;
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
        this.sambaContractNumber = value;
    }

}
