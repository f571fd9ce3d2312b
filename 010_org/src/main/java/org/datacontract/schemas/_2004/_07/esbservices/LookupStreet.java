package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LookupStreet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LookupStreet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Language" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" form="qualified" nillable="true"/>
 *         &lt;element name="StreetId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0" form="qualified"/>
 *         &lt;element name="StreetName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookupStreet", propOrder = {
    "language",
    "streetId",
    "streetName"
})
public class LookupStreet {

    // One row of a street lookup result; unlike Street it is not part of the Location hierarchy.
    @XmlElement(name = "Language", nillable = true)
    protected String language;
    // The primitive int reads a missing StreetId as 0.
    @XmlElement(name = "StreetId")
    protected int streetId;
    // Language and StreetName are nillable, so an absent element and one marked xsi:nil both read
    // as null.
    @XmlElement(name = "StreetName", nillable = true)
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
        // There are no setters. With field access, JAXB fills the fields directly when it reads a
        // response.
        return language;
    }

    /**
     * Gets the value of the streetId property.
     * 
     */
    public int getStreetId() {
        // A result without StreetId and one with StreetId 0 both return 0, so 0 cannot tell them
        // apart.
        return streetId;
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

}
