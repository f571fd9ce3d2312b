/*
 * Maps StatusIdType schema strings to constants, and each constant holds its own wire text.
 */
package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusIdType", namespace = "urn:zalmerex:ms")
@XmlEnum
public enum StatusIdType {

    @XmlEnumValue("Ok")
    OK("Ok"),
    @XmlEnumValue("Warning")
    WARNING("Warning"),
    @XmlEnumValue("Error")
    ERROR("Error"),
    @XmlEnumValue("RecoverableError")
    RECOVERABLE_ERROR("RecoverableError");

    private final String value;

    StatusIdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a linear, case-sensitive match on the wire text: fromValue("RecoverableError") gives
     * RECOVERABLE_ERROR, while "RECOVERABLE_ERROR" or null throws IllegalArgumentException.
     */
    public static StatusIdType fromValue(String v) {
        for (StatusIdType c : StatusIdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
