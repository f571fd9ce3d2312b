package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for LongDataType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LongDataType", propOrder = {
    "value"
})
public class LongDataType {

    // @XmlValue makes the value the text content of the element; Name is its attribute.
    @XmlValue
    protected long value;
    // The long value above is primitive, so it is always written, as 0 when never set. Name is
    // required by the schema.
    @XmlAttribute(name = "Name", required = true)
    protected String name;

}
