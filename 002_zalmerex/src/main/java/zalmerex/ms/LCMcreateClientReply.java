package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMcreateClientReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMcreateClientReply", propOrder = {
    "message",
    "sambaCustomerNumber",
    "statusId"
})
public class LCMcreateClientReply {

    // Message is held as a JAXBElement rather than a String, so an absent element (null field) can
    // be told apart from an element sent as nil; setting a plain null drops the element from the
    // output.
    @XmlElementRef(name = "Message", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> message;
    // Boxed Integer, so null means the element is left out when marshalled, not sent as zero.
    @XmlElement(name = "SambaCustomerNumber")
    protected Integer sambaCustomerNumber;
    // Null when the reply carries no StatusId; fromValue rules on StatusIdType apply when it is
    // read.
    @XmlElement(name = "StatusId")
    protected StatusIdType statusId;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

    /**
     * Gets the value of the sambaCustomerNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSambaCustomerNumber() {
        return sambaCustomerNumber;
    }

    /**
     * Sets the value of the sambaCustomerNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSambaCustomerNumber(Integer value) {
        this.sambaCustomerNumber = value;
    }

    /**
     * Gets the value of the statusId property.
     * 
     * @return
     *     possible object is
     *     {@link StatusIdType }
     *     
     */
    public StatusIdType getStatusId() {
        return statusId;
    }

    /**
     * Sets the value of the statusId property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusIdType }
     *     
     */
    public void setStatusId(StatusIdType value) {
        this.statusId = value;
    }

}
