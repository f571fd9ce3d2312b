package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Antwort auf eine Anfrage an den WebService, alle Aufgaben werden in der
 * Reihenfolge der Eintraege zurueckgegeben. Fuer jede einzelne Aufgabe wird ein
 * entsprechendes Ergebnis geliefert. Ist die Aufgabe mit einem Fehler
 * abgebrochen muss eine Fehlermeldung geliefert werden.
 * 
 * <p>
 * Java-Klasse f√ºr LcmCustomerQuadrantHistoryResponseType complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="LcmCustomerQuadrantHistoryResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorInformation" type="{http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/}ErrorInformation"/>
 *         &lt;element name="CustomerQuadrantHistorySingleResponse" type="{http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/}CustomerQuadrantHistorySingleResponseType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCustomerQuadrantHistoryResponseType", propOrder = { "errorInformation",
		"customerQuadrantHistorySingleResponse" })
public class LcmCustomerQuadrantHistoryResponseType {

	// Envelope-level error information, required by the schema; it is never created lazily, so it
	// stays null until set or unmarshalled.
	@XmlElement(name = "ErrorInformation", required = true)
	protected ErrorInformation errorInformation;
	// Entries come back in the order of the request entries, one per request entry, so position
	// identifies the matching request.
	@XmlElement(name = "CustomerQuadrantHistorySingleResponse", required = true)
	protected List<CustomerQuadrantHistorySingleResponseType> customerQuadrantHistorySingleResponse;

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
	 * Gets the value of the customerQuadrantHistorySingleResponse property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the customerQuadrantHistorySingleResponse
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCustomerQuadrantHistorySingleResponse().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CustomerQuadrantHistorySingleResponseType }
	 * 
	 * 
	 */
	public List<CustomerQuadrantHistorySingleResponseType> getCustomerQuadrantHistorySingleResponse() {
		// Lazy creation makes an unmarshalled response without entries appear as an empty list
		// rather than null.
		if (customerQuadrantHistorySingleResponse == null) {
			customerQuadrantHistorySingleResponse = new ArrayList<CustomerQuadrantHistorySingleResponseType>();
		}
		return customerQuadrantHistorySingleResponse;
	}

}
