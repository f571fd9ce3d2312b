/*
 * Gives each error kind a fixed XML text that is used both when writing and when reading it;
 * ErrorInformation carries these constants, value() returns the text, and fromValue turns text
 * back into a constant.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Error State
 * <p>
 * Java class for ErrorType.
 */
@XmlType(name = "ErrorType")
@XmlEnum
public enum ErrorType {

    @XmlEnumValue("Company not found")
    COMPANY_NOT_FOUND("Company not found"),
    @XmlEnumValue("Address not found")
    ADDRESS_NOT_FOUND("Address not found"),
    @XmlEnumValue("Undefined")
    UNDEFINED("Undefined");

    private final String value;

    ErrorType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so an unknown string or null ends the loop and throws
     * IllegalArgumentException.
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
