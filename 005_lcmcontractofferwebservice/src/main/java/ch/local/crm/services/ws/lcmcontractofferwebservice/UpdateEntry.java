package ch.local.crm.services.ws.lcmcontractofferwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="novisOrderId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "novisOrderId"
})
@XmlRootElement(name = "updateEntry")
public class UpdateEntry {

    // Required in the schema; null is accepted here and only fails under validation.
    @XmlElement(required = true)
    protected String novisOrderId;

    /**
     * Gets the value of the novisOrderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNovisOrderId() {
        // Null when the element was absent and nothing checked it.
        return novisOrderId;
    }

    /**
     * Sets the value of the novisOrderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNovisOrderId(String value) {
        // Stored unchecked, including empty or null values.
        this.novisOrderId = value;
    }

}
