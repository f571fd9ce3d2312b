package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wird mit Fehlercodes und weiteren informativen Ausgaben bestueckt. Unter
 * Umstaenden werden diese Werte noch nicht gesetzt sein und von Provider
 * gefuellt.
 * 
 * <p>
 * Java-Klasse f√ºr ErrorInformation complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ErrorInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorStatus" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 *         &lt;element name="ErrorType" type="{http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/}ErrorType" minOccurs="0"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorInformation", propOrder = { "errorStatus", "errorType", "errorMessage" })
public class ErrorInformation {

	// Primitive byte, so an ErrorStatus left unset is marshalled as 0 and cannot be told apart
	// from an explicit 0.
	@XmlElement(name = "ErrorStatus")
	protected byte errorStatus;
	// Null when the element is absent; an unknown text value cannot be mapped to a constant.
	@XmlElement(name = "ErrorType")
	protected ErrorType errorType;
	@XmlElement(name = "ErrorMessage")
	protected String errorMessage;

	/**
	 * Ruft den Wert der errorStatus-Eigenschaft ab.
	 * 
	 */
	public byte getErrorStatus() {
		return errorStatus;
	}

	/**
	 * Legt den Wert der errorStatus-Eigenschaft fest.
	 * 
	 */
	public void setErrorStatus(byte value) {
		this.errorStatus = value;
	}

	/**
	 * Ruft den Wert der errorType-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ErrorType }
	 * 
	 */
	public ErrorType getErrorType() {
		return errorType;
	}

	/**
	 * Legt den Wert der errorType-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ErrorType }
	 * 
	 */
	public void setErrorType(ErrorType value) {
		this.errorType = value;
	}

	/**
	 * Ruft den Wert der errorMessage-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Legt den Wert der errorMessage-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setErrorMessage(String value) {
		this.errorMessage = value;
	}

}
