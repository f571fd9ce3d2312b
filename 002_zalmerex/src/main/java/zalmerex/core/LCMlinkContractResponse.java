package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.LCMlinkContractReply;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcMlinkContractResult" })
@XmlRootElement(name = "LCMlinkContractResponse")
public class LCMlinkContractResponse {

    // The element name has to match the @WebResult name of the link operation.
    @XmlElementRef(name = "LCMlinkContractResult", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMlinkContractReply> lcMlinkContractResult;

    /**
     * Gets the value of the lcMlinkContractResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMlinkContractReply }{@code >}
     * 
     */
    public JAXBElement<LCMlinkContractReply> getLCMlinkContractResult() {
        // This returns null when the response carried no result element.
        return lcMlinkContractResult;
    }

    /**
     * Sets the value of the lcMlinkContractResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMlinkContractReply }{@code >}
     * 
     */
    public void setLCMlinkContractResult(JAXBElement<LCMlinkContractReply> value) {
        this.lcMlinkContractResult = ((JAXBElement<LCMlinkContractReply> ) value);
    }

}
