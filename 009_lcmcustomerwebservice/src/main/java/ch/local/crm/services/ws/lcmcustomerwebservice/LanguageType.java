/*
 * Language codes whose XML text is the constant name itself.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LanguageType.
 */
@XmlType(name = "LanguageType")
@XmlEnum
public enum LanguageType {

    DE,
    FR,
    IT,
    EN,
    UNDEFINED;

    public String value() {
        return name();
    }

    /**
     * Unknown text throws IllegalArgumentException; null throws NullPointerException.
     */
    public static LanguageType fromValue(String v) {
        return valueOf(v);
    }

}
