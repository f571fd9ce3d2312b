package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Invoice complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="Invoice">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InvoiceNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SourceSystem" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CustomerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CustomerName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BilltoCustomerName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BilltoCustomerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AmountInclVat" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Status" type="StringValWithUid"/>
 *         &lt;element name="EvtStatus" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="EvtCreation" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="EvtDunning1" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="EvtDunning2" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="AmountPaid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CustomerBalance" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoice", propOrder = { "invoiceNo", "sourceSystem",
		"customerNo", "customerName", "billtoCustomerName", "billtoCustomerNo",
		"amountInclVat", "status", "evtStatus", "evtCreation", "evtDunning1",
		"evtDunning2", "amountPaid", "customerBalance" })
public class Invoice {

	// Every element is required by the schema, but each field may still be null in Java until it
	// is set or unmarshalled.
	@XmlElement(name = "InvoiceNo", required = true)
	protected String invoiceNo;
	@XmlElement(name = "SourceSystem", required = true)
	protected String sourceSystem;
	@XmlElement(name = "CustomerNo", required = true)
	protected String customerNo;
	@XmlElement(name = "CustomerName", required = true)
	protected String customerName;
	@XmlElement(name = "BilltoCustomerName", required = true)
	protected String billtoCustomerName;
	@XmlElement(name = "BilltoCustomerNo", required = true)
	protected String billtoCustomerNo;
	// The amounts are plain strings. Nothing here parses them or checks that the amount paid and
	// the customer balance are consistent with the amount including VAT.
	@XmlElement(name = "AmountInclVat", required = true)
	protected String amountInclVat;
	@XmlElement(name = "Status", required = true)
	protected StringValWithUid status;
	// The four Evt fields are xs:date values. No ordering is enforced between the creation date
	// and the first and second dunning dates.
	@XmlElement(name = "EvtStatus", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtStatus;
	@XmlElement(name = "EvtCreation", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtCreation;
	@XmlElement(name = "EvtDunning1", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtDunning1;
	// Both dunning dates are required by the schema even for an invoice that was never dunned.
	// What value is sent in that case is not decided here.
	@XmlElement(name = "EvtDunning2", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtDunning2;
	@XmlElement(name = "AmountPaid", required = true)
	protected String amountPaid;
	@XmlElement(name = "CustomerBalance", required = true)
	protected String customerBalance;

	/**
	 * 获取 invoiceNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * 设置 invoiceNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInvoiceNo(String value) {
		this.invoiceNo = value;
	}

	/**
	 * 获取 sourceSystem 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * 设置 sourceSystem 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSourceSystem(String value) {
		this.sourceSystem = value;
	}

	/**
	 * 获取 customerNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerNo() {
		return customerNo;
	}

	/**
	 * 设置 customerNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerNo(String value) {
		this.customerNo = value;
	}

	/**
	 * 获取 customerName 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * 设置 customerName 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerName(String value) {
		this.customerName = value;
	}

	/**
	 * 获取 billtoCustomerName 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBilltoCustomerName() {
		return billtoCustomerName;
	}

	/**
	 * 设置 billtoCustomerName 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBilltoCustomerName(String value) {
		this.billtoCustomerName = value;
	}

	/**
	 * 获取 billtoCustomerNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBilltoCustomerNo() {
		return billtoCustomerNo;
	}

	/**
	 * 设置 billtoCustomerNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBilltoCustomerNo(String value) {
		this.billtoCustomerNo = value;
	}

	/**
	 * 获取 amountInclVat 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAmountInclVat() {
		return amountInclVat;
	}

	/**
	 * 设置 amountInclVat 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAmountInclVat(String value) {
		this.amountInclVat = value;
	}

	/**
	 * 获取 status 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getStatus() {
		return status;
	}

	/**
	 * 设置 status 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setStatus(StringValWithUid value) {
		this.status = value;
	}

	/**
	 * 获取 evtStatus 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtStatus() {
		return evtStatus;
	}

	/**
	 * 设置 evtStatus 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtStatus(XMLGregorianCalendar value) {
		this.evtStatus = value;
	}

	/**
	 * 获取 evtCreation 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtCreation() {
		return evtCreation;
	}

	/**
	 * 设置 evtCreation 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtCreation(XMLGregorianCalendar value) {
		this.evtCreation = value;
	}

	/**
	 * 获取 evtDunning1 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtDunning1() {
		return evtDunning1;
	}

	/**
	 * 设置 evtDunning1 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtDunning1(XMLGregorianCalendar value) {
		this.evtDunning1 = value;
	}

	/**
	 * 获取 evtDunning2 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtDunning2() {
		return evtDunning2;
	}

	/**
	 * 设置 evtDunning2 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtDunning2(XMLGregorianCalendar value) {
		this.evtDunning2 = value;
	}

	/**
	 * 获取 amountPaid 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAmountPaid() {
		return amountPaid;
	}

	/**
	 * 设置 amountPaid 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAmountPaid(String value) {
		this.amountPaid = value;
	}

	/**
	 * 获取 customerBalance 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerBalance() {
		return customerBalance;
	}

	/**
	 * 设置 customerBalance 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerBalance(String value) {
		this.customerBalance = value;
	}

}
