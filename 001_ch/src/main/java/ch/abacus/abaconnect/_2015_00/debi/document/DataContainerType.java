package ch.abacus.abaconnect._2015_00.debi.document;

import ch.abacus.abaconnect._2015_00.debi.documenttypes.DocumentAbaDefaultType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DataContainerType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataContainerType", propOrder = {
    "data"
})
public class DataContainerType {

    // The list is created lazily, so this field stays null until getData is called or
    // unmarshalling adds an item.
    @XmlElement(name = "Data")
    protected List<DocumentAbaDefaultType> data;

    /**
     * Gets the value of the data property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a set method
     * for the data property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getData().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumentAbaDefaultType }
     *
     *
     */
    public List<DocumentAbaDefaultType> getData() {
        // Creating the list here means callers always get a non-null list and may add to it
        // directly, since no setter exists.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        // Returns the live list, so any changes made to it are written out with this object.
        return this.data;
    }

}
