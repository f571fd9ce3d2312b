package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SambaCustomerRequestType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SambaCustomerRequestType", propOrder = {
        "addressNo"
})
public class SambaCustomerRequestType {

    // The address number is the only input and is required; it is sent as text, so leading zeros
    // and non-digit characters are kept as given.
    @XmlElement(name = "AddressNo", required = true)
    protected String addressNo;

    /**
     * Ruft den Wert der addressNo-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddressNo() {
        return addressNo;
    }

    /**
     * Legt den Wert der addressNo-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAddressNo(String value) {
        this.addressNo = value;
    }

}
