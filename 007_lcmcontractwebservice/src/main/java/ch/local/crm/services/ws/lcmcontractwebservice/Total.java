package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Total complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="Total">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ListPrice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Discount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NetPrice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Total", propOrder = { "listPrice", "discount", "netPrice" })
public class Total {

	// Formatted price strings, as on AdvertisingProduct; the discount is list minus net price.
	@XmlElement(name = "ListPrice", required = true)
	protected String listPrice;
	// All three are plain strings, and nothing here parses, rounds or checks that they agree. The
	// caller must keep them consistent, e.g. list 100.00 and net 80.00 need discount 20.00.
	@XmlElement(name = "Discount", required = true)
	protected String discount;
	@XmlElement(name = "NetPrice", required = true)
	protected String netPrice;

	/**
	 * 设置 listPrice 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListPrice(String value) {
		this.listPrice = value;
	}

	/**
	 * 设置 discount 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDiscount(String value) {
		this.discount = value;
	}

	/**
	 * 设置 netPrice 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetPrice(String value) {
		// The output is always ListPrice, Discount, NetPrice, fixed by propOrder, whatever order
		// the setters are called in.
		this.netPrice = value;
	}

}
