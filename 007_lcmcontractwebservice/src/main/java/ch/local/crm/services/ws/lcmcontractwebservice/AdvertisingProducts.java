package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * AdvertisingProducts complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="AdvertisingProducts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdvertisingProductsList">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="AdvertisingProduct" type="AdvertisingProduct" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Totals">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Current" type="Total"/>
 *                   &lt;element name="EndOfLife" type="Total"/>
 *                   &lt;element name="PastEndOfLife" type="Total"/>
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
@XmlType(name = "AdvertisingProducts", propOrder = { "advertisingProductsList",
		"totals" })
public class AdvertisingProducts {

	// The wrapper element is required even when it holds no products, since its inner list has
	// minOccurs 0.
	@XmlElement(name = "AdvertisingProductsList", required = true)
	protected AdvertisingProducts.AdvertisingProductsList advertisingProductsList;
	// All three totals are required by the schema. The Total type itself is not shown, so no
	// relation to the product list can be assumed.
	@XmlElement(name = "Totals", required = true)
	protected AdvertisingProducts.Totals totals;

	/**
	 * 获取 advertisingProductsList 属性的值。
	 * 
	 * @return possible object is
	 *         {@link AdvertisingProducts.AdvertisingProductsList }
	 * 
	 */
	public AdvertisingProducts.AdvertisingProductsList getAdvertisingProductsList() {
		return advertisingProductsList;
	}

	/**
	 * 设置 advertisingProductsList 属性的值。
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link AdvertisingProducts.AdvertisingProductsList }
	 * 
	 */
	public void setAdvertisingProductsList(
			AdvertisingProducts.AdvertisingProductsList value) {
		this.advertisingProductsList = value;
	}

	/**
	 * 获取 totals 属性的值。
	 * 
	 * @return possible object is {@link AdvertisingProducts.Totals }
	 * 
	 */
	public AdvertisingProducts.Totals getTotals() {
		return totals;
	}

	/**
	 * 设置 totals 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link AdvertisingProducts.Totals }
	 * 
	 */
	public void setTotals(AdvertisingProducts.Totals value) {
		this.totals = value;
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
	 *         &lt;element name="AdvertisingProduct" type="AdvertisingProduct" maxOccurs="unbounded" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "advertisingProduct" })
	public static class AdvertisingProductsList {

		// Unlike most elements here, this one is not marked required, matching its minOccurs of 0.
		@XmlElement(name = "AdvertisingProduct")
		protected List<AdvertisingProduct> advertisingProduct;

		/**
		 * Gets the value of the advertisingProduct property.
		 * 
		 * <p>
		 * 以下是为什么您在此对象上没有看到 <CODE>set</CODE>
		 * 方法的原因。 这是因为 <CODE>getAdvertisingProduct()</CODE>
		 * 方法返回
		 * 实时列表，而不是快照。无论您所做的任何修改都已经在 JAXB 对象中。{@link AdvertisingProduct }
		 * 
		 * 
		 */
		public List<AdvertisingProduct> getAdvertisingProduct() {
			// The list is created lazily, so an empty list here means either no products or an
			// empty list element. Callers mutate the returned list directly, because there is no
			// setter.
			if (advertisingProduct == null) {
				advertisingProduct = new ArrayList<AdvertisingProduct>();
			}
			return this.advertisingProduct;
		}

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
	 *         &lt;element name="Current" type="Total"/>
	 *         &lt;element name="EndOfLife" type="Total"/>
	 *         &lt;element name="PastEndOfLife" type="Total"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "current", "endOfLife", "pastEndOfLife" })
	public static class Totals {

		// These are the fixed buckets Current, EndOfLife and PastEndOfLife, marshalled in that
		// order. Each one is required but can be null in Java.
		@XmlElement(name = "Current", required = true)
		protected Total current;
		@XmlElement(name = "EndOfLife", required = true)
		protected Total endOfLife;
		@XmlElement(name = "PastEndOfLife", required = true)
		protected Total pastEndOfLife;

		/**
		 * 获取 current 属性的值。
		 * 
		 * @return possible object is {@link Total }
		 * 
		 */
		public Total getCurrent() {
			return current;
		}

		/**
		 * 设置 current 属性的值。
		 * 
		 * @param value
		 *            allowed object is {@link Total }
		 * 
		 */
		public void setCurrent(Total value) {
			this.current = value;
		}

		/**
		 * 获取 endOfLife 属性的值。
		 * 
		 * @return possible object is {@link Total }
		 * 
		 */
		public Total getEndOfLife() {
			return endOfLife;
		}

		/**
		 * 设置 endOfLife 属性的值。
		 * 
		 * @param value
		 *            allowed object is {@link Total }
		 * 
		 */
		public void setEndOfLife(Total value) {
			this.endOfLife = value;
		}

		/**
		 * 获取 pastEndOfLife 属性的值。
		 * 
		 * @return possible object is {@link Total }
		 * 
		 */
		public Total getPastEndOfLife() {
			return pastEndOfLife;
		}

		/**
		 * 设置 pastEndOfLife 属性的值。
		 * 
		 * @param value
		 *            allowed object is {@link Total }
		 * 
		 */
		public void setPastEndOfLife(Total value) {
			this.pastEndOfLife = value;
		}

	}

}
