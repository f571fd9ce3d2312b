package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for SimpleAdvertisingProduct complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SimpleAdvertisingProduct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProductType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProductName" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="EvtStart" type="{http://ws.services.crm.local.ch/LcmContractWebService/}Date"/>
 *         &lt;element name="EvtEnd" type="{http://ws.services.crm.local.ch/LcmContractWebService/}Date"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleAdvertisingProduct", propOrder = {
    "productType",
    "productName",
    "evtStart",
    "evtEnd"
})
public class SimpleAdvertisingProduct {

    // required = true makes the element required in the generated schema; JAXB does not check it
    // at runtime, so a null field is simply left out when marshalling.
    @XmlElement(name = "ProductType", required = true)
    protected String productType;
    // Product names carry a uid next to the text, so they use the structured type rather than a
    // plain string.
    @XmlElement(name = "ProductName", required = true)
    protected StringValWithUid productName;
    // @XmlSchemaType(date) writes only the date part; any time or timezone fields set on the
    // calendar are not meant for this element.
    @XmlElement(name = "EvtStart", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar evtStart;
    // No check ties EvtEnd to EvtStart; an end before the start goes through as it is.
    @XmlElement(name = "EvtEnd", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar evtEnd;

    /**
     * Gets the value of the productType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Sets the value of the productType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductType(String value) {
        this.productType = value;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return
     *     possible object is
     *     {@link StringValWithUid }
     *     
     */
    public StringValWithUid getProductName() {
        return productName;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringValWithUid }
     *     
     */
    public void setProductName(StringValWithUid value) {
        this.productName = value;
    }

    /**
     * Gets the value of the evtStart property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEvtStart() {
        return evtStart;
    }

    /**
     * Sets the value of the evtStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEvtStart(XMLGregorianCalendar value) {
        this.evtStart = value;
    }

    /**
     * Gets the value of the evtEnd property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEvtEnd() {
        return evtEnd;
    }

    /**
     * Sets the value of the evtEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEvtEnd(XMLGregorianCalendar value) {
        this.evtEnd = value;
    }

}
