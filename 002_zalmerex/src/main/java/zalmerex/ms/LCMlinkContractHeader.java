package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for LCMlinkContractHeader complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LCMlinkContractHeader", propOrder = {
    "lastChangeUserID",
    "lcmCallNumber",
    "sambaCustomerNumber",
    "timeStamp"
})
public class LCMlinkContractHeader {

    // Wrapped in a JAXBElement so the header can send LastChangeUserID as nil, which is not the
    // same as leaving it out.
    @XmlElementRef(name = "LastChangeUserID", namespace = "urn:zalmerex:ms", type = JAXBElement.class)
    protected JAXBElement<String> lastChangeUserID;
    // Boxed Integer; a null call number omits the element instead of sending zero.
    @XmlElement(name = "LcmCallNumber")
    protected Integer lcmCallNumber;
    // Null omits the customer number; zero would be sent as a real value.
    @XmlElement(name = "SambaCustomerNumber")
    protected Integer sambaCustomerNumber;
    // Marshalled as xs:dateTime, so the timezone set on the calendar, if any, is written into the
    // XML as given.
    @XmlElement(name = "TimeStamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timeStamp;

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

}
