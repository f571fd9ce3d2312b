package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcmCreateClientHeader", "lcmCreateClientAddress", "lcmCreateClientContracts" })
@XmlRootElement(name = "LCMcreateClient")
public class LCMcreateClient {

    // Each field is a JAXBElement rather than the plain type. That way an absent element (a null
    // field) can be told apart from an element sent with xsi:nil, which is a JAXBElement whose
    // value is null.
    @XmlElementRef(name = "lcmCreateClientHeader", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMcreateClientHeader> lcmCreateClientHeader;
    // propOrder fixes the marshalled sequence as header, address, contracts. Reordering it changes
    // the XML that is sent.
    @XmlElementRef(name = "lcmCreateClientAddress", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMcreateClientAddress> lcmCreateClientAddress;
    // The element name is resolved through a registry declaration in zalmerex.core.ObjectFactory,
    // so the name and namespace here have to match that declaration.
    @XmlElementRef(name = "lcmCreateClientContracts", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<ArrayOfLCMcreateClientContract> lcmCreateClientContracts;

    /**
     * Gets the value of the lcmCreateClientHeader property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMcreateClientHeader }{@code >}
     * 
     */
    public JAXBElement<LCMcreateClientHeader> getLcmCreateClientHeader() {
        return lcmCreateClientHeader;
    }

    /**
     * Sets the value of the lcmCreateClientHeader property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMcreateClientHeader }{@code >}
     * 
     */
    public void setLcmCreateClientHeader(JAXBElement<LCMcreateClientHeader> value) {
        // The cast has no effect at runtime, and no copy is made. The caller's JAXBElement is
        // stored as given.
        this.lcmCreateClientHeader = ((JAXBElement<LCMcreateClientHeader> ) value);
    }

    /**
     * Gets the value of the lcmCreateClientAddress property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMcreateClientAddress }{@code >}
     * 
     */
    public JAXBElement<LCMcreateClientAddress> getLcmCreateClientAddress() {
        return lcmCreateClientAddress;
    }

    /**
     * Sets the value of the lcmCreateClientAddress property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMcreateClientAddress }{@code >}
     * 
     */
    public void setLcmCreateClientAddress(JAXBElement<LCMcreateClientAddress> value) {
        this.lcmCreateClientAddress = ((JAXBElement<LCMcreateClientAddress> ) value);
    }

    /**
     * Gets the value of the lcmCreateClientContracts property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfLCMcreateClientContract }{@code >}
     * 
     */
    public JAXBElement<ArrayOfLCMcreateClientContract> getLcmCreateClientContracts() {
        return lcmCreateClientContracts;
    }

    /**
     * Sets the value of the lcmCreateClientContracts property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfLCMcreateClientContract }{@code >}
     * 
     */
    public void setLcmCreateClientContracts(JAXBElement<ArrayOfLCMcreateClientContract> value) {
        this.lcmCreateClientContracts = ((JAXBElement<ArrayOfLCMcreateClientContract> ) value);
    }

}
