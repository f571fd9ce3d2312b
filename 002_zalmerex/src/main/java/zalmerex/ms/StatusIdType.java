package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StatusIdType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="StatusIdType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Ok"/>
 *     &lt;enumeration value="Warning"/>
 *     &lt;enumeration value="Error"/>
 *     &lt;enumeration value="RecoverableError"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StatusIdType")
@XmlEnum
public enum StatusIdType {


    /**
     * Ok
     * 
     */
    @XmlEnumValue("Ok")
    OK("Ok"),

    /**
     * Warning
     * 
     */
    @XmlEnumValue("Warning")
    WARNING("Warning"),

    /**
     * Error
     * 
     */
    @XmlEnumValue("Error")
    ERROR("Error"),

    /**
     * RecoverableError
     * 
     */
    @XmlEnumValue("RecoverableError")
    RECOVERABLE_ERROR("RecoverableError");
    /**
     * Exact schema text, for example "RecoverableError" for RECOVERABLE_ERROR.
     */
    private final String value;

    StatusIdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup; "ok" or null do not match "Ok".
     */
    public static StatusIdType fromValue(String v) {
        for (StatusIdType c: StatusIdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown status text throws instead of returning null.
        throw new IllegalArgumentException(v);
    }

}
