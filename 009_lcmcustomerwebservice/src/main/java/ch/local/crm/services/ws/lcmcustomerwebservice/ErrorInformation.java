package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about Error State
 * <p>
 * Java class for ErrorInformation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorInformation", propOrder = {
    "errorStatus",
    "errorType",
    "errorMessage"
})
public class ErrorInformation {

    // Marked required, so the schema expects an ErrorStatus element in every ErrorInformation, but
    // nothing in this class enforces it; a null here is simply left out on marshalling.
    @XmlElement(name = "ErrorStatus", required = true)
    protected String errorStatus;
    // Optional element; it maps through ErrorType's XmlEnumValue strings, so only the three listed
    // texts are legal on the wire.
    @XmlElement(name = "ErrorType")
    protected ErrorType errorType;
    // Optional free text; may be null when the status alone says enough.
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;

    /**
     * Gets the value of the errorStatus property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getErrorStatus() {
        return errorStatus;
    }

    /**
     * Sets the value of the errorStatus property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setErrorStatus(String value) {
        this.errorStatus = value;
    }

    /**
     * Gets the value of the errorType property.
     *
     * @return possible object is
     * {{@link ErrorType }
     */
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * Sets the value of the errorType property.
     *
     * @param value allowed object is
     *              {{@link ErrorType }
     */
    public void setErrorType(ErrorType value) {
        this.errorType = value;
    }

    /**
     * Gets the value of the errorMessage property.
     *
     * @return possible object is
     * {{@link String }
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     *
     * @param value allowed object is
     *              {{@link String }
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

}
