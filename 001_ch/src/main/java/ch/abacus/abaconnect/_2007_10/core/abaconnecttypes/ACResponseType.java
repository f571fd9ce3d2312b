package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ACResponseType", propOrder = {
    "isFinished",
    "requestID",
    "applicationResult",
    "bookmark",
    "messages"
})
public class ACResponseType {

    // The propOrder on the class fixes the element order when marshalled, so a new field must also
    // be added to that list. As a primitive, a missing IsFinished element leaves this false.
    @XmlElement(name = "IsFinished")
    protected boolean isFinished;
    // Null when the RequestID element is absent, and then nothing is written for it on
    // marshalling.
    @XmlElement(name = "RequestID")
    protected String requestID;
    @XmlElement(name = "ApplicationResult")
    protected ApplicationParameterType applicationResult;
    // Null when no Bookmark element is present, and then nothing is written for it on marshalling.
    @XmlElement(name = "Bookmark")
    protected String bookmark;
    // Null when the Messages element is absent; an empty MessagesType and an absent one marshal
    // differently.
    @XmlElement(name = "Messages")
    protected MessagesType messages;

    /**
     * Returns the value of the isFinished property.
     * 
     */
    public boolean isIsFinished() {
        return isFinished;
    }

    /**
     * Sets the value of the isFinished property.
     * 
     */
    public void setIsFinished(boolean value) {
        this.isFinished = value;
    }

    /**
     * Returns the value of the requestID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestID() {
        return requestID;
    }

    /**
     * Sets the value of the requestID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestID(String value) {
        this.requestID = value;
    }

    /**
     * Returns the value of the applicationResult property.
     * 
     * @return
     *     possible object is
     *     {@link ApplicationParameterType }
     *     
     */
    public ApplicationParameterType getApplicationResult() {
        return applicationResult;
    }

    /**
     * Sets the value of the applicationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ApplicationParameterType }
     *     
     */
    public void setApplicationResult(ApplicationParameterType value) {
        this.applicationResult = value;
    }

    /**
     * Returns the value of the bookmark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookmark() {
        return bookmark;
    }

    /**
     * Sets the value of the bookmark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookmark(String value) {
        this.bookmark = value;
    }

    /**
     * Returns the value of the messages property.
     * 
     * @return
     *     possible object is
     *     {@link MessagesType }
     *     
     */
    public MessagesType getMessages() {
        return messages;
    }

    /**
     * Sets the value of the messages property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessagesType }
     *     
     */
    public void setMessages(MessagesType value) {
        this.messages = value;
    }

}
