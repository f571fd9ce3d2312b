package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for StringValWithUid complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringValWithUid", propOrder = {
    "value"
})
public class StringValWithUid {

    // The text is the element content and the uid an attribute, e.g.
    // <AdvisorType Uid="123">Text</AdvisorType>. A null uid leaves the attribute out.
    @XmlValue
    protected String value;
    // Because value is the @XmlValue, the class may hold only attributes besides it. An element
    // field added here would make the JAXB context fail.
    @XmlAttribute(name = "Uid")
    protected Long uid;

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setValue(String value) {
        // A null value writes an empty element, and a set uid is still written on it.
        this.value = value;
    }

    /**
     * Sets the value of the uid property.
     *
     * @param value allowed object is
     *              {{@link Long }
     */
    public void setUid(Long value) {
        this.uid = value;
    }

}
