package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Eine Liste von Aufgaben an den WebService mit Stichtagen.
 * 
 * <p>
 * Java-Klasse f√ºr LcmCustomerQuadrantHistoryRequestType complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="LcmCustomerQuadrantHistoryRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CustomerQuadrantHistorySingleRequest" type="{http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/}CustomerQuadrantHistorySingleRequestType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCustomerQuadrantHistoryRequestType", propOrder = { "customerQuadrantHistorySingleRequest" })
public class LcmCustomerQuadrantHistoryRequestType {

	// Schema requires at least one entry, but nothing here enforces it; an empty list marshals to
	// no elements at all.
	@XmlElement(name = "CustomerQuadrantHistorySingleRequest", required = true)
	protected List<CustomerQuadrantHistorySingleRequestType> customerQuadrantHistorySingleRequest;

	/**
	 * Gets the value of the customerQuadrantHistorySingleRequest property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the customerQuadrantHistorySingleRequest
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCustomerQuadrantHistorySingleRequest().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CustomerQuadrantHistorySingleRequestType }
	 * 
	 * 
	 */
	public List<CustomerQuadrantHistorySingleRequestType> getCustomerQuadrantHistorySingleRequest() {
		// Created lazily, so this getter never returns null and the returned list is the stored
		// one: additions and removals change what is sent, in list order.
		if (customerQuadrantHistorySingleRequest == null) {
			customerQuadrantHistorySingleRequest = new ArrayList<CustomerQuadrantHistorySingleRequestType>();
		}
		return customerQuadrantHistorySingleRequest;
	}

}
