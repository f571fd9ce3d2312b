package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Standard Fehlermeldungen fuer die Customer Quadrant History
 * 
 * <p>
 * Java-Klasse f√ºr ErrorType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ErrorType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Customer not found"/>
 *     &lt;enumeration value="Invalid user"/>
 *     &lt;enumeration value="Invalid date"/>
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
	 * The XmlEnumValue strings, not the constant names, are the wire form, so renaming a constant
	 * is safe but changing these strings breaks compatibility with the schema.
	 */
	@XmlEnumValue("Customer not found")
	CUSTOMER_NOT_FOUND("Customer not found"), @XmlEnumValue("Invalid user")
	INVALID_USER("Invalid user"), @XmlEnumValue("Invalid date")
	INVALID_DATE("Invalid date"), @XmlEnumValue("Undefined")
	UNDEFINED("Undefined");
	private final String value;

	ErrorType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on the wire string; unknown or null input throws
	 * IllegalArgumentException, since equals is called on the constant's value and null never
	 * matches.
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
