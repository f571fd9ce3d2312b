package zalmerex.core;

import ch.local.core.CreateContractResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the response wrapper for CreateContract. It holds one result element and nothing else.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"createContractResult"})
@XmlRootElement(name = "CreateContractResponse")
public class CreateContractResponse {

    // This maps the capitalised CreateContractResult element onto a lower-case field. Dropping it
    // would make JAXB expect a createContractResult element, and the result would unmarshal as
    // null.
    @XmlElement(name = "CreateContractResult")
    protected CreateContractResult createContractResult;

    /**
     * Gets the value of the createContractResult property.
     * 
     * @return
     *     possible object is
     *     {@link CreateContractResult }
     *     
     */
    public CreateContractResult getCreateContractResult() {
        return createContractResult;
    }

    /**
     * Sets the value of the createContractResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateContractResult }
     *     
     */
    public void setCreateContractResult(CreateContractResult value) {
        this.createContractResult = value;
    }

}
