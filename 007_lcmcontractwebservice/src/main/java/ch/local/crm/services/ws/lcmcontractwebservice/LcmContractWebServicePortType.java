/*
 * Declares the two SOAP operations the client proxy exposes. Each takes one request object and
 * returns one response object, which carries ErrorInformation and an optional payload.
 */
package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style sends each request and response object as the whole body part, with no wrapper
 * element; XmlSeeAlso on ObjectFactory lets JAXB know the referenced schema types.
 */
@WebService(targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/", name = "LcmContractWebServicePortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface LcmContractWebServicePortType {

    // Takes a request whose CompanyNo is required and whose SourceSystem list may be empty, and
    // returns a response that may omit CondensedProducts.
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmContractWebService/getLcmContractOverview")
    @WebResult(name = "getLcmCondensedProductsResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/", partName = "parameters")
    public LcmCondensedProductsResponseType getLcmCondensedProducts(
        @WebParam(partName = "parameters", name = "getLcmCondensedProductsRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/")
        LcmCondensedProductsRequestType parameters
    );

    // The response's ContractOverview groups advertising products, listing products, invoices and
    // legacy contracts, any of which may be absent.
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmContractWebService/getLcmContractOverview")
    @WebResult(name = "getLcmContractOverviewXMLResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/", partName = "parameters")
    public LcmContractOverviewXMLResponseType getLcmContractOverviewXML(
        @WebParam(partName = "parameters", name = "getLcmContractOverviewXMLRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/")
        LcmContractOverviewXMLRequestType parameters
    );
}
