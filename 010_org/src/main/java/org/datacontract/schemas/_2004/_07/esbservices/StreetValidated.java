package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StreetValidated complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StreetValidated">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects}Street">
 *       &lt;sequence>
 *         &lt;element name="PnType" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreetValidated", propOrder = {
    "pnType"
})
public class StreetValidated
    extends Street
{

    // PnType is optional. A null value omits the element, and when present it comes after all the
    // Street and Location elements.
    @XmlElement(name = "PnType")
    protected Integer pnType;

    /**
     * Gets the value of the pnType property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPnType() {
        return pnType;
    }

    /**
     * Sets the value of the pnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPnType(Integer value) {
        this.pnType = value;
    }

}
