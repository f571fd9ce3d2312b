/*
 * Declares the single SOAP operation of the contract status service. A caller sends one
 * UpdateContractStatusRequest element and receives one UpdateContractStatusResponse element, with
 * the SOAP action and element names fixed in the service namespace.
 */
package ch.local.crm.services.ws.lcmcontractstatuswebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * BARE style maps the request and response objects straight onto the message body elements, with
 * no operation-named wrapper. ObjectFactory is listed so that JAXB knows both element classes.
 */
@WebService(targetNamespace = "http://ws.services.crm.example/LcmContractStatusWebService/", name = "LcmContractStatusWebServicePortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface LcmContractStatusWebServicePortType {

    @WebResult(name = "updateContractStatusResponse", targetNamespace = "http://ws.services.crm.example/LcmContractStatusWebService/", partName = "parameters")
    @WebMethod(action = "http://ws.services.crm.example/LcmContractStatusWebService/updateContractStatus")
    public UpdateContractStatusResponse updateContractStatus(
        @WebParam(partName = "parameters", name = "updateContractStatusRequest", targetNamespace = "http://ws.services.crm.example/LcmContractStatusWebService/")
        ch.local.crm.services.ws.lcmcontractstatuswebservice.UpdateContractStatusRequest parameters
    );
}
