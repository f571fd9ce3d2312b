package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LookUpHouseNrs complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LookUpHouseNrs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects}LookUp">
 *       &lt;sequence>
 *         &lt;element name="StreetId" type="{http://www.w3.org/2001/XMLSchema}int" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookUpHouseNrs", propOrder = {
    "streetId"
})
public class LookUpHouseNrs
    extends LookUp
{

    // The field is a primitive because StreetId is required. An unset instance therefore still
    // marshals StreetId as 0, and the element is written after the inherited Query and MaxRecord.
    @XmlElement(name = "StreetId")
    protected int streetId;

    /**
     * Gets the value of the streetId property.
     * 
     */
    public int getStreetId() {
        return streetId;
    }

    /**
     * Sets the value of the streetId property.
     * 
     */
    public void setStreetId(int value) {
        this.streetId = value;
    }

}
