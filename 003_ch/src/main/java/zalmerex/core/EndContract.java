package zalmerex.core;

import ch.local.core.LcmSambaDeletionDataContract;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the data field is bound, with FIELD access. The anonymous type means this class exists only
 * as the EndContract request wrapper element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "EndContract")
public class EndContract {

    // The data element name comes from this field name, so renaming the field changes the XML.
    protected LcmSambaDeletionDataContract data;

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link LcmSambaDeletionDataContract }
     *     
     */
    public LcmSambaDeletionDataContract getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link LcmSambaDeletionDataContract }
     *     
     */
    public void setData(LcmSambaDeletionDataContract value) {
        this.data = value;
    }

}
