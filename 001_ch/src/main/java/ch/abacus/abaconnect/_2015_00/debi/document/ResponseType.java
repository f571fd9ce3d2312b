package ch.abacus.abaconnect._2015_00.debi.document;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ACResponseType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ResponseType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="ResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ResponseMessage" type="{http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes}ACResponseType"/>
 *         &lt;element name="DataContainer" type="{http://www.abacus.ch/abaconnect/2015.00/debi/document}DataContainerType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "responseMessage",
    "dataContainer"
})
public class ResponseType {

    // ResponseMessage is required by the schema, yet it is not enforced here; a null value is
    // omitted on output.
    @XmlElement(name = "ResponseMessage", required = true)
    protected ACResponseType responseMessage;
    // DataContainer is optional, so callers must check for null before reading its list.
    @XmlElement(name = "DataContainer")
    protected DataContainerType dataContainer;

    /**
     * Gets the value of the responseMessage property.
     *
     * @return possible object is {@link ACResponseType }
     *
     */
    public ACResponseType getResponseMessage() {
        return this.responseMessage;
    }

    /**
     * Sets the value of the responseMessage property.
     *
     * @param value allowed object is {@link ACResponseType }
     *
     */
    public void setResponseMessage(final ACResponseType value) {
        this.responseMessage = value;
    }

    /**
     * Gets the value of the dataContainer property.
     *
     * @return possible object is {@link DataContainerType }
     *
     */
    public DataContainerType getDataContainer() {
        // May be null even when the response succeeded, since the schema permits the container to
        // be absent.
        return this.dataContainer;
    }

    /**
     * Sets the value of the dataContainer property.
     *
     * @param value allowed object is {@link DataContainerType }
     *
     */
    public void setDataContainer(final DataContainerType value) {
        this.dataContainer = value;
    }

}
