/*
 * Carries the outcome of a contract creation: a message, a contract number and a StatusIdType
 * status, written as Message, SambaContractNumber, Status.
 */
package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.StatusIdType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateContractResult", propOrder = {
    "message",
    "sambaContractNumber",
    "status"
})
public class CreateContractResult {

    // A plain String, unlike the JAXBElement in DeleteContractResult, so an absent element reads
    // as null, an empty one as an empty string, and no nil marker is kept.
    @XmlElement(name = "Message")
    protected String message;
    // Integer rather than int, so a reply without this element leaves it null instead of zero.
    @XmlElement(name = "SambaContractNumber")
    protected Integer sambaContractNumber;
    @XmlElement(name = "Status")
    protected StatusIdType status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public Integer getSambaContractNumber() {
        return sambaContractNumber;
    }

    public void setSambaContractNumber(Integer value) {
        this.sambaContractNumber = value;
    }

    public StatusIdType getStatus() {
        return status;
    }

    public void setStatus(StatusIdType value) {
        this.status = value;
    }

}
