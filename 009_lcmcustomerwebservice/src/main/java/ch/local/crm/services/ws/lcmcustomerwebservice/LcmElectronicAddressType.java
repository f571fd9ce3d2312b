/*
 * JAXB binding for one electronic address of a contact person. It holds an identifier, an optional
 * source, a channel with a uid, the channel value and five boolean flags. The flags mark the
 * default address and its uses for correspondence, invoice, contract and delivery. Elements are
 * written in propOrder sequence.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmElectronicAddressType", propOrder = {
    "identifier",
    "source",
    "addressChannel",
    "channelValue",
    "isDefaultAddress",
    "addressUsageCorrespondence",
    "addressUsageInvoice",
    "addressUsageContract",
    "addressUsageDelivery"
})
public class LcmElectronicAddressType {

    @XmlElement(name = "Identifier", required = true)
    protected String identifier;
    // Source has no required flag and is an object, so it may be null both when read and when
    // written.
    @XmlElement(name = "Source")
    protected LcmSourceType source;
    @XmlElement(name = "AddressChannel", required = true)
    protected StringValWithUid addressChannel;
    @XmlElement(name = "ChannelValue", required = true)
    protected String channelValue;
    // All five flags are primitive booleans. An absent element reads as false, and every flag is
    // always written out, so "not stated" and "false" look the same.
    @XmlElement(name = "IsDefaultAddress")
    protected boolean isDefaultAddress;
    @XmlElement(name = "AddressUsageCorrespondence")
    protected boolean addressUsageCorrespondence;
    @XmlElement(name = "AddressUsageInvoice")
    protected boolean addressUsageInvoice;
    @XmlElement(name = "AddressUsageContract")
    protected boolean addressUsageContract;
    @XmlElement(name = "AddressUsageDelivery")
    protected boolean addressUsageDelivery;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public LcmSourceType getSource() {
        return source;
    }

    public void setSource(LcmSourceType value) {
        this.source = value;
    }

    public StringValWithUid getAddressChannel() {
        return addressChannel;
    }

    public void setAddressChannel(StringValWithUid value) {
        this.addressChannel = value;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String value) {
        this.channelValue = value;
    }

    // The getter name isIsDefaultAddress follows the boolean-getter pattern applied to a field
    // already starting with "is". Callers must use this exact name.
    public boolean isIsDefaultAddress() {
        return isDefaultAddress;
    }

    public void setIsDefaultAddress(boolean value) {
        this.isDefaultAddress = value;
    }

    public boolean isAddressUsageCorrespondence() {
        return addressUsageCorrespondence;
    }

    public void setAddressUsageCorrespondence(boolean value) {
        this.addressUsageCorrespondence = value;
    }

    public boolean isAddressUsageInvoice() {
        return addressUsageInvoice;
    }

    public void setAddressUsageInvoice(boolean value) {
        this.addressUsageInvoice = value;
    }

    public boolean isAddressUsageContract() {
        return addressUsageContract;
    }

    public void setAddressUsageContract(boolean value) {
        this.addressUsageContract = value;
    }

    public boolean isAddressUsageDelivery() {
        return addressUsageDelivery;
    }

    public void setAddressUsageDelivery(boolean value) {
        this.addressUsageDelivery = value;
    }
}
