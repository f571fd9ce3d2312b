package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for DecimalDataType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecimalDataType", propOrder = {
    "value"
})
public class DecimalDataType {

    // @XmlValue makes the value the text content of the element; Name is its attribute.
    @XmlValue
    protected BigDecimal value;
    // Unlike the primitive types, the BigDecimal value can be null here. Name is required by the
    // schema.
    @XmlAttribute(name = "Name", required = true)
    protected String name;

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValue(BigDecimal value) {
        // The scale is kept when written, so 1.50 goes out as 1.50, not 1.5, and 1E+3 as 1000.
        this.value = value;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
