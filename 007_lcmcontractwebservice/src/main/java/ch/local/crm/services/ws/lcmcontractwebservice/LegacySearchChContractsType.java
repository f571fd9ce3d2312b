package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegacySearchChContractsType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LegacySearchChContractsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LegacySearchContract" type="{http://ws.services.crm.local.ch/LcmContractWebService/}LegacySearchChContractType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegacySearchChContractsType", propOrder = { "legacySearchContract" })
public class LegacySearchChContractsType {

	// The schema demands at least one LegacySearchContract, but the list can still be empty here
	// and would then marshal to an invalid container.
	@XmlElement(name = "LegacySearchContract", required = true)
	protected List<LegacySearchChContractType> legacySearchContract;

	/**
	 * Gets the value of the legacySearchContract property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the legacySearchContract property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getLegacySearchContract().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LegacySearchChContractType }
	 *
	 *
	 */
	public List<LegacySearchChContractType> getLegacySearchContract() {
		// Lazily created so callers can add entries directly; the returned list is the same one
		// the marshaller reads.
		if (legacySearchContract == null) {
			legacySearchContract = new ArrayList<LegacySearchChContractType>();
		}
		return this.legacySearchContract;
	}

}
