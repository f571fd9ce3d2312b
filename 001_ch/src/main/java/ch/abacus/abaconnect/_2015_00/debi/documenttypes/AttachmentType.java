/*
 * JAXB binding for an attachment element that holds a list of BinaryData children, read and
 * written directly through the field.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentType", propOrder = {
    "binaryData"
})
public class AttachmentType {

    @XmlElement(name = "BinaryData", required = true)
    protected List<BinaryDataType> binaryData;

    // Creates the list lazily and returns the live instance, so callers add entries to it
    // directly; there is no setter to replace it.
    public List<BinaryDataType> getBinaryData() {
        if (binaryData == null) {
            binaryData = new ArrayList<BinaryDataType>();
        }
        return this.binaryData;
    }

}
