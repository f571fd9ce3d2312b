/*
 * Declares the two remote contract operations that a JAX-WS client proxy exposes: one creates a
 * contract from an LcmSambaInterfaceDataContract, the other ends one from an
 * LcmSambaDeletionDataContract. SambaContractService hands out proxies that implement this
 * interface. Each call is marshalled into a request wrapper element, and the reply is unwrapped
 * into the result type.
 */
package org.tempuri;

import ch.local.core.CreateContractResult;
import ch.local.core.DeleteContractResult;
import ch.local.core.LcmSambaDeletionDataContract;
import ch.local.core.LcmSambaInterfaceDataContract;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The methods bind in the urn:zalmerex:core namespace, while the service and port QNames in
 * SambaContractService use the tempuri namespace. Both must stay as they are for requests to
 * match.
 */
@WebService(name = "ISambaContractServiceInterface", targetNamespace = "urn:zalmerex:core")
@XmlSeeAlso({
    // Lists the JAXB registries whose types must join the binding context, so types the operation
    // signatures reach only indirectly can still be read and written.
    com.microsoft.schemas._2003._10.serialization.arrays.ObjectFactory.class,
    com.microsoft.schemas._2003._10.serialization.ObjectFactory.class,
    ch.local.core.ObjectFactory.class,
    zalmerex.core.ObjectFactory.class,
    zalmerex.ms.ObjectFactory.class
})
public interface ISambaContractServiceInterface {

    // A call is sent as a CreateContract element holding a single data child, and the
    // CreateContractResult child of the CreateContractResponse is returned to the caller.
    @WebMethod(operationName = "CreateContract", action = "urn:zalmerex:core/ISambaContractServiceInterface/CreateContract")
    @WebResult(name = "CreateContractResult", targetNamespace = "urn:zalmerex:core")
    @RequestWrapper(localName = "CreateContract", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.CreateContract")
    @ResponseWrapper(localName = "CreateContractResponse", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.CreateContractResponse")
    public CreateContractResult createContract(
            @WebParam(name = "data", targetNamespace = "urn:zalmerex:core") LcmSambaInterfaceDataContract data);

    // The wrapper and element names say EndContract while the returned Java type is
    // DeleteContractResult; the wire names, not the Java type name, decide the match.
    @WebMethod(operationName = "EndContract", action = "urn:zalmerex:core/ISambaContractServiceInterface/EndContract")
    @WebResult(name = "EndContractResult", targetNamespace = "urn:zalmerex:core")
    @RequestWrapper(localName = "EndContract", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.EndContract")
    @ResponseWrapper(localName = "EndContractResponse", targetNamespace = "urn:zalmerex:core", className = "zalmerex.core.EndContractResponse")
    public DeleteContractResult endContract(
            @WebParam(name = "data", targetNamespace = "urn:zalmerex:core") LcmSambaDeletionDataContract data);

}
