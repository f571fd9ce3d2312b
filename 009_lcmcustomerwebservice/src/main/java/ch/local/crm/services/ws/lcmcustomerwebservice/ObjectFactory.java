package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.local.crm.services.ws.lcmcustomerwebservice package.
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
     * Each QName pairs the service namespace with a root element name; the local part must match
     * the schema element exactly or unmarshalling will not map the element to its type.
     */
    private final static QName _GetLcmDuplicatesResponse_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/",
            "getLcmDuplicatesResponse");
    /**
     * The namespace string must stay identical to the one in package-info and in each
     * XmlElementDecl below, since elements from a different namespace are not recognised.
     */
    private final static QName _GetLcmContactPeopleRequest_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/", "getLcmContactPeopleRequest");
    private final static QName _GetOrCreateSambaCustomerResponse_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/",
            "getOrCreateSambaCustomerResponse");
    private final static QName _GetLcmCompanyStructureRequest_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/",
            "getLcmCompanyStructureRequest");
    private final static QName _GetLcmCompanyStructureResponse_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/",
            "getLcmCompanyStructureResponse");
    private final static QName _GetOrCreateSambaCustomerRequest_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/",
            "getOrCreateSambaCustomerRequest");
    private final static QName _GetLcmContactPeopleResponse_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/", "getLcmContactPeopleResponse");
    private final static QName _GetLcmDuplicatesRequest_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/", "getLcmDuplicatesRequest");
    private final static QName _GetLcmCompanyRequest_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/", "getLcmCompanyRequest");
    private final static QName _GetLcmCompanyResponse_QNAME = new QName(
            "http://ws.services.crm.local.ch/LcmCustomerWebService/", "getLcmCompanyResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * ch.local.crm.services.ws.lcmcustomerwebservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LcmCompanyInStructureType }
     * 
     */
    public LcmCompanyInStructureType createLcmCompanyInStructureType() {
        // These plain factory methods just call the no-argument constructor; JAXB discovers the
        // bindable classes of the package through this XmlRegistry, so a new type needs a method
        // here.
        return new LcmCompanyInStructureType();
    }

    /**
     * Create an instance of {@link LcmContactPersonType.Advisors }
     * 
     */
    public LcmContactPersonType.Advisors createLcmContactPersonTypeAdvisors() {
        // Nested types such as Advisors are list wrappers inside their owning type and are created
        // separately so they can be attached to a parent.
        return new LcmContactPersonType.Advisors();
    }

    /**
     * Create an instance of {@link LcmCompanyResponseType }
     * 
     */
    public LcmCompanyResponseType createLcmCompanyResponseType() {
        return new LcmCompanyResponseType();
    }

    /**
     * Create an instance of {@link LcmCompanyStructureResponseType }
     * 
     */
    public LcmCompanyStructureResponseType createLcmCompanyStructureResponseType() {
        return new LcmCompanyStructureResponseType();
    }

    /**
     * Create an instance of {@link LcmElectronicAddressType }
     * 
     */
    public LcmElectronicAddressType createLcmElectronicAddressType() {
        return new LcmElectronicAddressType();
    }

    /**
     * Create an instance of
     * {@link LcmCompanyStructureResponseType.CompaniesInStructure }
     * 
     */
    public LcmCompanyStructureResponseType.CompaniesInStructure createLcmCompanyStructureResponseTypeCompaniesInStructure() {
        return new LcmCompanyStructureResponseType.CompaniesInStructure();
    }

    /**
     * Create an instance of
     * {@link LcmContactPeopleResponseType.ContactPeople }
     * 
     */
    public LcmContactPeopleResponseType.ContactPeople createLcmContactPeopleResponseTypeContactPeople() {
        return new LcmContactPeopleResponseType.ContactPeople();
    }

    /**
     * Create an instance of {@link SambaCustomerRequestType }
     * 
     */
    public SambaCustomerRequestType createSambaCustomerRequestType() {
        return new SambaCustomerRequestType();
    }

    /**
     * Create an instance of {@link LcmCompanyType.PhysicalAddresses }
     * 
     */
    public LcmCompanyType.PhysicalAddresses createLcmCompanyTypePhysicalAddresses() {
        return new LcmCompanyType.PhysicalAddresses();
    }

    /**
     * Create an instance of {@link LcmCompanyType.Advisors }
     * 
     */
    public LcmCompanyType.Advisors createLcmCompanyTypeAdvisors() {
        return new LcmCompanyType.Advisors();
    }

    /**
     * Create an instance of {@link LcmCompanyType.ElectronicAddresses }
     * 
     */
    public LcmCompanyType.ElectronicAddresses createLcmCompanyTypeElectronicAddresses() {
        return new LcmCompanyType.ElectronicAddresses();
    }

    /**
     * Create an instance of {@link LcmCompanyStructureRequestType }
     * 
     */
    public LcmCompanyStructureRequestType createLcmCompanyStructureRequestType() {
        return new LcmCompanyStructureRequestType();
    }

    /**
     * Create an instance of {@link StringValWithUid }
     * 
     */
    public StringValWithUid createStringValWithUid() {
        return new StringValWithUid();
    }

    /**
     * Create an instance of {@link LcmExternalCompanyType }
     * 
     */
    public LcmExternalCompanyType createLcmExternalCompanyType() {
        return new LcmExternalCompanyType();
    }

    /**
     * Create an instance of {@link LcmAdvisorType }
     * 
     */
    public LcmAdvisorType createLcmAdvisorType() {
        return new LcmAdvisorType();
    }

    /**
     * Create an instance of {@link LcmContactPersonType.ElectronicAddresses }
     * 
     */
    public LcmContactPersonType.ElectronicAddresses createLcmContactPersonTypeElectronicAddresses() {
        return new LcmContactPersonType.ElectronicAddresses();
    }

    /**
     * Create an instance of {@link LcmSourceType }
     * 
     */
    public LcmSourceType createLcmSourceType() {
        return new LcmSourceType();
    }

    /**
     * Create an instance of {@link LcmCompanyType.Segmentation }
     * 
     */
    public LcmCompanyType.Segmentation createLcmCompanyTypeSegmentation() {
        return new LcmCompanyType.Segmentation();
    }

    /**
     * Create an instance of {@link LcmContactPersonType }
     * 
     */
    public LcmContactPersonType createLcmContactPersonType() {
        return new LcmContactPersonType();
    }

    /**
     * Create an instance of {@link ErrorInformation }
     * 
     */
    public ErrorInformation createErrorInformation() {
        return new ErrorInformation();
    }

    /**
     * Create an instance of {@link LcmDuplicatesRequestType }
     * 
     */
    public LcmDuplicatesRequestType createLcmDuplicatesRequestType() {
        return new LcmDuplicatesRequestType();
    }

    /**
     * Create an instance of {@link SambaCustomerResponseType }
     * 
     */
    public SambaCustomerResponseType createSambaCustomerResponseType() {
        return new SambaCustomerResponseType();
    }

    /**
     * Create an instance of {@link LcmContactPersonType.ConfiguredData }
     * 
     */
    public LcmContactPersonType.ConfiguredData createLcmContactPersonTypeConfiguredData() {
        return new LcmContactPersonType.ConfiguredData();
    }

    /**
     * Create an instance of {@link LcmConfiguredFieldType }
     * 
     */
    public LcmConfiguredFieldType createLcmConfiguredFieldType() {
        return new LcmConfiguredFieldType();
    }

    /**
     * Create an instance of {@link LcmContactPeopleResponseType }
     * 
     */
    public LcmContactPeopleResponseType createLcmContactPeopleResponseType() {
        return new LcmContactPeopleResponseType();
    }

    /**
     * Create an instance of {@link LcmCompanyType }
     * 
     */
    public LcmCompanyType createLcmCompanyType() {
        return new LcmCompanyType();
    }

    /**
     * Create an instance of {@link LcmContactPersonType.PhysicalAddresses }
     * 
     */
    public LcmContactPersonType.PhysicalAddresses createLcmContactPersonTypePhysicalAddresses() {
        return new LcmContactPersonType.PhysicalAddresses();
    }

    /**
     * Create an instance of {@link LcmContactPersonType.Roles }
     * 
     */
    public LcmContactPersonType.Roles createLcmContactPersonTypeRoles() {
        return new LcmContactPersonType.Roles();
    }

    /**
     * Create an instance of {@link LcmCompanyType.ConfiguredData }
     * 
     */
    public LcmCompanyType.ConfiguredData createLcmCompanyTypeConfiguredData() {
        return new LcmCompanyType.ConfiguredData();
    }

    /**
     * Create an instance of {@link LcmDuplicatesResponseType }
     * 
     */
    public LcmDuplicatesResponseType createLcmDuplicatesResponseType() {
        return new LcmDuplicatesResponseType();
    }

    /**
     * Create an instance of {@link LcmPhysicalAddressType }
     * 
     */
    public LcmPhysicalAddressType createLcmPhysicalAddressType() {
        return new LcmPhysicalAddressType();
    }

    /**
     * Create an instance of {@link LcmDuplicatesResponseType.Duplicates }
     * 
     */
    public LcmDuplicatesResponseType.Duplicates createLcmDuplicatesResponseTypeDuplicates() {
        return new LcmDuplicatesResponseType.Duplicates();
    }

    /**
     * Create an instance of {@link LcmCompanyRequestType }
     * 
     */
    public LcmCompanyRequestType createLcmCompanyRequestType() {
        return new LcmCompanyRequestType();
    }

    /**
     * Create an instance of {@link LcmContactPeopleRequestType }
     * 
     */
    public LcmContactPeopleRequestType createLcmContactPeopleRequestType() {
        return new LcmContactPeopleRequestType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmDuplicatesResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmDuplicatesResponse")
    public JAXBElement<LcmDuplicatesResponseType> createGetLcmDuplicatesResponse(
            LcmDuplicatesResponseType value) {
        // The null scope marks this as a global element declaration rather than one local to an
        // enclosing type.
        return new JAXBElement<LcmDuplicatesResponseType>(
                _GetLcmDuplicatesResponse_QNAME,
                LcmDuplicatesResponseType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmContactPeopleRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmContactPeopleRequest")
    public JAXBElement<LcmContactPeopleRequestType> createGetLcmContactPeopleRequest(
            LcmContactPeopleRequestType value) {
        // Request and response types are only root elements when wrapped like this, because the
        // classes themselves carry no XmlRootElement; marshalling a bare instance as a root fails.
        return new JAXBElement<LcmContactPeopleRequestType>(
                _GetLcmContactPeopleRequest_QNAME,
                LcmContactPeopleRequestType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SambaCustomerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getOrCreateSambaCustomerResponse")
    public JAXBElement<SambaCustomerResponseType> createGetOrCreateSambaCustomerResponse(
            SambaCustomerResponseType value) {
        return new JAXBElement<SambaCustomerResponseType>(
                _GetOrCreateSambaCustomerResponse_QNAME,
                SambaCustomerResponseType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmCompanyStructureRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmCompanyStructureRequest")
    public JAXBElement<LcmCompanyStructureRequestType> createGetLcmCompanyStructureRequest(
            LcmCompanyStructureRequestType value) {
        return new JAXBElement<LcmCompanyStructureRequestType>(
                _GetLcmCompanyStructureRequest_QNAME,
                LcmCompanyStructureRequestType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmCompanyStructureResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmCompanyStructureResponse")
    public JAXBElement<LcmCompanyStructureResponseType> createGetLcmCompanyStructureResponse(
            LcmCompanyStructureResponseType value) {
        return new JAXBElement<LcmCompanyStructureResponseType>(
                _GetLcmCompanyStructureResponse_QNAME,
                LcmCompanyStructureResponseType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SambaCustomerRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getOrCreateSambaCustomerRequest")
    public JAXBElement<SambaCustomerRequestType> createGetOrCreateSambaCustomerRequest(
            SambaCustomerRequestType value) {
        return new JAXBElement<SambaCustomerRequestType>(
                _GetOrCreateSambaCustomerRequest_QNAME,
                SambaCustomerRequestType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmContactPeopleResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmContactPeopleResponse")
    public JAXBElement<LcmContactPeopleResponseType> createGetLcmContactPeopleResponse(
            LcmContactPeopleResponseType value) {
        return new JAXBElement<LcmContactPeopleResponseType>(
                _GetLcmContactPeopleResponse_QNAME,
                LcmContactPeopleResponseType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmDuplicatesRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmDuplicatesRequest")
    public JAXBElement<LcmDuplicatesRequestType> createGetLcmDuplicatesRequest(
            LcmDuplicatesRequestType value) {
        return new JAXBElement<LcmDuplicatesRequestType>(
                _GetLcmDuplicatesRequest_QNAME,
                LcmDuplicatesRequestType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmCompanyRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmCompanyRequest")
    public JAXBElement<LcmCompanyRequestType> createGetLcmCompanyRequest(
            LcmCompanyRequestType value) {
        return new JAXBElement<LcmCompanyRequestType>(
                _GetLcmCompanyRequest_QNAME,
                LcmCompanyRequestType.class,
                null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link LcmCompanyResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", name = "getLcmCompanyResponse")
    public JAXBElement<LcmCompanyResponseType> createGetLcmCompanyResponse(
            LcmCompanyResponseType value) {
        return new JAXBElement<LcmCompanyResponseType>(
                _GetLcmCompanyResponse_QNAME,
                LcmCompanyResponseType.class,
                null,
                value);
    }

}
