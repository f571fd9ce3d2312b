package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.esbservices.StreetValidated;

/** 
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>&lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://tempuri.org/}ValidateStreetResult" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;</pre>
 */
@XmlRootElement(name = "ValidateStreetResponse")
@XmlType(name = "", propOrder = { "validateStreetResult" }) @XmlAccessorType(XmlAccessType.FIELD)
public class ValidateStreetResponse {
    // The explicit name keeps the capitalised wire name ValidateStreetResult and must match the
    // WebResult name on LocationService.validateStreet, or the result unmarshals as null. A nil
    // element reads back as null, the same as an absent one, so callers must null-check the
    // returned StreetValidated.
    @XmlElement(name = "ValidateStreetResult", nillable = true)
    protected StreetValidated validateStreetResult;
    /**
     * Gets the value of the validateStreetResult property.
     */
    public StreetValidated getValidateStreetResult() { return validateStreetResult; }
    /**
     * Sets the value of the validateStreetResult property.
     */
    public void setValidateStreetResult(StreetValidated value) { this.validateStreetResult = value; }
}
