package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SourceSystemType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SourceSystemType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Samba"/>
 *     &lt;enumeration value="search.ch"/>
 *     &lt;enumeration value="DSMP"/>
 *     &lt;enumeration value="LCM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SourceSystemType")
@XmlEnum
public enum SourceSystemType {

    @XmlEnumValue("Samba")
    SAMBA("Samba"),
    /**
     * The dot in "search.ch" cannot appear in a Java identifier, so the constant is SEARCH_CH.
     */
    @XmlEnumValue("search.ch")
    SEARCH_CH("search.ch"),
    DSMP("DSMP"),
    LCM("LCM");
    private final String value;

    SourceSystemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; "samba" or an unknown value throws
     * IllegalArgumentException carrying that value.
     */
    public static SourceSystemType fromValue(String v) {
        for (SourceSystemType c: SourceSystemType.values()) {
            // Calling equals on the constant means a null argument gives no match rather than a
            // NullPointerException, and so ends in the exception below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
