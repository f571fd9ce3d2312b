package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FindType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindType", propOrder = {
    "index",
    "operation",
    "keyFields",
    "bookmark"
})
public class FindType {

    // Integer rather than int, so that a missing Index element stays null instead of becoming 0.
    @XmlElement(name = "Index")
    protected Integer index;
    // @XmlList writes every entry into one space-separated Operation element, so an entry that
    // holds a space is read back as two entries.
    @XmlList
    @XmlElement(name = "Operation", required = true)
    protected List<String> operation;
    // Null when the KeyFields element is absent; the element is then left out on marshalling.
    @XmlElement(name = "KeyFields")
    protected ObjectDataType keyFields;
    @XmlElement(name = "Bookmark")
    protected String bookmark;

    /**
     * Returns the value of the index property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setIndex(Integer value) {
        this.index = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getOperation() {
        // Never returns null; an empty list still yields one empty Operation element, since the
        // element is declared required.
        if (operation == null) {
            operation = new ArrayList<String>();
        }
        return this.operation;
    }

    /**
     * Returns the value of the keyFields property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectDataType }
     *     
     */
    public ObjectDataType getKeyFields() {
        return keyFields;
    }

    /**
     * Sets the value of the keyFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectDataType }
     *     
     */
    public void setKeyFields(ObjectDataType value) {
        this.keyFields = value;
    }

    /**
     * Returns the value of the bookmark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookmark() {
        return bookmark;
    }

    /**
     * Sets the value of the bookmark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookmark(String value) {
        this.bookmark = value;
    }

}
