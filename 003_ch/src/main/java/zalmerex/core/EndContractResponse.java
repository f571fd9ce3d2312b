package zalmerex.core;

import ch.local.core.DeleteContractResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for EndContract, listed through the XmlSeeAlso on the service
 * interface.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"endContractResult"})
@XmlRootElement(name = "EndContractResponse")
public class EndContractResponse {

    // This element is named EndContractResult, but it carries a DeleteContractResult. The explicit
    // name keeps the wire name independent of the field name and of the type.
    @XmlElement(name = "EndContractResult")
    protected DeleteContractResult endContractResult;

    /**
     * Gets the value of the endContractResult property.
     * 
     * @return
     *     possible object is
     *     {@link DeleteContractResult }
     *     
     */
    public DeleteContractResult getEndContractResult() {
        return endContractResult;
    }

    /**
     * Sets the value of the endContractResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeleteContractResult }
     *     
     */
    public void setEndContractResult(DeleteContractResult value) {
        this.endContractResult = value;
    }

}
