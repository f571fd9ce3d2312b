package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.LCMupdateClientReply;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcMupdateClientResult" })
@XmlRootElement(name = "LCMupdateClientResponse")
public class LCMupdateClientResponse {

    // The element name has to match the @WebResult name of the update operation.
    @XmlElementRef(name = "LCMupdateClientResult", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMupdateClientReply> lcMupdateClientResult;

    /**
     * Gets the value of the lcMupdateClientResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMupdateClientReply }{@code >}
     * 
     */
    public JAXBElement<LCMupdateClientReply> getLCMupdateClientResult() {
        // This returns null when the response carried no result element.
        return lcMupdateClientResult;
    }

    /**
     * Sets the value of the lcMupdateClientResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMupdateClientReply }{@code >}
     * 
     */
    public void setLCMupdateClientResult(JAXBElement<LCMupdateClientReply> value) {
        this.lcMupdateClientResult = ((JAXBElement<LCMupdateClientReply> ) value);
    }

}
