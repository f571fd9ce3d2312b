package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SourceSystemType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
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
     * The XML value contains a dot, which is not allowed in a Java name, so the constant is named
     * differently and mapped explicitly.
     */
    @XmlEnumValue("search.ch")
    SEARCH_CH("search.ch"),
    /**
     * DSMP and LCM need no XmlEnumValue because their constant names already equal their XML
     * values.
     */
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
     * Matching is exact and case-sensitive: "samba" is rejected and only "Samba" maps to SAMBA.
     */
    public static SourceSystemType fromValue(String v) {
        for (SourceSystemType c : SourceSystemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any unknown value, including null via the equals check failing, ends here with the
        // offending text as the message.
        throw new IllegalArgumentException(v);
    }

}
