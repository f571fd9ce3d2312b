package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Definiert die Zeitraumangabe fuer den WebService Aufruf.
 * 
 * 
 * <p>
 * Java-Klasse f√ºr CustomerQuadrantHistorySingleRequestType complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CustomerQuadrantHistorySingleRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CustomerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CustomerOrigin" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="RequestDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ExternalKey" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerQuadrantHistorySingleRequestType", propOrder = { "customerNo", "customerOrigin",
		"requestDate", "externalKey" })
public class CustomerQuadrantHistorySingleRequestType {

	// Required by the schema, but JAXB does not enforce this when marshalling; a null customer
	// number is written as an absent element rather than rejected.
	@XmlElement(name = "CustomerNo", required = true)
	protected String customerNo;
	// A primitive byte cannot be null, so an omitted CustomerOrigin unmarshals as 0 and is always
	// marshalled, which makes "absent" and "zero" indistinguishable despite minOccurs="0".
	@XmlElement(name = "CustomerOrigin")
	protected byte customerOrigin;
	// The date schema type means only year, month and day (plus an optional timezone) are written;
	// any time fields set on the calendar are not part of the lexical date form.
	@XmlElement(name = "RequestDate", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar requestDate;
	// The schema declares ExternalKey as mandatory, yet the annotation omits required=true, so a
	// null key is silently left out on output.
	@XmlElement(name = "ExternalKey")
	protected BigInteger externalKey;

	/**
	 * Ruft den Wert der customerNo-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerNo() {
		return customerNo;
	}

	/**
	 * Legt den Wert der customerNo-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerNo(String value) {
		this.customerNo = value;
	}

	/**
	 * Ruft den Wert der customerOrigin-Eigenschaft ab.
	 * 
	 */
	public byte getCustomerOrigin() {
		return customerOrigin;
	}

	/**
	 * Legt den Wert der customerOrigin-Eigenschaft fest.
	 * 
	 */
	public void setCustomerOrigin(byte value) {
		this.customerOrigin = value;
	}

	/**
	 * Ruft den Wert der requestDate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getRequestDate() {
		return requestDate;
	}

	/**
	 * Legt den Wert der requestDate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setRequestDate(XMLGregorianCalendar value) {
		this.requestDate = value;
	}

	/**
	 * Ruft den Wert der externalKey-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getExternalKey() {
		return externalKey;
	}

	/**
	 * Legt den Wert der externalKey-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setExternalKey(BigInteger value) {
		this.externalKey = value;
	}

}
