package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RequestFinishedType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="RequestFinishedType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RequestID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestFinishedType", propOrder = {
    "requestID"
})
public class RequestFinishedType {

    // RequestID is required by the schema, yet nothing here rejects null; the caller must set it
    // before marshalling or schema validation will fail.
    @XmlElement(name = "RequestID", required = true)
    protected String requestID;

    /**
     * Gets the value of the requestID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequestID() {
        // Returns null until set or unmarshalled; an empty string is kept as it is and is not
        // treated as absent.
        return this.requestID;
    }

    /**
     * Sets the value of the requestID property.
     *
     * @param requestID allowed object is {@link String }
     *
     */
    public void setRequestID(final String requestID) {
        this.requestID = requestID;
    }

}
