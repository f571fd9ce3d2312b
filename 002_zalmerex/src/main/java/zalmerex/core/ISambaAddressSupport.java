/*
 * Declares the JAX-WS endpoint interface for the AddressSupport port, with three operations that
 * each take a header and payload objects and return a reply object. Callers get a proxy for it
 * from LcmAddressSupportService.getAddressSupport. The runtime wraps each call's arguments in the
 * class named by RequestWrapper and reads the result from the class named by ResponseWrapper. Each
 * operation declares its own checked fault exception, and every one of them carries a ServiceFault
 * from the Ltv namespace.
 */
package zalmerex.core;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.LCMcreateClientReply;
import zalmerex.ms.LCMlinkContractHeader;
import zalmerex.ms.LCMlinkContractReply;
import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;
import zalmerex.ms.LCMupdateClientReply;

/**
 * The listed ObjectFactory classes are added to the JAXB context built for this interface, so the
 * types and element declarations of those packages can be marshalled and unmarshalled. This
 * includes ServiceFault and its scoped ValidationErrors element.
 */
@WebService(targetNamespace = "urn:zalmerex:core", name = "ISambaAddressSupport")
@XmlSeeAlso({com.microsoft.schemas._2003._10.serialization.arrays.ObjectFactory.class, com.microsoft.schemas._2003._10.serialization.ObjectFactory.class, zalmerex.core.ObjectFactory.class, zalmerex.ms.ObjectFactory.class, org.datacontract.schemas._2004._07.ltv_services_datacontracts.ObjectFactory.class, misatix.services.ltv._2006._11.ObjectFactory.class})
public interface ISambaAddressSupport {

    // Each WebParam name must equal the element name of the matching field in LCMcreateClient, and
    // the WebResult name must equal the LCMcreateClientResult element in LCMcreateClientResponse.
    // If one side changes alone, that value is no longer mapped.
    @WebResult(name = "LCMcreateClientResult", targetNamespace = "urn:zalmerex:core")
    @RequestWrapper(localName = "LCMcreateClient", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMcreateClient")
    @WebMethod(operationName = "LCMcreateClient", action = "urn:zalmerex:core/ISambaAddressSupport/LCMcreateClient")
    @ResponseWrapper(localName = "LCMcreateClientResponse", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMcreateClientResponse")
    public LCMcreateClientReply lcMcreateClient(
        @WebParam(name = "lcmCreateClientHeader", targetNamespace = "urn:zalmerex:core")
        LCMcreateClientHeader lcmCreateClientHeader,
        @WebParam(name = "lcmCreateClientAddress", targetNamespace = "urn:zalmerex:core")
        LCMcreateClientAddress lcmCreateClientAddress,
        @WebParam(name = "lcmCreateClientContracts", targetNamespace = "urn:zalmerex:core")
        ArrayOfLCMcreateClientContract lcmCreateClientContracts
    ) throws ISambaAddressSupportLCMcreateClientServiceFaultFaultFaultMessage;

    // The second parameter is bound to the element lcmCreateClientAddress even though its type is
    // LCMupdateClientAddress. It matches the field of that name in LCMupdateClient, so the two
    // have to stay in step.
    @WebResult(name = "LCMupdateClientResult", targetNamespace = "urn:zalmerex:core")
    @RequestWrapper(localName = "LCMupdateClient", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMupdateClient")
    @WebMethod(operationName = "LCMupdateClient", action = "urn:zalmerex:core/ISambaAddressSupport/LCMupdateClient")
    @ResponseWrapper(localName = "LCMupdateClientResponse", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMupdateClientResponse")
    public LCMupdateClientReply lcMupdateClient(
        @WebParam(name = "lcmUpdateClientHeader", targetNamespace = "urn:zalmerex:core")
        LCMupdateClientHeader lcmUpdateClientHeader,
        @WebParam(name = "lcmCreateClientAddress", targetNamespace = "urn:zalmerex:core")
        LCMupdateClientAddress lcmCreateClientAddress
    ) throws ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage;

    // Sends a header and a contract array, and gets back an LCMlinkContractReply read from the
    // LCMlinkContractResult element.
    @WebResult(name = "LCMlinkContractResult", targetNamespace = "urn:zalmerex:core")
    @RequestWrapper(localName = "LCMlinkContract", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMlinkContract")
    @WebMethod(operationName = "LCMlinkContract", action = "urn:zalmerex:core/ISambaAddressSupport/LCMlinkContract")
    @ResponseWrapper(localName = "LCMlinkContractResponse", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.LCMlinkContractResponse")
    public LCMlinkContractReply lcMlinkContract(
        @WebParam(name = "lcmLinkContractHeader", targetNamespace = "urn:zalmerex:core")
        LCMlinkContractHeader lcmLinkContractHeader,
        @WebParam(name = "lcmLinkContractContracts", targetNamespace = "urn:zalmerex:core")
        ArrayOfLCMlinkContractContract lcmLinkContractContracts
    ) throws ISambaAddressSupportLCMlinkContractServiceFaultFaultFaultMessage;
}
