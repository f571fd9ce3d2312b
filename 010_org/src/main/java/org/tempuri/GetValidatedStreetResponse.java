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
 *         &lt;element name="GetValidatedStreetResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "GetValidatedStreetResponse")
@XmlType(name = "", propOrder = { "getValidatedStreetResult" }) @XmlAccessorType(XmlAccessType.FIELD)
public class GetValidatedStreetResponse {
    // The explicit name keeps the capitalised wire name GetValidatedStreetResult and must match
    // the WebResult name on LocationService.getValidatedStreet. The schema allows the element to
    // be both absent and nil, and either case reads back as null, so null cannot tell them apart.
    @XmlElement(name = "GetValidatedStreetResult", nillable = true)
    protected String getValidatedStreetResult;
    /** Gets the value of the getValidatedStreetResult property. */
    public String getGetValidatedStreetResult() { return getValidatedStreetResult; }
    /** Sets the value of the getValidatedStreetResult property. */
    public void setGetValidatedStreetResult(String value) { this.getValidatedStreetResult = value; }
}
