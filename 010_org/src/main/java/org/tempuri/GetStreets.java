package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.esbservices.LookUpStreets;

/** 
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>&lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://tempuri.org/}inputParam" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "GetStreets")
@XmlType(name = "", propOrder = { "inputParam" }) @XmlAccessorType(XmlAccessType.FIELD)
public class GetStreets {
    // The element name defaults to the field name, so renaming this field changes the wire name
    // inputParam. With nillable, a null value is sent as an element marked xsi:nil rather than
    // left out, and an absent or nil element reads back as null.
    @XmlElement(nillable = true)
    protected LookUpStreets inputParam;
    /** Gets the value of the inputParam property. */
    public LookUpStreets getInputParam() { return inputParam; }
    /** Sets the value of the inputParam property. */
    public void setInputParam(LookUpStreets value) { this.inputParam = value; }
}
