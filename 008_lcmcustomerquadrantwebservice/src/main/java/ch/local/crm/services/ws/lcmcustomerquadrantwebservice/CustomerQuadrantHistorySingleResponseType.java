package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Definiert die Antwort auf einen einzelnen WebService Aufruf, enthaelt immer
 * nur die Informationen fuer einen Stichtag. Wird mehr als ein Stichtag
 * geliefert sind diese hintereinander sortiert. Es muess beachtet werden das
 * jeweils wieder die Struktur um das Element CustomerQuadrantHistorySingleResponse
 * angelegt werden muss.
 * 
 * <p>
 * Java-Klasse f√ºr CustomerQuadrantHistorySingleResponseType complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CustomerQuadrantHistorySingleResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CustomerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CustomerOrigin" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="RequestDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ExternalKey" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ErrorInformation" type="{http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/}ErrorInformation"/>
 *         &lt;element name="CustomerQuadrant" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="CustomerStatus" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerQuadrantHistorySingleResponseType", propOrder = { "customerNo", "customerOrigin",
		"requestDate", "externalKey", "errorInformation", "customerQuadrant", "customerStatus" })
public class CustomerQuadrantHistorySingleResponseType {

	// Echoes the request's customer number so each single response can be matched to the request
	// entry it answers.
	@XmlElement(name = "CustomerNo", required = true)
	protected String customerNo;
	// As in the request, a primitive byte makes a missing CustomerOrigin read back as 0.
	@XmlElement(name = "CustomerOrigin")
	protected byte customerOrigin;
	@XmlElement(name = "RequestDate", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar requestDate;
	@XmlElement(name = "ExternalKey")
	protected BigInteger externalKey;
	// Per-entry error block, separate from the envelope-level error block on the list response; it
	// is not marked required here, so it may be null after unmarshalling.
	@XmlElement(name = "ErrorInformation")
	protected ErrorInformation errorInformation;
	// A wrapper Byte, unlike CustomerOrigin, so null means the element was absent, for example
	// when the entry failed; callers must null-check before unboxing.
	@XmlElement(name = "CustomerQuadrant")
	protected Byte customerQuadrant;
	// Same nullability rule as CustomerQuadrant; unboxing an absent status throws
	// NullPointerException.
	@XmlElement(name = "CustomerStatus")
	protected Byte customerStatus;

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

	/**
	 * Ruft den Wert der errorInformation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ErrorInformation }
	 * 
	 */
	public ErrorInformation getErrorInformation() {
		return errorInformation;
	}

	/**
	 * Legt den Wert der errorInformation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ErrorInformation }
	 * 
	 */
	public void setErrorInformation(ErrorInformation value) {
		this.errorInformation = value;
	}

	/**
	 * Ruft den Wert der customerQuadrant-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCustomerQuadrant() {
		return customerQuadrant;
	}

	/**
	 * Legt den Wert der customerQuadrant-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCustomerQuadrant(Byte value) {
		this.customerQuadrant = value;
	}

	/**
	 * Ruft den Wert der customerStatus-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCustomerStatus() {
		return customerStatus;
	}

	/**
	 * Legt den Wert der customerStatus-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCustomerStatus(Byte value) {
		this.customerStatus = value;
	}

}
