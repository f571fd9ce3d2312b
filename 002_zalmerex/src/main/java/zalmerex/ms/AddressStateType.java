package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressStateType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AddressStateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Active"/>
 *     &lt;enumeration value="Disabled"/>
 *     &lt;enumeration value="Inactive"/>
 *     &lt;enumeration value="Provisorily"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AddressStateType")
@XmlEnum
public enum AddressStateType {

    /**
     * The XML literal is mixed case while the constant is upper case, so this annotation is what
     * maps the two.
     */
    @XmlEnumValue("Active")
    ACTIVE("Active"),
    @XmlEnumValue("Disabled")
    DISABLED("Disabled"),
    @XmlEnumValue("Inactive")
    INACTIVE("Inactive"),
    @XmlEnumValue("Provisorily")
    PROVISORILY("Provisorily");
    /**
     * This field holds the exact schema literal, and fromValue matches against it.
     */
    private final String value;

    AddressStateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so "active" is rejected. A null argument matches nothing and
     * also throws.
     */
    public static AddressStateType fromValue(String v) {
        for (AddressStateType c: AddressStateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The message is the rejected literal, which is "null" when the argument was null.
        throw new IllegalArgumentException(v);
    }

}
