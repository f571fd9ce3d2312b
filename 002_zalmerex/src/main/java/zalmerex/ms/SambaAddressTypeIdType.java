package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SambaAddressTypeIdType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SambaAddressTypeIdType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CorrespondenceAddress"/>
 *     &lt;enumeration value="ContractAddress"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SambaAddressTypeIdType")
@XmlEnum
public enum SambaAddressTypeIdType {


    /**
     * CorrespondenceAddress
     * 
     */
    @XmlEnumValue("CorrespondenceAddress")
    CORRESPONDENCE_ADDRESS("CorrespondenceAddress"),

    /**
     * ContractAddress
     * 
     */
    @XmlEnumValue("ContractAddress")
    CONTRACT_ADDRESS("ContractAddress");
    /**
     * Exact schema text for the constant, which can differ from the Java name.
     */
    private final String value;

    SambaAddressTypeIdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema text; any other string, null included, falls
     * through.
     */
    public static SambaAddressTypeIdType fromValue(String v) {
        for (SambaAddressTypeIdType c: SambaAddressTypeIdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown text throws instead of returning null.
        throw new IllegalArgumentException(v);
    }

}
