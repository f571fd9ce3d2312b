package ch.abacus.abaconnect._2015_00.debi.document;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.RequestFinishedType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.abacus.abaconnect._2015_00.debi.document package.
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

    /**
     * These names must match the element declarations below exactly; a mismatch in the namespace
     * or the local name would make JAXB produce or expect the wrong root element.
     */
    private static final QName _IsFinishedResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "IsFinishedResponse");
    private static final QName _SaveRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "SaveRequest");
    private static final QName _DefaultValuesResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "DefaultValuesResponse");
    private static final QName _UpdateResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "UpdateResponse");
    private static final QName _IsFinishedRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "IsFinishedRequest");
    private static final QName _FindResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "FindResponse");
    private static final QName _InsertResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "InsertResponse");
    private static final QName _SaveResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "SaveResponse");
    private static final QName _UpdateRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "UpdateRequest");
    private static final QName _FindRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "FindRequest");
    private static final QName _DeleteRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "DeleteRequest");
    private static final QName _DefaultValuesRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "DefaultValuesRequest");
    private static final QName _InsertRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "InsertRequest");
    private static final QName _DeleteResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/document", "DeleteResponse");

    /**
     * Create a new RequestType instance.
     *
     */
    public RequestType createRequestType() {
        // JAXB calls these plain factories when it builds instances while unmarshalling; each
        // returns a new empty object with every field null.
        return new RequestType();
    }

    /**
     * Create a new ResponseType instance.
     *
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create a new DataContainerType instance.
     *
     */
    public DataContainerType createDataContainerType() {
        return new DataContainerType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "IsFinishedResponse")
    public JAXBElement<ResponseType> createIsFinishedResponse(final ResponseType value) {
        // The scope argument is null, so each element is declared global, which lets it appear as
        // a document root.
        return new JAXBElement<>(_IsFinishedResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "SaveRequest")
    public JAXBElement<RequestType> createSaveRequest(final RequestType value) {
        // The Save, Update, Find, Delete, DefaultValues and Insert requests all share RequestType;
        // only the QName tells them apart on the wire.
        return new JAXBElement<>(_SaveRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "DefaultValuesResponse")
    public JAXBElement<ResponseType> createDefaultValuesResponse(final ResponseType value) {
        // Every response except IsFinishedRequest's pairing wraps the same ResponseType, so the
        // element name alone tells one operation from another.
        return new JAXBElement<>(_DefaultValuesResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "UpdateResponse")
    public JAXBElement<ResponseType> createUpdateResponse(final ResponseType value) {
        return new JAXBElement<>(_UpdateResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RequestFinishedType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "IsFinishedRequest")
    public JAXBElement<RequestFinishedType> createIsFinishedRequest(final RequestFinishedType value) {
        // IsFinishedRequest is the only element here taking a type from the 2007.10 core package,
        // and carries only a RequestID rather than a full RequestType.
        return new JAXBElement<>(_IsFinishedRequest_QNAME, RequestFinishedType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "FindResponse")
    public JAXBElement<ResponseType> createFindResponse(final ResponseType value) {
        return new JAXBElement<>(_FindResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "InsertResponse")
    public JAXBElement<ResponseType> createInsertResponse(final ResponseType value) {
        return new JAXBElement<>(_InsertResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "SaveResponse")
    public JAXBElement<ResponseType> createSaveResponse(final ResponseType value) {
        return new JAXBElement<>(_SaveResponse_QNAME, ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "UpdateRequest")
    public JAXBElement<RequestType> createUpdateRequest(final RequestType value) {
        return new JAXBElement<>(_UpdateRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "FindRequest")
    public JAXBElement<RequestType> createFindRequest(final RequestType value) {
        return new JAXBElement<>(_FindRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "DeleteRequest")
    public JAXBElement<RequestType> createDeleteRequest(final RequestType value) {
        return new JAXBElement<>(_DeleteRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "DefaultValuesRequest")
    public JAXBElement<RequestType> createDefaultValuesRequest(final RequestType value) {
        return new JAXBElement<>(_DefaultValuesRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "InsertRequest")
    public JAXBElement<RequestType> createInsertRequest(final RequestType value) {
        return new JAXBElement<>(_InsertRequest_QNAME, RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ResponseType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", name = "DeleteResponse")
    public JAXBElement<ResponseType> createDeleteResponse(final ResponseType value) {
        return new JAXBElement<>(_DeleteResponse_QNAME, ResponseType.class, null, value);
    }

}
