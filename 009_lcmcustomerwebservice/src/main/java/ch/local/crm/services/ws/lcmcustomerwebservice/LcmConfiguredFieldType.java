package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Structure data type for configured fields
 * <p>
 * Java class for LcmConfiguredFieldType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmConfiguredFieldType", propOrder = {
    "fieldName",
    "fieldValue"
})
public class LcmConfiguredFieldType {

    // Both elements are required by the schema, but null is accepted here and left out on
    // marshalling.
    @XmlElement(name = "FieldName", required = true)
    protected String fieldName;
    // The value carries a uid as well as text, unlike fieldName, which is plain text.
    @XmlElement(name = "FieldValue", required = true)
    protected StringValWithUid fieldValue;

    /**
     * Gets the value of the fieldName property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setFieldName(String value) {
        this.fieldName = value;
    }

    /**
     * Gets the value of the fieldValue property.
     *
     * @return possible object is
     * {{@link StringValWithUid }
     */
    public StringValWithUid getFieldValue() {
        return fieldValue;
    }

    /**
     * Sets the value of the fieldValue property.
     *
     * @param value allowed object is
     *              {{@link StringValWithUid }
     */
    public void setFieldValue(StringValWithUid value) {
        this.fieldValue = value;
    }

}
