package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * ErrorType 分 Java 枚举类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ErrorType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Company not found"/>
 *     &lt;enumeration value="Undefined"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ErrorType")
@XmlEnum
public enum ErrorType {

	/**
	 * The XML value contains spaces, which is why the constant carries an explicit XmlEnumValue
	 * and a stored string instead of relying on name().
	 */
	@XmlEnumValue("Company not found")
	COMPANY_NOT_FOUND("Company not found"), @XmlEnumValue("Undefined")
	UNDEFINED("Undefined");
	private final String value;

	ErrorType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * This is a linear scan with an exact, case-sensitive match. An unknown value throws
	 * IllegalArgumentException, and a null value also falls through to that throw.
	 */
	public static ErrorType fromValue(String v) {
		for (ErrorType c : ErrorType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
