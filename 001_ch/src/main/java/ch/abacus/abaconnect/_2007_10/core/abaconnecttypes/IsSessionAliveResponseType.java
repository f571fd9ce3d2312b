package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IsSessionAliveResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsSessionAliveResponseType", propOrder = {
    "isAlive"
})
public class IsSessionAliveResponseType {

    // A primitive, so a missing IsAlive element reads as false and cannot be told apart from an
    // explicit false.
    @XmlElement(name = "IsAlive")
    protected boolean isAlive;

    /**
     * Returns the value of the isAlive property.
     * 
     */
    public boolean isIsAlive() {
        return isAlive;
    }

    /**
     * Sets the value of the isAlive property.
     * 
     */
    public void setIsAlive(boolean value) {
        this.isAlive = value;
    }

}
