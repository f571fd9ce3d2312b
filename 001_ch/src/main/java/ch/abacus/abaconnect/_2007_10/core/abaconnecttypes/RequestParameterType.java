package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RequestParameterType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="RequestParameterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Login" type="{http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes}LoginType"/>
 *         &lt;element name="Revision" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Level" type="{http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes}LevelType" minOccurs="0"/>
 *         &lt;element name="Additional" type="{http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes}ObjectDataType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestParameterType", propOrder = {
    "login",
    "revision",
    "level",
    "additional"
})
public class RequestParameterType {

    // Login is the only element the schema requires in this type; a null value is omitted on
    // output rather than refused here.
    @XmlElement(name = "Login", required = true)
    protected LoginType login;
    // Being a primitive int, revision can never be absent: it defaults to 0 and is always written,
    // even if never set.
    @XmlElement(name = "Revision")
    protected int revision;
    // Level and Additional are optional (minOccurs 0), so null here means the element is left out
    // entirely.
    @XmlElement(name = "Level")
    protected LevelType level;
    @XmlElement(name = "Additional")
    protected ObjectDataType additional;

    /**
     * Gets the value of the login property.
     *
     * @return possible object is {@link LoginType }
     *
     */
    public LoginType getLogin() {
        return this.login;
    }

    /**
     * Sets the value of the login property.
     *
     * @param value allowed object is {@link LoginType }
     *
     */
    public void setLogin(final LoginType value) {
        this.login = value;
    }

    /**
     * Gets the value of the revision property.
     *
     */
    public int getRevision() {
        // Returns 0 both when Revision was sent as 0 and when it was never set; the two cases
        // cannot be told apart.
        return this.revision;
    }

    /**
     * Sets the value of the revision property.
     *
     */
    public void setRevision(final int value) {
        this.revision = value;
    }

    /**
     * Gets the value of the level property.
     *
     * @return possible object is {@link LevelType }
     *
     */
    public LevelType getLevel() {
        return this.level;
    }

    /**
     * Sets the value of the level property.
     *
     * @param value allowed object is {@link LevelType }
     *
     */
    public void setLevel(final LevelType value) {
        this.level = value;
    }

    /**
     * Gets the value of the additional property.
     *
     * @return possible object is {@link ObjectDataType }
     *
     */
    public ObjectDataType getAdditional() {
        return this.additional;
    }

    /**
     * Sets the value of the additional property.
     *
     * @param value allowed object is {@link ObjectDataType }
     *
     */
    public void setAdditional(final ObjectDataType value) {
        this.additional = value;
    }

}
