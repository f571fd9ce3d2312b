package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * LanguageType 分 Java 枚举类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="LanguageType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DE"/>
 *     &lt;enumeration value="FR"/>
 *     &lt;enumeration value="IT"/>
 *     &lt;enumeration value="EN"/>
 *     &lt;enumeration value="UNDEFINED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LanguageType")
@XmlEnum
public enum LanguageType {

	/**
	 * The constant names equal the XML values, so no XmlEnumValue is needed. Renaming a constant
	 * changes the wire value.
	 */
	DE, FR, IT, EN, UNDEFINED;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown or wrongly cased value, such as "de",
	 * and throws NullPointerException for null.
	 */
	public static LanguageType fromValue(String v) {
		return valueOf(v);
	}

}
