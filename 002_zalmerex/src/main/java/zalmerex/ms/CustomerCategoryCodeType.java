package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomerCategoryCodeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CustomerCategoryCodeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="AUSL"/>
 *     &lt;enumeration value="GKM"/>
 *     &lt;enumeration value="GROS"/>
 *     &lt;enumeration value="KEY"/>
 *     &lt;enumeration value="SPEZ"/>
 *     &lt;enumeration value="VOR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CustomerCategoryCodeType")
@XmlEnum
public enum CustomerCategoryCodeType {

    /**
     * There is no XmlEnumValue here, so each constant name must equal its schema literal exactly.
     * Renaming a constant changes the wire value.
     */
    NONE,
    AUSL,
    GKM,
    GROS,
    KEY,
    SPEZ,
    VOR;

    /**
     * The name doubles as the XML literal.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown literal and NullPointerException for
     * null.
     */
    public static CustomerCategoryCodeType fromValue(String v) {
        return valueOf(v);
    }

}
