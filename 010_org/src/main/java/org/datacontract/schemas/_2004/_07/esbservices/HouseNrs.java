package org.datacontract.schemas._2004._07.esbservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HouseNrs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HouseNrs">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="HouseNr" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" form="qualified" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HouseNrs", propOrder = {
    "houseNr"
})
public class HouseNrs {

    // Each string in the list becomes one HouseNr element. A null entry is written as an xsi:nil
    // element, so nulls keep their position in the sequence.
    @XmlElement(name = "HouseNr", nillable = true)
    protected List<String> houseNr;

    /**
     * Gets the value of the houseNr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the houseNr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHouseNr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getHouseNr() {
        // The list is created lazily on first access. An instance that is never read or populated
        // keeps the field null, and getHouseNr still returns an empty list.
        if (houseNr == null) {
            houseNr = new ArrayList<String>();
        }
        // This returns the live field rather than a copy, so edits made through it are what gets
        // marshalled.
        return this.houseNr;
    }

}
