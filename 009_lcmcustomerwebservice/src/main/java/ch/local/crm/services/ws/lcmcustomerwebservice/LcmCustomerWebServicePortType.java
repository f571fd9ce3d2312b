/*
 * Service endpoint interface for the customer web service, listing five SOAP operations. Four
 * operations read company, contact people, duplicates or company structure data, and one gets or
 * creates a customer. Each operation takes one request type and returns one response type. The
 * annotations define the SOAP element names, the namespace and the SOAPAction URI. JAX-WS uses
 * this interface to build client proxies, as the service class above does through getPort.
 * Renaming an element or namespace string here changes the messages on the wire. Such changes must
 * stay in step with the WSDL and the server.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style means each request object is itself the whole SOAP body element, for example
 * getLcmCompanyRequest, and each result is the body element named in its WebResult. So no extra
 * operation wrapper is added around the parameters.
 */
@WebService(name = "LcmCustomerWebServicePortType", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Puts ObjectFactory's types into the JAXB context used for this interface. This lets types
    // reached only through the factory be marshalled and unmarshalled too.
    ObjectFactory.class
})
public interface LcmCustomerWebServicePortType {


    /**
     * 
     * @param getLcmCompanyRequest
     * @return
     *     returns ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyResponseType
     */
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerWebService/getLcmCompany")
    @WebResult(name = "getLcmCompanyResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
    public LcmCompanyResponseType getLcmCompany(
        @WebParam(name = "getLcmCompanyRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
        LcmCompanyRequestType getLcmCompanyRequest);

    /**
     * 
     * @param getLcmContactPeopleRequest
     * @return
     *     returns ch.local.crm.services.ws.lcmcustomerwebservice.LcmContactPeopleResponseType
     */
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerWebService/getLcmContactPeople")
    @WebResult(name = "getLcmContactPeopleResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
    public LcmContactPeopleResponseType getLcmContactPeople(
        @WebParam(name = "getLcmContactPeopleRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
        LcmContactPeopleRequestType getLcmContactPeopleRequest);

    /**
     * 
     * @param getLcmDuplicatesRequest
     * @return
     *     returns ch.local.crm.services.ws.lcmcustomerwebservice.LcmDuplicatesResponseType
     */
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerWebService/getLcmDuplicates")
    @WebResult(name = "getLcmDuplicatesResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
    public LcmDuplicatesResponseType getLcmDuplicates(
        @WebParam(name = "getLcmDuplicatesRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
        LcmDuplicatesRequestType getLcmDuplicatesRequest);

    /**
     * 
     * @param getLcmCompanyStructureRequest
     * @return
     *     returns ch.local.crm.services.ws.lcmcustomerwebservice.LcmCompanyStructureResponseType
     */
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerWebService/getLcmCompanyStructure")
    @WebResult(name = "getLcmCompanyStructureResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
    public LcmCompanyStructureResponseType getLcmCompanyStructure(
        @WebParam(name = "getLcmCompanyStructureRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
        LcmCompanyStructureRequestType getLcmCompanyStructureRequest);

    /**
     *
     * @param getOrCreateSambaCustomerRequest
     * @return
     *     returns ch.local.crm.services.ws.lcmcustomerwebservice.SambaCustomerResponseType
     */
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerWebService/getOrCreateSambaCustomer")
    @WebResult(name = "getOrCreateSambaCustomerResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
    public SambaCustomerResponseType getOrCreateSambaCustomer(
            @WebParam(name = "getOrCreateSambaCustomerRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", partName = "parameters")
                    SambaCustomerRequestType getOrCreateSambaCustomerRequest);
}
