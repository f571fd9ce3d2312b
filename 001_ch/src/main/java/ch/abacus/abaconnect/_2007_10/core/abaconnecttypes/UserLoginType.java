package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserLoginType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserLoginType", propOrder = {
    "userName",
    "password",
    "mandant"
})
public class UserLoginType {

    // The element order comes from propOrder (UserName, Password, Mandant) and must match the
    // schema's sequence.
    @XmlElement(name = "UserName", required = true)
    protected String userName;
    // The password is held and written as plain element text.
    @XmlElement(name = "Password", required = true)
    protected String password;
    // A primitive int, so the mandant is always written, as 0 when never set.
    @XmlElement(name = "Mandant")
    protected int mandant;

    /**
     * Sets the value of the userName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Sets the value of the mandant property.
     * 
     */
    public void setMandant(int value) {
        // Any int is accepted without a range check, and 0 is also what an unset mandant sends.
        this.mandant = value;
    }

}
