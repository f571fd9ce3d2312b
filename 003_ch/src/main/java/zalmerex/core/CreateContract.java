package zalmerex.core;

import ch.local.core.LcmSambaInterfaceDataContract;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only the data field is bound, with FIELD access, so JAXB reads and writes it directly, bypassing
 * the accessors. The anonymous type means this class exists only as the CreateContract request
 * wrapper element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "CreateContract")
public class CreateContract {

    // With no XmlElement name, the element name comes from the field, so renaming this field
    // renames the data element on the wire.
    protected LcmSambaInterfaceDataContract data;

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link LcmSambaInterfaceDataContract }
     *     
     */
    public LcmSambaInterfaceDataContract getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link LcmSambaInterfaceDataContract }
     *     
     */
    public void setData(LcmSambaInterfaceDataContract value) {
        this.data = value;
    }

}
