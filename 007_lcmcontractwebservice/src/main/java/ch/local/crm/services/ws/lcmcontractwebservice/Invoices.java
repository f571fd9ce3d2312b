package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Invoices complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="Invoices">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="Invoice" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CustomerBalanceTotal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoices", propOrder = { "invoice", "customerBalanceTotal" })
public class Invoices {

	// There may be zero invoices (minOccurs 0), and the element is not required. The field stays
	// null until getInvoice is called.
	@XmlElement(name = "Invoice")
	protected List<Invoice> invoice;
	// The total is required even when the invoice list is empty. Nothing here checks that it
	// matches the individual customer balances.
	@XmlElement(name = "CustomerBalanceTotal", required = true)
	protected String customerBalanceTotal;

	/**
	 * Gets the value of the invoice property.
	 * 
	 * <p>
	 * 以下是为什么您在此对象上没有看到 <CODE>set</CODE> 方法的原因。 这是因为
	 * <CODE>getInvoice()</CODE> 方法返回实时列表，而不是快照。无论您所做的任何修改都已经在 JAXB
	 * 对象中。{@link Invoice }
	 * 
	 * 
	 */
	public List<Invoice> getInvoice() {
		// The list is created lazily and returned live, so callers add invoices through the
		// getter. There is no setter.
		if (invoice == null) {
			invoice = new ArrayList<Invoice>();
		}
		return this.invoice;
	}

	/**
	 * 获取 customerBalanceTotal 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerBalanceTotal() {
		return customerBalanceTotal;
	}

	/**
	 * 设置 customerBalanceTotal 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerBalanceTotal(String value) {
		this.customerBalanceTotal = value;
	}

}
