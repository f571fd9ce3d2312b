package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.esbservices.ArrayOfLookupStreet;

/** 
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>&lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://tempuri.org/}GetStreetsResult" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "GetStreetsResponse")
@XmlType(name = "", propOrder = { "getStreetsResult" }) @XmlAccessorType(XmlAccessType.FIELD)
public class GetStreetsResponse {
    // The explicit name keeps the capitalised wire name GetStreetsResult and must match the
    // WebResult name on LocationService.getStreets, or the result unmarshals as null. A nil
    // element reads back as null, so callers must check for it before reading the list inside.
    @XmlElement(name = "GetStreetsResult", nillable = true)
    protected ArrayOfLookupStreet getStreetsResult;
    /** Gets the value of the getStreetsResult property. */
    public ArrayOfLookupStreet getGetStreetsResult() { return getStreetsResult; }
    /** Sets the value of the getStreetsResult property.  */
    public void setGetStreetsResult(ArrayOfLookupStreet value) { this.getStreetsResult = value; }
}
