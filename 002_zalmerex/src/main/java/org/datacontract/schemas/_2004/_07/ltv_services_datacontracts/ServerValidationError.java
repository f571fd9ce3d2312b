package org.datacontract.schemas._2004._07.ltv_services_datacontracts;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Describes a single validation error reported by the server.
 *           
 * 
 * <p>Java-Klasse für ServerValidationError complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erforderlichen Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ServerValidationError">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation}DataContractMemberName" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation}MessageResourceKey" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation}Parameters" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerValidationError", propOrder = {
    "dataContractMemberName",
    "messageResourceKey",
    "parameters"
})
public class ServerValidationError {

    // This wraps the value in JAXBElement so an absent element, held as a null field, stays
    // separate from an element that is present with xsi:nil, held as an element with a null value.
    // A plain String field could not tell these apart.
    @XmlElementRef(name = "DataContractMemberName", namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", type = JAXBElement.class)
    protected JAXBElement<String> dataContractMemberName;
    // The name and namespace here must match an XmlElementDecl in ObjectFactory with this class as
    // scope. Fill it through createServerValidationErrorMessageResourceKey so the QName and scope
    // line up.
    @XmlElementRef(name = "MessageResourceKey", namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", type = JAXBElement.class)
    protected JAXBElement<String> messageResourceKey;
    // The Parameters field has the same absent or nil split. Its value is an ArrayOfstring, so an
    // empty list, a nil element and a missing element are three separate states.
    @XmlElementRef(name = "Parameters", namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", type = JAXBElement.class)
    protected JAXBElement<ArrayOfstring> parameters;

    /**
     * Ruft den Wert der dataContractMemberName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDataContractMemberName() {
        // This may return null when the element was missing from the XML. Check for that before
        // calling getValue.
        return dataContractMemberName;
    }

    /**
     * Legt den Wert der dataContractMemberName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDataContractMemberName(JAXBElement<String> value) {
        // Setting null leaves the element out when marshalled. To send an explicit nil, pass a
        // factory-built element wrapping null.
        this.dataContractMemberName = value;
    }

    /**
     * Ruft den Wert der messageResourceKey-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMessageResourceKey() {
        return messageResourceKey;
    }

    /**
     * Legt den Wert der messageResourceKey-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMessageResourceKey(JAXBElement<String> value) {
        this.messageResourceKey = value;
    }

    /**
     * Ruft den Wert der parameters-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public JAXBElement<ArrayOfstring> getParameters() {
        return parameters;
    }

    /**
     * Legt den Wert der parameters-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}
     *     
     */
    public void setParameters(JAXBElement<ArrayOfstring> value) {
        this.parameters = value;
    }

}
