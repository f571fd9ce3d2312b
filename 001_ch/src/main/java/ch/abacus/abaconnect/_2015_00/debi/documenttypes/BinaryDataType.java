/*
 * JAXB binding that pairs a Name element with a Base64Binary BinData element; JAXB accesses the
 * fields directly, and propOrder fixes Name before BinData on output.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2005._05.xmlmime.Base64Binary;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryDataType", propOrder = {
    "name",
    "binData"
})
public class BinaryDataType {

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "BinData", required = true)
    protected Base64Binary binData;

    public String getName() {
        return name;
    }

    // Neither setter rejects null, so a required element can still be left unset before
    // marshalling.
    public void setName(String value) {
        this.name = value;
    }

    public Base64Binary getBinData() {
        return binData;
    }

    public void setBinData(Base64Binary value) {
        this.binData = value;
    }

}
