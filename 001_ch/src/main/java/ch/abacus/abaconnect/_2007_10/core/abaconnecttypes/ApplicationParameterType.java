package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApplicationParameterType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationParameterType", propOrder = {
    "parameters",
    "fieldMaps"
})
public class ApplicationParameterType {

    // Both fields are optional; a null value is left out of the XML rather than written as an
    // empty element.
    @XmlElement(name = "Parameters")
    protected ObjectDataType parameters;
    // Element order on output follows propOrder, so Parameters is always written before FieldMaps.
    @XmlElement(name = "FieldMaps")
    protected FieldMapsType fieldMaps;

    /**
     * Returns the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectDataType }
     *     
     */
    public ObjectDataType getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectDataType }
     *     
     */
    public void setParameters(ObjectDataType value) {
        this.parameters = value;
    }

    /**
     * Returns the value of the fieldMaps property.
     * 
     * @return
     *     possible object is
     *     {@link FieldMapsType }
     *     
     */
    public FieldMapsType getFieldMaps() {
        return fieldMaps;
    }

    /**
     * Sets the value of the fieldMaps property.
     * 
     * @param value
     *     allowed object is
     *     {@link FieldMapsType }
     *     
     */
    public void setFieldMaps(FieldMapsType value) {
        this.fieldMaps = value;
    }

}
