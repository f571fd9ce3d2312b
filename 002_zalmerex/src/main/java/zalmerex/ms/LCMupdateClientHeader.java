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
 * <p>Java class for LCMupdateClientHeader complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMupdateClientHeader", propOrder = {
    "lastChangeUserID",
    "lcmAddressNumber",
    "lcmCallNumber",
    "sambaCustomerNumber",
    "timeStamp",
    "relatedSambaCustomerNumbers"
})
public class LCMupdateClientHeader {

    // JAXBElement so LastChangeUserID can be nil, apart from being absent.
    @XmlElementRef(name = "LastChangeUserID", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lastChangeUserID;
    // Long, not Integer like the other numbers in this header, so address numbers above the int
    // range fit.
    @XmlElement(name = "LcmAddressNumber")
    protected Long lcmAddressNumber;
    // Boxed; null omits the call number.
    @XmlElement(name = "LcmCallNumber")
    protected Integer lcmCallNumber;
    // The main customer number; related ones go in RelatedSambaCustomerNumbers.
    @XmlElement(name = "SambaCustomerNumber")
    protected Integer sambaCustomerNumber;
    // Written as xs:dateTime with whatever timezone the calendar holds.
    @XmlElement(name = "TimeStamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeStamp;
    // Last in propOrder, after TimeStamp, and not in name order like the rest, so the element
    // order in the XML must stay as listed. The list can be absent, nil, or present and empty.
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
        this.lastChangeUserID = value;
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
        this.lcmCallNumber = value;
    }

    /**
     * Gets the value of the sambaCustomerNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSambaCustomerNumber() {
        return sambaCustomerNumber;
    }

    /**
     * Sets the value of the sambaCustomerNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSambaCustomerNumber(Integer value) {
        this.sambaCustomerNumber = value;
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
        this.relatedSambaCustomerNumbers = value;
    }

}
