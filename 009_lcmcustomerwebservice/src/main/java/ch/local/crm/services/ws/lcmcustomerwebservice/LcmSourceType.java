package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für LcmSourceType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmSourceType", propOrder = {
        "system",
        "identifier"
})
public class LcmSourceType {

    // Both fields are required, so a source reference needs a system and an identifier; the
    // identifier is only meaningful together with the system it belongs to.
    @XmlElement(name = "System", required = true)
    protected SourceSystemType system;
    @XmlElement(name = "Identifier", required = true)
    protected String identifier;

    /**
     * Ruft den Wert der system-Eigenschaft ab.
     * 
     * @return possible object is {@link SourceSystemType }
     * 
     */
    public SourceSystemType getSystem() {
        return system;
    }

    /**
     * Legt den Wert der system-Eigenschaft fest.
     * 
     * @param value allowed object is {@link SourceSystemType }
     * 
     */
    public void setSystem(SourceSystemType value) {
        this.system = value;
    }

    /**
     * Ruft den Wert der identifier-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Legt den Wert der identifier-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIdentifier(String value) {
        this.identifier = value;
    }

}
