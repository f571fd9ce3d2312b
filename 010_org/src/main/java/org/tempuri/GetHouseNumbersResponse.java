package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.esbservices.HouseNrs;

/** 
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>&lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://tempuri.org/}GetHouseNumbersResult" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "GetHouseNumbersResponse")
@XmlType(name = "", propOrder = { "getHouseNumbersResult" }) @XmlAccessorType(XmlAccessType.FIELD)
public class GetHouseNumbersResponse {
    // The explicit name keeps the capitalised wire name GetHouseNumbersResult while the field
    // stays camel case. It must match the WebResult name on LocationService.getHouseNumbers, or
    // the result unmarshals as null. A nil element reads back as null, the same as a missing one.
    @XmlElement(name = "GetHouseNumbersResult", nillable = true)
    protected HouseNrs getHouseNumbersResult;
    /** Gets the value of the getHouseNumbersResult property. */
    public HouseNrs getGetHouseNumbersResult() { return getHouseNumbersResult; }
    /** Sets the value of the getHouseNumbersResult property. */
    public void setGetHouseNumbersResult(HouseNrs value) { this.getHouseNumbersResult = value; }
}
