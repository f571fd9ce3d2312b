package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ch.local.crm.services.ws.lcmcontractwebservice package.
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

    private final static QName _GetLcmContractOverviewXMLRequest_QNAME = new QName("http://ws.services.crm.local.ch/LcmContractWebService/", "getLcmContractOverviewXMLRequest");
    /**
     * All four QNames share the package namespace, so only the local part tells the request and
     * response elements apart.
     */
    private final static QName _GetLcmCondensedProductsResponse_QNAME = new QName("http://ws.services.crm.local.ch/LcmContractWebService/", "getLcmCondensedProductsResponse");
    private final static QName _GetLcmContractOverviewXMLResponse_QNAME = new QName("http://ws.services.crm.local.ch/LcmContractWebService/", "getLcmContractOverviewXMLResponse");
    private final static QName _GetLcmCondensedProductsRequest_QNAME = new QName("http://ws.services.crm.local.ch/LcmContractWebService/", "getLcmCondensedProductsRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived java content interfaces and classes.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StringValWithUid }
     * 
     */
    public StringValWithUid createStringValWithUid() {
        // The plain create methods return empty instances with every field null; required schema
        // elements are not filled in, so callers must set them before marshalling.
        return new StringValWithUid();
    }

    /**
     * Create an instance of {@link LcmCondensedProductsResponseType }
     * 
     */
    public LcmCondensedProductsResponseType createLcmCondensedProductsResponseType() {
        return new LcmCondensedProductsResponseType();
    }

    /**
     * Create an instance of {@link LcmContractOverviewXMLResponseType }
     * 
     */
    public LcmContractOverviewXMLResponseType createLcmContractOverviewXMLResponseType() {
        return new LcmContractOverviewXMLResponseType();
    }

    /**
     * Create an instance of {@link Invoices }
     * 
     */
    public Invoices createInvoices() {
        return new Invoices();
    }

    /**
     * Create an instance of {@link Address }
     * 
     */
    public Address createAddress() {
        return new Address();
    }

    /**
     * Create an instance of {@link AdvertisingProducts.AdvertisingProductsList }
     * 
     */
    public AdvertisingProducts.AdvertisingProductsList createAdvertisingProductsAdvertisingProductsList() {
        // Nested types get their own factory method, named after the outer and inner class, so
        // JAXB can build them while reading XML.
        return new AdvertisingProducts.AdvertisingProductsList();
    }

    /**
     * Create an instance of {@link Invoice }
     * 
     */
    public Invoice createInvoice() {
        return new Invoice();
    }

    /**
     * Create an instance of {@link ListingProduct }
     * 
     */
    public ListingProduct createListingProduct() {
        return new ListingProduct();
    }

    /**
     * Create an instance of {@link ErrorInformation }
     * 
     */
    public ErrorInformation createErrorInformation() {
        return new ErrorInformation();
    }

    /**
     * Create an instance of {@link ListingProducts }
     * 
     */
    public ListingProducts createListingProducts() {
        return new ListingProducts();
    }

    /**
     * Create an instance of {@link Total }
     * 
     */
    public Total createTotal() {
        return new Total();
    }

    /**
     * Create an instance of {@link LegacySearchChContractType }
     * 
     */
    public LegacySearchChContractType createLegacySearchChContractType() {
        return new LegacySearchChContractType();
    }

    /**
     * Create an instance of {@link StringValWithExtKeyAndUid }
     * 
     */
    public StringValWithExtKeyAndUid createStringValWithExtKeyAndUid() {
        return new StringValWithExtKeyAndUid();
    }

    /**
     * Create an instance of {@link AdvertisingProducts }
     * 
     */
    public AdvertisingProducts createAdvertisingProducts() {
        return new AdvertisingProducts();
    }

    /**
     * Create an instance of {@link AdvertisingProduct }
     * 
     */
    public AdvertisingProduct createAdvertisingProduct() {
        return new AdvertisingProduct();
    }

    /**
     * Create an instance of {@link LcmCondensedProductsRequestType }
     * 
     */
    public LcmCondensedProductsRequestType createLcmCondensedProductsRequestType() {
        return new LcmCondensedProductsRequestType();
    }

    /**
     * Create an instance of {@link AdvertisingProduct.ReferencedEntryIds }
     * 
     */
    public AdvertisingProduct.ReferencedEntryIds createAdvertisingProductReferencedEntryIds() {
        // The nested list holder starts empty; the getters of list-valued holders are where items
        // are usually added.
        return new AdvertisingProduct.ReferencedEntryIds();
    }

    /**
     * Create an instance of {@link CondensedProduct.ReferencedOnlineProducts }
     * 
     */
    public CondensedProduct.ReferencedOnlineProducts createCondensedProductReferencedOnlineProducts() {
        return new CondensedProduct.ReferencedOnlineProducts();
    }

    /**
     * Create an instance of {@link LcmCondensedProductsResponseType.CondensedProducts }
     * 
     */
    public LcmCondensedProductsResponseType.CondensedProducts createLcmCondensedProductsResponseTypeCondensedProducts() {
        return new LcmCondensedProductsResponseType.CondensedProducts();
    }

    /**
     * Create an instance of {@link LcmContractOverviewXMLResponseType.ContractOverview }
     * 
     */
    public LcmContractOverviewXMLResponseType.ContractOverview createLcmContractOverviewXMLResponseTypeContractOverview() {
        return new LcmContractOverviewXMLResponseType.ContractOverview();
    }

    /**
     * Create an instance of {@link AdvertisingProducts.Totals }
     * 
     */
    public AdvertisingProducts.Totals createAdvertisingProductsTotals() {
        return new AdvertisingProducts.Totals();
    }

    /**
     * Create an instance of {@link LegacySearchChContractsType }
     * 
     */
    public LegacySearchChContractsType createLegacySearchChContractsType() {
        return new LegacySearchChContractsType();
    }

    /**
     * Create an instance of {@link ListingProducts.ListingProductComplex }
     * 
     */
    public ListingProducts.ListingProductComplex createListingProductsListingProductComplex() {
        return new ListingProducts.ListingProductComplex();
    }

    /**
     * Create an instance of {@link SimpleAdvertisingProduct }
     * 
     */
    public SimpleAdvertisingProduct createSimpleAdvertisingProduct() {
        return new SimpleAdvertisingProduct();
    }

    /**
     * Create an instance of {@link CondensedProduct }
     * 
     */
    public CondensedProduct createCondensedProduct() {
        return new CondensedProduct();
    }

    /**
     * Create an instance of {@link LcmContractOverviewXMLRequestType }
     * 
     */
    public LcmContractOverviewXMLRequestType createLcmContractOverviewXMLRequestType() {
        return new LcmContractOverviewXMLRequestType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LcmContractOverviewXMLRequestType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LcmContractOverviewXMLRequestType }{@code >}
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmContractWebService/", name = "getLcmContractOverviewXMLRequest")
    public JAXBElement<LcmContractOverviewXMLRequestType> createGetLcmContractOverviewXMLRequest(LcmContractOverviewXMLRequestType value) {
        // The null third argument gives the element global scope, so it is recognised as a
        // document root and not only inside one enclosing type. The value may be null; JAXB then
        // writes an empty or nil element, depending on how it is declared.
        return new JAXBElement<LcmContractOverviewXMLRequestType>(_GetLcmContractOverviewXMLRequest_QNAME, LcmContractOverviewXMLRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LcmCondensedProductsResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LcmCondensedProductsResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmContractWebService/", name = "getLcmCondensedProductsResponse")
    public JAXBElement<LcmCondensedProductsResponseType> createGetLcmCondensedProductsResponse(LcmCondensedProductsResponseType value) {
        // The response types are wrapped only when they are written as root elements; nested use
        // of the same type does not go through this element.
        return new JAXBElement<LcmCondensedProductsResponseType>(_GetLcmCondensedProductsResponse_QNAME, LcmCondensedProductsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LcmContractOverviewXMLResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LcmContractOverviewXMLResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmContractWebService/", name = "getLcmContractOverviewXMLResponse")
    public JAXBElement<LcmContractOverviewXMLResponseType> createGetLcmContractOverviewXMLResponse(LcmContractOverviewXMLResponseType value) {
        // The declared type is passed explicitly because Java generics are erased, and JAXB needs
        // it at runtime to choose the binding.
        return new JAXBElement<LcmContractOverviewXMLResponseType>(_GetLcmContractOverviewXMLResponse_QNAME, LcmContractOverviewXMLResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LcmCondensedProductsRequestType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LcmCondensedProductsRequestType }{@code >}
     */
    @XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmContractWebService/", name = "getLcmCondensedProductsRequest")
    public JAXBElement<LcmCondensedProductsRequestType> createGetLcmCondensedProductsRequest(LcmCondensedProductsRequestType value) {
        // The QName must stay in step with the @XmlElementDecl name above, or this element cannot
        // be read back with the same type.
        return new JAXBElement<LcmCondensedProductsRequestType>(_GetLcmCondensedProductsRequest_QNAME, LcmCondensedProductsRequestType.class, null, value);
    }

}
