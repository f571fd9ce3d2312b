/*
 * Declares two SOAP operations, createContractOffer and updateEntry, and each one takes a single
 * novisOrderId string. JAX-WS wraps the argument in the request class named by @RequestWrapper and
 * reads back the empty response element, so both methods return void. The proxies returned by
 * LcmContractOfferWebService implement this interface.
 */
package ch.local.crm.services.ws.lcmcontractofferwebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "LcmContractOfferWebServicePortType", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/")
@XmlSeeAlso({
    // Listing ObjectFactory makes the wrapper classes known to the JAXB binding context.
    ObjectFactory.class
})
public interface LcmContractOfferWebServicePortType {

    // This action URI is sent as the SOAPAction of each createContractOffer call.
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmContractOfferWebService/createContractOffer")
    @RequestWrapper(localName = "createContractOffer", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/", className = "ch.local.crm.services.ws.lcmcontractofferwebservice.CreateContractOffer")
    @ResponseWrapper(localName = "createContractOfferResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/", className = "ch.local.crm.services.ws.lcmcontractofferwebservice.CreateContractOfferResponse")
    public void createContractOffer(
        @WebParam(name = "novisOrderId", targetNamespace = "")
            String novisOrderId);

    // Has the same shape as createContractOffer, with its own action and the wrapper elements
    // updateEntry and updateEntryResponse.
    @WebMethod(action = "http://ws.services.crm.local.ch/LcmContractOfferWebService/updateEntry")
    @RequestWrapper(localName = "updateEntry", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/", className = "ch.local.crm.services.ws.lcmcontractofferwebservice.UpdateEntry")
    @ResponseWrapper(localName = "updateEntryResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/", className = "ch.local.crm.services.ws.lcmcontractofferwebservice.UpdateEntryResponse")
    public void updateEntry(
        @WebParam(name = "novisOrderId", targetNamespace = "")
            String novisOrderId);

}
