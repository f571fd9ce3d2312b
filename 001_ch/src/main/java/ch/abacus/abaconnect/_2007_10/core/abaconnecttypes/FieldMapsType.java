package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FieldMapsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldMapsType", propOrder = {
    "fieldMap"
})
public class FieldMapsType {

    // With no setter, callers fill this list through the getter; an empty list writes no FieldMap
    // elements.
    @XmlElement(name = "FieldMap")
    protected List<FieldMapType> fieldMap;

    /**
     * Gets the value of the fieldMap property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fieldMap property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFieldMap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldMapType }
     * 
     * 
     */
    public List<FieldMapType> getFieldMap() {
        // Lazy creation means the getter never returns null, but calling it makes a list that
        // stays on this object.
        if (fieldMap == null) {
            fieldMap = new ArrayList<FieldMapType>();
        }
        return this.fieldMap;
    }

}
