package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>&lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="IsValidStreetResult" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "IsValidStreetResponse")
@XmlType(name = "", propOrder = { "isValidStreetResult" }) @XmlAccessorType(XmlAccessType.FIELD)
public class IsValidStreetResponse {
    // The field is a boxed Boolean, not a primitive, because the schema allows the element to be
    // missing (minOccurs 0), which reads back as null. Callers that unbox it without a null check
    // will throw. Unlike the sibling results it is not nillable, so a null value is omitted on
    // write.
    @XmlElement(name = "IsValidStreetResult")
    protected Boolean isValidStreetResult;
    /** Gets the value of the isValidStreetResult property. This will be null if not set. */
    public Boolean isIsValidStreetResult() { return isValidStreetResult; }
    /** Sets the value of the isValidStreetResult property. */
    public void setIsValidStreetResult(Boolean value) { this.isValidStreetResult = value; }
}
