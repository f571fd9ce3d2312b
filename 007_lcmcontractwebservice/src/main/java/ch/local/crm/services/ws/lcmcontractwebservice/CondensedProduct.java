package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * CondensedProduct complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="CondensedProduct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entryId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="initialAdId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customerNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="condensedListing" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referencedOnlineProducts">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="onlineProduct" type="SimpleAdvertisingProduct" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CondensedProduct", propOrder = { "entryId", "initialAdId",
		"customerNo", "condensedListing", "referencedOnlineProducts" })
public class CondensedProduct {

	// With no name given, the element name defaults to the field name, so renaming the field
	// changes the XML element. That differs from the capitalised names used in the other types.
	@XmlElement(required = true)
	protected String entryId;
	@XmlElement(required = true)
	protected String initialAdId;
	@XmlElement(required = true)
	protected String customerNo;
	@XmlElement(required = true)
	protected String condensedListing;
	// This wrapper is required even when it holds no online products.
	@XmlElement(required = true)
	protected CondensedProduct.ReferencedOnlineProducts referencedOnlineProducts;

	/**
	 * 获取 entryId 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEntryId() {
		return entryId;
	}

	/**
	 * 设置 entryId 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEntryId(String value) {
		this.entryId = value;
	}

	/**
	 * 获取 initialAdId 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInitialAdId() {
		return initialAdId;
	}

	/**
	 * 设置 initialAdId 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInitialAdId(String value) {
		this.initialAdId = value;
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
	 * 获取 condensedListing 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCondensedListing() {
		return condensedListing;
	}

	/**
	 * 设置 condensedListing 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCondensedListing(String value) {
		this.condensedListing = value;
	}

	/**
	 * 获取 referencedOnlineProducts 属性的值。
	 * 
	 * @return possible object is
	 *         {@link CondensedProduct.ReferencedOnlineProducts }
	 * 
	 */
	public CondensedProduct.ReferencedOnlineProducts getReferencedOnlineProducts() {
		return referencedOnlineProducts;
	}

	/**
	 * 设置 referencedOnlineProducts 属性的值。
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link CondensedProduct.ReferencedOnlineProducts }
	 * 
	 */
	public void setReferencedOnlineProducts(
			CondensedProduct.ReferencedOnlineProducts value) {
		this.referencedOnlineProducts = value;
	}

	/**
	 * <p>
	 * anonymous complex type 的 Java 类.
	 * 
	 * <p>
	 * 以下模式片段指定包含在此类中的预期内容。
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="onlineProduct" type="SimpleAdvertisingProduct" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "onlineProduct" })
	public static class ReferencedOnlineProducts {

		// There is no XmlElement annotation here, so the element name defaults to onlineProduct,
		// which matches the schema. Renaming the field would change the XML.
		protected List<SimpleAdvertisingProduct> onlineProduct;

		/**
		 * Gets the value of the onlineProduct property.
		 * 
		 * <p>
		 * 以下是为什么您在此对象上没有看到 <CODE>set</CODE>
		 * 方法的原因。 这是因为 <CODE>getOnlineProduct()</CODE>
		 * 方法返回实时
		 * 列表，而不是快照。无论您所做的任何修改都已经在 JAXB 对象中。
		 * {@link SimpleAdvertisingProduct }
		 * 
		 * 
		 */
		public List<SimpleAdvertisingProduct> getOnlineProduct() {
			// The list is created lazily and returned live, so additions through the getter are
			// what gets marshalled. There is no setter.
			if (onlineProduct == null) {
				onlineProduct = new ArrayList<SimpleAdvertisingProduct>();
			}
			return this.onlineProduct;
		}

	}

}
