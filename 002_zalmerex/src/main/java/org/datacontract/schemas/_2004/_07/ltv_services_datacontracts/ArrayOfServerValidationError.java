package org.datacontract.schemas._2004._07.ltv_services_datacontracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Acts as a wrapper for a collection of individual <see cref="ServerValidationError"/> instances.
 *           
 * 
 * <p>Java-Klasse für ArrayOfServerValidationError complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erforderlichen Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfServerValidationError">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServerValidationError" type="{http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation}ServerValidationError" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServerValidationError", propOrder = {
    "serverValidationError"
})
public class ArrayOfServerValidationError {

    // Each list item maps to one ServerValidationError element, and nillable lets a null entry be
    // written as an element marked xsi:nil instead of being dropped. Element order and count in
    // the XML are kept as list order.
    @XmlElement(name = "ServerValidationError", nillable = true)
    protected List<ServerValidationError> serverValidationError;

    /**
     * Gets the value of the serverValidationError property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serverValidationError property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServerValidationError().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServerValidationError }
     * 
     * 
     */
    public List<ServerValidationError> getServerValidationError() {
        // The field stays null until first read, so a wrapper with no errors and one never read
        // both give an empty list to callers. Callers never see null here.
        if (serverValidationError == null) {
            serverValidationError = new ArrayList<ServerValidationError>();
        }
        // Returns the live field, not a copy. Adding to or removing from it changes what is
        // marshalled.
        return this.serverValidationError;
    }

}
