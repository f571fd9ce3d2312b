package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LookUp complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LookUp">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Query" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" form="qualified" nillable="true"/>
 *         &lt;element name="MaxRecord" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookUp", propOrder = {
    "query",
    "maxRecord"
})
@XmlSeeAlso({
    // Both subclasses are listed so that a context bound to LookUp also recognizes them when
    // xsi:type names either one.
    LookUpHouseNrs.class,
    LookUpStreets.class
})
public class LookUp {

    // A null query is written as an element marked xsi:nil rather than left out.
    @XmlElement(name = "Query", nillable = true)
    protected String query;
    // The boxed Integer lets the optional MaxRecord element be omitted when null. Switching to a
    // primitive int would always send a value, with zero as the default.
    @XmlElement(name = "MaxRecord")
    protected Integer maxRecord;

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuery(String value) {
        this.query = value;
    }

    /**
     * Gets the value of the maxRecord property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxRecord() {
        return maxRecord;
    }

    /**
     * Sets the value of the maxRecord property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxRecord(Integer value) {
        this.maxRecord = value;
    }

}
