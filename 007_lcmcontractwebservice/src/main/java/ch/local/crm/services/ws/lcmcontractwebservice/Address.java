package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Address complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="Address">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CompanyName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AdditionalLine1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Street" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="POBox" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ZipCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="City" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Address", propOrder = { "companyName", "additionalLine1",
		"street", "poBox", "zipCode", "city" })
public class Address {

	// The billing address of a product. Additional line, street and PO box are optional: a null
	// value leaves the element out.
	@XmlElement(name = "CompanyName", required = true)
	protected String companyName;
	// Output order follows propOrder, not the field order here. Renaming a field means renaming it
	// in propOrder too, or JAXB rejects the class when the context is built.
	@XmlElement(name = "AdditionalLine1")
	protected String additionalLine1;
	@XmlElement(name = "Street")
	protected String street;
	@XmlElement(name = "POBox")
	protected String poBox;
	// ZipCode and City are required here, unlike in LcmCompanyInStructureType, where both may be
	// left out.
	@XmlElement(name = "ZipCode", required = true)
	protected String zipCode;
	@XmlElement(name = "City", required = true)
	protected String city;

	/**
	 * 设置 companyName 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompanyName(String value) {
		this.companyName = value;
	}

	/**
	 * 设置 additionalLine1 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAdditionalLine1(String value) {
		this.additionalLine1 = value;
	}

	/**
	 * 设置 street 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStreet(String value) {
		this.street = value;
	}

	/**
	 * 设置 poBox 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPOBox(String value) {
		// The method name does not matter to JAXB under field access. The POBox element name comes
		// from the annotation on poBox.
		this.poBox = value;
	}

	/**
	 * 设置 zipCode 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setZipCode(String value) {
		this.zipCode = value;
	}

	/**
	 * 设置 city 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCity(String value) {
		this.city = value;
	}

}
