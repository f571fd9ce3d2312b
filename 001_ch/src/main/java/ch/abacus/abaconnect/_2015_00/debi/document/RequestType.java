package ch.abacus.abaconnect._2015_00.debi.document;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ApplicationParameterType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.FindType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.RequestParameterType;
import ch.abacus.abaconnect._2015_00.debi.documenttypes.DocumentAbaDefaultType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RequestType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "abaConnectParam",
    "applicationParam",
    "findParam",
    "data"
})
public class RequestType {

    // AbaConnectParam is required by the schema, but a null value is simply left out when
    // marshalling; set it before sending.
    @XmlElement(name = "AbaConnectParam", required = true)
    protected RequestParameterType abaConnectParam;
    // ApplicationParam, FindParam and Data are optional and written in the order given in
    // propOrder; changing that order changes the XML sequence the schema expects.
    @XmlElement(name = "ApplicationParam")
    protected ApplicationParameterType applicationParam;
    @XmlElement(name = "FindParam")
    protected FindType findParam;
    // Here Data holds a single document, whereas in DataContainerType the element of the same name
    // is a repeated list.
    @XmlElement(name = "Data")
    protected DocumentAbaDefaultType data;

    /**
     * Gets the value of the abaConnectParam property.
     *
     * @return possible object is {@link RequestParameterType }
     *
     */
    public RequestParameterType getAbaConnectParam() {
        // Returns null until set or unmarshalled.
        return this.abaConnectParam;
    }

    /**
     * Sets the value of the abaConnectParam property.
     *
     * @param value allowed object is {@link RequestParameterType }
     *
     */
    public void setAbaConnectParam(final RequestParameterType value) {
        this.abaConnectParam = value;
    }

    /**
     * Gets the value of the applicationParam property.
     *
     * @return possible object is {@link ApplicationParameterType }
     *
     */
    public ApplicationParameterType getApplicationParam() {
        return this.applicationParam;
    }

    /**
     * Sets the value of the applicationParam property.
     *
     * @param value allowed object is {@link ApplicationParameterType }
     *
     */
    public void setApplicationParam(final ApplicationParameterType value) {
        this.applicationParam = value;
    }

    /**
     * Gets the value of the findParam property.
     *
     * @return possible object is {@link FindType }
     *
     */
    public FindType getFindParam() {
        return this.findParam;
    }

    /**
     * Sets the value of the findParam property.
     *
     * @param value allowed object is {@link FindType }
     *
     */
    public void setFindParam(final FindType value) {
        this.findParam = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is {@link DocumentAbaDefaultType }
     *
     */
    public DocumentAbaDefaultType getData() {
        // Returns null when no Data element was present.
        return this.data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is {@link DocumentAbaDefaultType }
     *
     */
    public void setData(final DocumentAbaDefaultType value) {
        this.data = value;
    }

}
