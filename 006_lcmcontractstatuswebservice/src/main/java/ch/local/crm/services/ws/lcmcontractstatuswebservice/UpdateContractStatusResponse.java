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
 *         &lt;element name="StatusId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"statusId",
		"message"
})
@XmlRootElement(name = "updateContractStatusResponse")
public class UpdateContractStatusResponse {

	// "O" for OK or "E" for error, as set by the endpoint.
	@XmlElement(name = "StatusId", required = true)
	protected String statusId;
	// At most 512 characters; the endpoint cuts longer texts.
	@XmlElement(name = "Message", required = true)
	protected String message;

	/**
	 * Sets the value of the statusId property.
	 * @param value allowed object is {@link String }
	 */
	public void setStatusId(String value) {
		// JAXB reads the field directly under field access, so this setter serves only callers. A
		// null leaves StatusId out of the output even though it is marked required, because
		// required is not checked when marshalling.
		this.statusId = value;
	}

	/**
	 * Sets the value of the message property.
	 * @param value allowed object is {@link String }
	 */
	public void setMessage(String value) {
		// Any length is accepted here; nothing in this class limits or shortens Message.
		this.message = value;
	}

}
