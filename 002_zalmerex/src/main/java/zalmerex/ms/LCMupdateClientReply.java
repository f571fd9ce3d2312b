package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LCMupdateClientReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMupdateClientReply", propOrder = {
    "message",
    "statusId"
})
public class LCMupdateClientReply {

    // Wrapped so a nil Message stays distinct from a missing one.
    @XmlElementRef(name = "Message", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> message;
    // Null when the reply carries no status.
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
