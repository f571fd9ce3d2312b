/*
 * Maps the three EndingType schema values one-to-one onto constants whose names are the wire text.
 */
package zalmerex.ms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EndingType", namespace = "urn:zalmerex:ms")
@XmlEnum
public enum EndingType {

    E,
    S,
    G;

    public String value() {
        return name();
    }

    public static EndingType fromValue(String v) {
        return valueOf(v);
    }

}
