package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Street complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Street">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects}Location">
 *       &lt;sequence>
 *         &lt;element name="Language" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified" nillable="true"/>
 *         &lt;element name="StreetId" type="{http://www.w3.org/2001/XMLSchema}int" form="qualified"/>
 *         &lt;element name="StreetName" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Street", propOrder = {
    "language",
    "streetId",
    "streetName"
})
@XmlSeeAlso({
    // StreetValidated is registered here so that it can appear wherever a Street or Location is
    // expected, marked with xsi:type.
    StreetValidated.class
})
public class Street
    extends Location
{

    // Language is marked required and nillable. A null value is therefore written as an xsi:nil
    // element and never dropped, so the element is always present.
    @XmlElement(name = "Language", required = true, nillable = true)
    protected String language;
    // The primitive int makes StreetId always present. An unset value is sent as 0.
    @XmlElement(name = "StreetId")
    protected int streetId;
    // StreetName is also required and nillable, so null marshals as xsi:nil. The Street elements
    // come after the inherited LocationName and Zip elements.
    @XmlElement(name = "StreetName", required = true, nillable = true)
    protected String streetName;

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the streetId property.
     * 
     */
    public int getStreetId() {
        return streetId;
    }

    /**
     * Sets the value of the streetId property.
     * 
     */
    public void setStreetId(int value) {
        this.streetId = value;
    }

    /**
     * Gets the value of the streetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * Sets the value of the streetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreetName(String value) {
        this.streetName = value;
    }

}
