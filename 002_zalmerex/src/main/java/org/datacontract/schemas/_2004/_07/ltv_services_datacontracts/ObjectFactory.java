package org.datacontract.schemas._2004._07.ltv_services_datacontracts;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfstring;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.datacontract.schemas._2004._07.ltv_services_datacontracts package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All names share the Validation namespace declared for the package. A change here must also
     * be made in the matching XmlElementDecl and the XmlElementRef in ServerValidationError, or
     * JAXB will not pair the element with its field.
     */
    private final static QName _ServerValidationError_QNAME = new QName("http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", "ServerValidationError");
    private final static QName _ArrayOfServerValidationError_QNAME = new QName("http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", "ArrayOfServerValidationError");
    /**
     * The three member QNames are scoped to ServerValidationError. An element with the same local
     * name outside that type will not resolve through these declarations.
     */
    private final static QName _ServerValidationErrorMessageResourceKey_QNAME = new QName("http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", "MessageResourceKey");
    private final static QName _ServerValidationErrorParameters_QNAME = new QName("http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", "Parameters");
    private final static QName _ServerValidationErrorDataContractMemberName_QNAME = new QName("http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", "DataContractMemberName");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: 
     * org.datacontract.schemas._2004._07.ltv_services_datacontracts
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ArrayOfServerValidationError }
     * 
     */
    public ArrayOfServerValidationError createArrayOfServerValidationError() {
        return new ArrayOfServerValidationError();
    }

    /**
     * Create an instance of {@link ServerValidationError }
     * 
     */
    public ServerValidationError createServerValidationError() {
        return new ServerValidationError();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerValidationError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", name = "ServerValidationError")
    public JAXBElement<ServerValidationError> createServerValidationError(ServerValidationError value) {
        // A null scope makes this a global element, used when a ServerValidationError is the root
        // or stands alone.
        return new JAXBElement<ServerValidationError>(_ServerValidationError_QNAME, ServerValidationError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfServerValidationError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", name = "ArrayOfServerValidationError")
    public JAXBElement<ArrayOfServerValidationError> createArrayOfServerValidationError(ArrayOfServerValidationError value) {
        // A global declaration, like the one above, for a whole error list sent as its own
        // element.
        return new JAXBElement<ArrayOfServerValidationError>(_ArrayOfServerValidationError_QNAME, ArrayOfServerValidationError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", name = "MessageResourceKey", scope = ServerValidationError.class)
    public JAXBElement<String> createServerValidationErrorMessageResourceKey(String value) {
        // Scoping to ServerValidationError.class ties this element to the XmlElementRef field of
        // that class. A null value gives an element that is present but nil, which is not the same
        // as a null field that leaves the element out.
        return new JAXBElement<String>(_ServerValidationErrorMessageResourceKey_QNAME, String.class, ServerValidationError.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", name = "Parameters", scope = ServerValidationError.class)
    public JAXBElement<ArrayOfstring> createServerValidationErrorParameters(ArrayOfstring value) {
        // This builds the Parameters element from an ArrayOfstring from the serialization arrays
        // package, scoped the same way as MessageResourceKey.
        return new JAXBElement<ArrayOfstring>(_ServerValidationErrorParameters_QNAME, ArrayOfstring.class, ServerValidationError.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", name = "DataContractMemberName", scope = ServerValidationError.class)
    public JAXBElement<String> createServerValidationErrorDataContractMemberName(String value) {
        return new JAXBElement<String>(_ServerValidationErrorDataContractMemberName_QNAME, String.class, ServerValidationError.class, value);
    }

}
