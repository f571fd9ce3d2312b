package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PingType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="PingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Echo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PingType", propOrder = {
    "echo"
})
public class PingType {

    // The schema marks Echo as required, but JAXB does not check this on its own; a null value is
    // simply left out when marshalling unless schema validation is switched on.
    @XmlElement(name = "Echo", required = true)
    protected String echo;

    /**
     * Gets the value of the echo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEcho() {
        // Returns null when the element was absent or never set.
        return this.echo;
    }

    /**
     * Sets the value of the echo property.
     *
     * @param echo allowed object is {@link String }
     *
     */
    public void setEcho(final String echo) {
        this.echo = echo;
    }

}
