package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectDataType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectDataType", propOrder = {
    "intData",
    "longData",
    "stringData",
    "dateData",
    "dateTimeData",
    "booleanData",
    "decimalData"
})
public class ObjectDataType {

    // Each typed list is written as a run of its own elements in propOrder order, so all IntData
    // comes before all LongData and so on. The relative order of different types is therefore not
    // kept through a round trip.
    @XmlElement(name = "IntData")
    protected List<IntDataType> intData;
    @XmlElement(name = "LongData")
    protected List<LongDataType> longData;
    @XmlElement(name = "StringData")
    protected List<StringDataType> stringData;
    @XmlElement(name = "DateData")
    protected List<DateDataType> dateData;
    @XmlElement(name = "DateTimeData")
    protected List<DateTimeDataType> dateTimeData;
    @XmlElement(name = "BooleanData")
    protected List<BooleanDataType> booleanData;
    @XmlElement(name = "DecimalData")
    protected List<DecimalDataType> decimalData;

    /**
     * Gets the value of the intData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the intData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IntDataType }
     * 
     * 
     */
    public List<IntDataType> getIntData() {
        // Lazy creation keeps the getter from returning null; the list it returns is the one
        // stored, so edits to it change this object.
        if (intData == null) {
            intData = new ArrayList<IntDataType>();
        }
        return this.intData;
    }

    /**
     * Gets the value of the longData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the longData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLongData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LongDataType }
     * 
     * 
     */
    public List<LongDataType> getLongData() {
        // Same lazy pattern: the getter creates and stores an empty list on first access, so it
        // never returns null.
        if (longData == null) {
            longData = new ArrayList<LongDataType>();
        }
        return this.longData;
    }

    /**
     * Gets the value of the stringData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stringData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStringData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringDataType }
     * 
     * 
     */
    public List<StringDataType> getStringData() {
        // The getter creates and stores an empty list on first access, and edits to the returned
        // list change this object.
        if (stringData == null) {
            stringData = new ArrayList<StringDataType>();
        }
        return this.stringData;
    }

    /**
     * Gets the value of the dateData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dateData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDateData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DateDataType }
     * 
     * 
     */
    public List<DateDataType> getDateData() {
        // The getter creates and stores an empty list on first access, so it never returns null.
        if (dateData == null) {
            dateData = new ArrayList<DateDataType>();
        }
        return this.dateData;
    }

    /**
     * Gets the value of the dateTimeData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dateTimeData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDateTimeData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DateTimeDataType }
     * 
     * 
     */
    public List<DateTimeDataType> getDateTimeData() {
        // The getter creates and stores an empty list on first access, so it never returns null.
        if (dateTimeData == null) {
            dateTimeData = new ArrayList<DateTimeDataType>();
        }
        return this.dateTimeData;
    }

    /**
     * Gets the value of the booleanData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the booleanData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBooleanData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BooleanDataType }
     * 
     * 
     */
    public List<BooleanDataType> getBooleanData() {
        // The getter creates and stores an empty list on first access, so it never returns null.
        if (booleanData == null) {
            booleanData = new ArrayList<BooleanDataType>();
        }
        return this.booleanData;
    }

    /**
     * Gets the value of the decimalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the decimalData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDecimalData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DecimalDataType }
     * 
     * 
     */
    public List<DecimalDataType> getDecimalData() {
        // The getter creates and stores an empty list on first access, so it never returns null.
        if (decimalData == null) {
            decimalData = new ArrayList<DecimalDataType>();
        }
        return this.decimalData;
    }

}
