package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for StringDataType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringDataType", propOrder = {
    "value"
})
public class StringDataType {

    // @XmlValue makes the value the text content of the element; Name is its attribute.
    @XmlValue
    protected String value;
    // Name is required by the schema, but nothing in this class checks it.
    @XmlAttribute(name = "Name", required = true)
    protected String name;

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        // JAXB escapes the text when writing it, so characters such as < and & need no escaping by
        // the caller.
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
