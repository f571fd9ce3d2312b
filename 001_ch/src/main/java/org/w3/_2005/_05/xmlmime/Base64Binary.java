package org.w3._2005._05.xmlmime;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for base64Binary complex type: base64Binary content with an optional xmime:contentType attribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "base64Binary", namespace = "http://www.w3.org/2005/05/xmlmime", propOrder = {
    "value"
})
public class Base64Binary {

    // The bytes are the text content of the element, base64Binary encoded.
    @XmlValue
    protected byte[] value;
    // A global attribute of the xmlmime schema, so it is qualified with that namespace.
    @XmlAttribute(name = "contentType", namespace = "http://www.w3.org/2005/05/xmlmime")
    protected String contentType;

}
