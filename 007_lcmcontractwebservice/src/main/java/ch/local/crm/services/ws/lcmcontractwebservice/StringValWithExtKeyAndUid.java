package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * StringValWithExtKeyAndUid complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="StringValWithExtKeyAndUid">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="Uid" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;attribute name="ExtKey" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringValWithExtKeyAndUid", propOrder = { "value" })
public class StringValWithExtKeyAndUid {

	// Like StringValWithUid, plus the code's external key as a second attribute.
	@XmlValue
	protected String value;
	// With @XmlValue on value, JAXB allows only attributes besides it, so adding an element field
	// here makes the context fail to build.
	@XmlAttribute(name = "Uid")
	protected Long uid;
	// Uid and ExtKey are independent. Either may be null and is then left off, and with both null
	// only the text is written.
	@XmlAttribute(name = "ExtKey")
	protected String extKey;

	/**
	 * 设置 value 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 设置 uid 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setUid(Long value) {
		this.uid = value;
	}

	/**
	 * 设置 extKey 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExtKey(String value) {
		this.extKey = value;
	}

}
