package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcmUpdateClientHeader", "lcmCreateClientAddress" })
@XmlRootElement(name = "LCMupdateClient")
public class LCMupdateClient {

    // propOrder fixes the order as header, then address.
    @XmlElementRef(name = "lcmUpdateClientHeader", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMupdateClientHeader> lcmUpdateClientHeader;
    // The element is named lcmCreateClientAddress even though it carries an update address. That
    // name has to match the @WebParam in the interface.
    @XmlElementRef(name = "lcmCreateClientAddress", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMupdateClientAddress> lcmCreateClientAddress;

    /**
     * Gets the value of the lcmUpdateClientHeader property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMupdateClientHeader }{@code >}
     * 
     */
    public JAXBElement<LCMupdateClientHeader> getLcmUpdateClientHeader() {
        return lcmUpdateClientHeader;
    }

    /**
     * Sets the value of the lcmUpdateClientHeader property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMupdateClientHeader }{@code >}
     * 
     */
    public void setLcmUpdateClientHeader(JAXBElement<LCMupdateClientHeader> value) {
        this.lcmUpdateClientHeader = ((JAXBElement<LCMupdateClientHeader> ) value);
    }

    /**
     * Gets the value of the lcmCreateClientAddress property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMupdateClientAddress }{@code >}
     * 
     */
    public JAXBElement<LCMupdateClientAddress> getLcmCreateClientAddress() {
        return lcmCreateClientAddress;
    }

    /**
     * Sets the value of the lcmCreateClientAddress property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMupdateClientAddress }{@code >}
     * 
     */
    public void setLcmCreateClientAddress(JAXBElement<LCMupdateClientAddress> value) {
        // The given element is stored as is, and no copy is made.
        this.lcmCreateClientAddress = ((JAXBElement<LCMupdateClientAddress> ) value);
    }

}
