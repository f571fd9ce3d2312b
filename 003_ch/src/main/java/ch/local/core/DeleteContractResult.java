/*
 * Carries a deletion outcome: a message and a StatusIdType status, written as Message then Status.
 */
package ch.local.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.StatusIdType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteContractResult", propOrder = {
    "message",
    "status"
})
public class DeleteContractResult {

    // Bound by element reference, so the field holds a JAXBElement keeping the element name and
    // nil flag; build it with ObjectFactory.createDeleteContractResultMessage, whose declaration
    // is scoped to this class.
    @XmlElementRef(name = "Message", namespace = "urn:local-ch:core", type = JAXBElement.class)
    protected JAXBElement<String> message;
    @XmlElement(name = "Status")
    protected StatusIdType status;

    public JAXBElement<String> getMessage() {
        return message;
    }

    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

    public StatusIdType getStatus() {
        return status;
    }

    public void setStatus(StatusIdType value) {
        this.status = value;
    }

}
