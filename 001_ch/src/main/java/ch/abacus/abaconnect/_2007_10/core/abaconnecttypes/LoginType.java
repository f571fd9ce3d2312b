package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LoginType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoginType", propOrder = {
    "loginToken",
    "userLogin"
})
public class LoginType {

    // Both fields are optional here, unlike in IsSessionAliveType; the same type is also used for
    // Logout requests in ObjectFactory.
    @XmlElement(name = "LoginToken")
    protected String loginToken;
    @XmlElement(name = "UserLogin")
    protected UserLoginType userLogin;

    /**
     * Returns the value of the loginToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Sets the value of the loginToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoginToken(String value) {
        this.loginToken = value;
    }

    /**
     * Returns the value of the userLogin property.
     * 
     * @return
     *     possible object is
     *     {@link UserLoginType }
     *     
     */
    public UserLoginType getUserLogin() {
        return userLogin;
    }

    /**
     * Sets the value of the userLogin property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserLoginType }
     *     
     */
    public void setUserLogin(UserLoginType value) {
        this.userLogin = value;
    }

}
