package org.datacontract.schemas._2004._07.esbservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfLookupStreet complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfLookupStreet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LookupStreet" type="{http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects}LookupStreet" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLookupStreet", propOrder = {
    "lookupStreet"
})
public class ArrayOfLookupStreet {

    // Each list entry becomes one LookupStreet element in document order. Because the element is
    // nillable, a null entry is written as an element marked xsi:nil rather than being dropped.
    @XmlElement(name = "LookupStreet", nillable = true)
    protected List<LookupStreet> lookupStreet;

    /**
     * Gets the value of the lookupStreet property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lookupStreet property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLookupStreet().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LookupStreet }
     * 
     * 
     */
    public List<LookupStreet> getLookupStreet() {
        // The field stays null until first access, or until unmarshalling finds an element. A
        // fresh instance therefore reports an empty list, and the getter never returns null.
        if (lookupStreet == null) {
            lookupStreet = new ArrayList<LookupStreet>();
        }
        // This returns the field itself, so callers fill or clear the list in place. No setter
        // exists to replace it.
        return this.lookupStreet;
    }

}
