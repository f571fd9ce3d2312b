package misatix.services.ltv._2006._11;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

import org.datacontract.schemas._2004._07.ltv_services_datacontracts.ArrayOfServerValidationError;

/**
 * <p>Java class for ServiceFault complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceFault">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ValidationErrors" type="{http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation}ArrayOfServerValidationError" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceFault", propOrder = {
    "validationErrors"
})
public class ServiceFault {

    // Matches the ValidationErrors declaration scoped to this class in ObjectFactory; a null field
    // leaves the element out, a JAXBElement with a null value sends it as nil.
    @XmlElementRef(name = "ValidationErrors", namespace = "http://Ltv.Services.MisaTix/2006/11", type = JAXBElement.class)
    protected JAXBElement<ArrayOfServerValidationError> validationErrors;

}
