package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.esbservices.LookUpHouseNrs;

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
@XmlRootElement(name = "GetHouseNumbers")
@XmlType(name = "", propOrder = { "inputParam" }) @XmlAccessorType(XmlAccessType.FIELD)
public class GetHouseNumbers {
    // The element name defaults to the field name, so renaming this field changes the wire name
    // inputParam. With nillable, a null value is written as an element marked xsi:nil rather than
    // left out, and both an absent and a nil element read back as null.
    @XmlElement(nillable = true)
    protected LookUpHouseNrs inputParam;
    /** Gets the value of the inputParam property. */
    public LookUpHouseNrs getInputParam() { return inputParam; }
    /** Sets the value of the inputParam property. */
    public void setInputParam(LookUpHouseNrs value) { this.inputParam = value; }
}
