package ch.local.crm.services.ws.lcmcontractstatuswebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SambaCallNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="SambaContractNumber" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ContractStatus" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"sambaCallNumber",
		"sambaContractNumber",
		"contractStatus"
})
@XmlRootElement(name = "updateContractStatusRequest")
public class UpdateContractStatusRequest {

	// This is a primitive int, so a missing element leaves 0 and cannot be told apart from an
	// explicit 0.
	@XmlElement(name = "SambaCallNumber")
	protected int sambaCallNumber;
	// Same as the call number: an absent element reads as 0.
	@XmlElement(name = "SambaContractNumber")
	protected int sambaContractNumber;
	// required only shapes the generated schema; a null value is still accepted by the setter and
	// marshals as an absent element.
	@XmlElement(name = "ContractStatus", required = true)
	protected String contractStatus;

	/**
	 * Gets the value of the sambaCallNumber property.
	 * @return the sambaCallNumber value
	 */
	public int getSambaCallNumber() {
		return sambaCallNumber;
	}

	/**
	 * Sets the value of the sambaCallNumber property.
	 * @param value the sambaCallNumber value
	 */
	public void setSambaCallNumber(int value) {
		this.sambaCallNumber = value;
	}

	/**
	 * Gets the value of the sambaContractNumber property.
	 * @return the sambaContractNumber value
	 */
	public int getSambaContractNumber() {
		return sambaContractNumber;
	}

	/**
	 * Sets the value of the sambaContractNumber property.
	 * @param value the sambaContractNumber value
	 */
	public void setSambaContractNumber(int value) {
		this.sambaContractNumber = value;
	}

	/**
	 * Gets the value of the contractStatus property.
	 * @return possible object is {@link String }
	 */
	public String getContractStatus() {
		return contractStatus;
	}

	/**
	 * Sets the value of the contractStatus property.
	 * @param value allowed object is {@link String }
	 */
	public void setContractStatus(String value) {
		this.contractStatus = value;
	}

}
