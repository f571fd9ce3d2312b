package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.LCMcreateClientReply;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcMcreateClientResult" })
@XmlRootElement(name = "LCMcreateClientResponse")
public class LCMcreateClientResponse {

    // The element name starts with an uppercase LCM and differs in case from the field name. It
    // has to match the @WebResult name in ISambaAddressSupport.
    @XmlElementRef(name = "LCMcreateClientResult", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMcreateClientReply> lcMcreateClientResult;

    /**
     * Gets the value of the lcMcreateClientResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMcreateClientReply }{@code >}
     * 
     */
    public JAXBElement<LCMcreateClientReply> getLCMcreateClientResult() {
        // This returns null when the response carried no result element.
        return lcMcreateClientResult;
    }

    /**
     * Sets the value of the lcMcreateClientResult property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMcreateClientReply }{@code >}
     * 
     */
    public void setLCMcreateClientResult(JAXBElement<LCMcreateClientReply> value) {
        this.lcMcreateClientResult = ((JAXBElement<LCMcreateClientReply> ) value);
    }

}
