package ch.local.crm.services.ws.lcmcontractwebservice;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for LegacySearchChContractType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LegacySearchChContractType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SearchCustomerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ContractNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ContractStatus" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="ContractValue" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="ReceiptDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="AcquisitionDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="EndDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="Subscriber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Duration" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegacySearchChContractType", propOrder = { "searchCustomerNo", "contractNo", "contractStatus", "contractValue", "receiptDate", "acquisitionDate", "endDate", "subscriber", "duration" })
public class LegacySearchChContractType {

	// Every element of this type is required by the schema; null fields are left out when
	// marshalled and the result fails validation if the payload is checked.
	@XmlElement(name = "SearchCustomerNo", required = true)
	protected String searchCustomerNo;
	@XmlElement(name = "ContractNo", required = true)
	protected String contractNo;
	@XmlElement(name = "ContractStatus", required = true)
	protected StringValWithUid contractStatus;
	// Decimal maps to BigDecimal, so scale is kept as sent, for example 100.50 stays distinct from
	// 100.5 under equals.
	@XmlElement(name = "ContractValue", required = true)
	protected BigDecimal contractValue;
	// @XmlSchemaType date writes only the date part, such as 2020-01-31, plus a timezone if one is
	// set; any time fields are not written.
	@XmlElement(name = "ReceiptDate", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar receiptDate;
	@XmlElement(name = "AcquisitionDate", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar acquisitionDate;
	@XmlElement(name = "EndDate", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar endDate;
	@XmlElement(name = "Subscriber", required = true)
	protected String subscriber;
	// Integer with no unit stated in the schema; BigInteger imposes no upper bound.
	@XmlElement(name = "Duration", required = true)
	protected BigInteger duration;

	/**
	 * Gets the value of the searchCustomerNo property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSearchCustomerNo() {
		return searchCustomerNo;
	}

	/**
	 * Sets the value of the searchCustomerNo property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSearchCustomerNo(String value) {
		this.searchCustomerNo = value;
	}

	/**
	 * Gets the value of the contractNo property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * Sets the value of the contractNo property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setContractNo(String value) {
		this.contractNo = value;
	}

	/**
	 * Gets the value of the contractStatus property.
	 *
	 * @return
	 *     possible object is
	 *     {@link StringValWithUid }
	 *
	 */
	public StringValWithUid getContractStatus() {
		return contractStatus;
	}

	/**
	 * Sets the value of the contractStatus property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link StringValWithUid }
	 *
	 */
	public void setContractStatus(StringValWithUid value) {
		this.contractStatus = value;
	}

	/**
	 * Gets the value of the contractValue property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *
	 */
	public BigDecimal getContractValue() {
		return contractValue;
	}

	/**
	 * Sets the value of the contractValue property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *
	 */
	public void setContractValue(BigDecimal value) {
		this.contractValue = value;
	}

	/**
	 * Gets the value of the receiptDate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getReceiptDate() {
		return receiptDate;
	}

	/**
	 * Sets the value of the receiptDate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setReceiptDate(XMLGregorianCalendar value) {
		this.receiptDate = value;
	}

	/**
	 * Gets the value of the acquisitionDate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getAcquisitionDate() {
		return acquisitionDate;
	}

	/**
	 * Sets the value of the acquisitionDate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setAcquisitionDate(XMLGregorianCalendar value) {
		this.acquisitionDate = value;
	}

	/**
	 * Gets the value of the endDate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getEndDate() {
		return endDate;
	}

	/**
	 * Sets the value of the endDate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setEndDate(XMLGregorianCalendar value) {
		this.endDate = value;
	}

	/**
	 * Gets the value of the subscriber property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSubscriber() {
		return subscriber;
	}

	/**
	 * Sets the value of the subscriber property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSubscriber(String value) {
		this.subscriber = value;
	}

	/**
	 * Gets the value of the duration property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getDuration() {
		return duration;
	}

	/**
	 * Sets the value of the duration property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setDuration(BigInteger value) {
		this.duration = value;
	}

}
