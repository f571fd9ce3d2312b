package misatix.services.ltv._2006._11;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.datacontract.schemas._2004._07.ltv_services_datacontracts.ArrayOfServerValidationError;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the misatix.services.ltv._2006._11 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ServiceFault_QNAME = new QName("http://Ltv.Services.MisaTix/2006/11", "ServiceFault");
    private final static QName _ServiceFaultValidationErrors_QNAME = new QName("http://Ltv.Services.MisaTix/2006/11", "ValidationErrors");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: misatix.services.ltv._2006._11
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ServiceFault }
     * 
     */
    public ServiceFault createServiceFault() {
        return new ServiceFault();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceFault }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://Ltv.Services.MisaTix/2006/11", name = "ServiceFault")
    public JAXBElement<ServiceFault> createServiceFault(ServiceFault value) {
        // Passing null as scope makes this a global element, so it can appear as a document root,
        // for example as the detail of a SOAP fault.
        return new JAXBElement<ServiceFault>(_ServiceFault_QNAME, ServiceFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServerValidationError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://Ltv.Services.MisaTix/2006/11", name = "ValidationErrors", scope = ServiceFault.class)
    public JAXBElement<ArrayOfServerValidationError> createServiceFaultValidationErrors(ArrayOfServerValidationError value) {
        // The ServiceFault.class scope means this declaration only matches ValidationErrors when
        // it sits inside a ServiceFault, and not when it appears anywhere else.
        return new JAXBElement<ArrayOfServerValidationError>(_ServiceFaultValidationErrors_QNAME, ArrayOfServerValidationError.class, ServiceFault.class, value);
    }

}
