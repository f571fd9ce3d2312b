package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LookUpStreets complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LookUpStreets">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects}LookUp">
 *       &lt;sequence>
 *         &lt;element name="PlaceId" type="{http://www.w3.org/2001/XMLSchema}int" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookUpStreets", propOrder = {
    "placeId"
})
public class LookUpStreets
    extends LookUp
{

    // PlaceId is required, so the primitive always marshals. It defaults to 0 when unset, and it
    // follows the inherited LookUp elements in the output.
    @XmlElement(name = "PlaceId")
    protected int placeId;

    /**
     * Gets the value of the placeId property.
     * 
     */
    public int getPlaceId() {
        return placeId;
    }

    /**
     * Sets the value of the placeId property.
     * 
     */
    public void setPlaceId(int value) {
        this.placeId = value;
    }

}
