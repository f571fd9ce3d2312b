package zalmerex.ms;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for LCMcreateClientHeader complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMcreateClientHeader", propOrder = {
    "lastChangeUserID",
    "lcmAddressNumber",
    "lcmCallNumber",
    "timeStamp",
    "relatedSambaCustomerNumbers"
})
public class LCMcreateClientHeader {

    // Elements are written in the order of propOrder: user ID, address number, call number,
    // timestamp, then related customer numbers.
    @XmlElementRef(name = "LastChangeUserID", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lastChangeUserID;
    // A Long is used here while the other numeric elements are Integer, so this value can go past
    // the int range.
    @XmlElement(name = "LcmAddressNumber")
    protected Long lcmAddressNumber;
    @XmlElement(name = "LcmCallNumber")
    protected Integer lcmCallNumber;
    // This is marshalled as xs:dateTime. The XMLGregorianCalendar keeps its own timezone field,
    // and an unset timezone is written without an offset.
    @XmlElement(name = "TimeStamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeStamp;
    // The integer array sits in a JAXBElement, so it can be absent, nil, or present with zero or
    // more ints.
    @XmlElementRef(name = "RelatedSambaCustomerNumbers", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<ArrayOfint> relatedSambaCustomerNumbers;

    /**
     * Gets the value of the lastChangeUserID property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getLastChangeUserID() {
        return lastChangeUserID;
    }

    /**
     * Sets the value of the lastChangeUserID property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setLastChangeUserID(JAXBElement<String> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.lastChangeUserID = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the lcmAddressNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLcmAddressNumber() {
        return lcmAddressNumber;
    }

    /**
     * Sets the value of the lcmAddressNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLcmAddressNumber(Long value) {
        // Null omits the element.
        this.lcmAddressNumber = value;
    }

    /**
     * Gets the value of the lcmCallNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLcmCallNumber() {
        return lcmCallNumber;
    }

    /**
     * Sets the value of the lcmCallNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLcmCallNumber(Integer value) {
        // Null omits the element.
        this.lcmCallNumber = value;
    }

    /**
     * Gets the value of the timeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTimeStamp() {
        return timeStamp;
    }

    /**
     * Sets the value of the timeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTimeStamp(XMLGregorianCalendar value) {
        // The calendar is stored by reference. Changing it later changes what gets marshalled.
        this.timeStamp = value;
    }

    /**
     * Gets the value of the relatedSambaCustomerNumbers property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getRelatedSambaCustomerNumbers() {
        return relatedSambaCustomerNumbers;
    }

    /**
     * Sets the value of the relatedSambaCustomerNumbers property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setRelatedSambaCustomerNumbers(JAXBElement<ArrayOfint> value) {
        // Passing null omits the element. To send an explicit nil, pass a nil JAXBElement.
        this.relatedSambaCustomerNumbers = ((JAXBElement<ArrayOfint> ) value);
    }

}
