package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.LCMlinkContractHeader;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lcmLinkContractHeader", "lcmLinkContractContracts" })
@XmlRootElement(name = "LCMlinkContract")
public class LCMlinkContract {

    // propOrder fixes the order as header, then contracts. Reordering it changes the XML that is
    // sent.
    @XmlElementRef(name = "lcmLinkContractHeader", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<LCMlinkContractHeader> lcmLinkContractHeader;
    // Because the field is a JAXBElement, a missing contract list (a null field) stays distinct
    // from a nil one.
    @XmlElementRef(name = "lcmLinkContractContracts", namespace = "urn:zalmerex:core", type = JAXBElement.class)
    protected JAXBElement<ArrayOfLCMlinkContractContract> lcmLinkContractContracts;

    /**
     * Gets the value of the lcmLinkContractHeader property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link LCMlinkContractHeader }{@code >}
     * 
     */
    public JAXBElement<LCMlinkContractHeader> getLcmLinkContractHeader() {
        return lcmLinkContractHeader;
    }

    /**
     * Sets the value of the lcmLinkContractHeader property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link LCMlinkContractHeader }{@code >}
     * 
     */
    public void setLcmLinkContractHeader(JAXBElement<LCMlinkContractHeader> value) {
        // The given element is stored as is, and no copy is made.
        this.lcmLinkContractHeader = ((JAXBElement<LCMlinkContractHeader> ) value);
    }

    /**
     * Gets the value of the lcmLinkContractContracts property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfLCMlinkContractContract }{@code >}
     * 
     */
    public JAXBElement<ArrayOfLCMlinkContractContract> getLcmLinkContractContracts() {
        return lcmLinkContractContracts;
    }

    /**
     * Sets the value of the lcmLinkContractContracts property.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfLCMlinkContractContract }{@code >}
     * 
     */
    public void setLcmLinkContractContracts(JAXBElement<ArrayOfLCMlinkContractContract> value) {
        this.lcmLinkContractContracts = ((JAXBElement<ArrayOfLCMlinkContractContract> ) value);
    }

}
