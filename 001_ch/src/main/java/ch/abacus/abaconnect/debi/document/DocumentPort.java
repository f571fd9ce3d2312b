/*
 * Declares the SOAP contract the Document proxies implement: twelve operations, each sending one
 * request element and receiving one response element, and each able to fail with AbaConnectFault.
 * Ping, login, logout, interoperabilityTest and isAlive use the 2007.10 core types. Delete,
 * insert, update, save, defaultValues and find all exchange the same RequestType and ResponseType
 * and differ only in action and element names. The XmlSeeAlso list registers the object factories
 * so JAXB can bind every type these messages reference.
 */
package ch.abacus.abaconnect.debi.document;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.CheckInteroperabilityResponseType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.CheckInteroperabilityType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.IsSessionAliveResponseType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.IsSessionAliveType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginLogoutResponseType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ObjectFactory;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.PingType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.RequestFinishedType;
import ch.abacus.abaconnect._2015_00.debi.document.RequestType;
import ch.abacus.abaconnect._2015_00.debi.document.ResponseType;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With the BARE parameter style, each method's single parameter is the whole SOAP body element and
 * its return value is the whole response element, so the WebParam and WebResult names must match
 * the WSDL element names exactly.
 */
@WebService(targetNamespace = "http://www.abacus.ch/abaconnect/debi/document",
            name = "documentPort")
@XmlSeeAlso({org.w3._2005._05.xmlmime.ObjectFactory.class,
             ObjectFactory.class,
             ch.abacus.abaconnect._2015_00.debi.documenttypes.ObjectFactory.class,
             ch.abacus.abaconnect._2015_00.debi.document.ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface DocumentPort {

    // Sends and receives the same PingType, a round trip that carries no document data.
    @WebMethod(action = "ping")
    @WebResult(name = "PingResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes",
               partName = "pingResponse")
    public PingType ping(

        @WebParam(partName = "pingRequest", name = "PingRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
        PingType pingRequest
    ) throws AbaConnectFault;

    // Takes the core RequestFinishedType but wraps it in IsFinishedRequest from the 2015.00
    // document namespace, and answers with the document ResponseType; both namespaces must stay as
    // they are to match the WSDL.
    @WebMethod(action = "isFinished")
    @WebResult(name = "IsFinishedResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "isFinishedResponse")
    public ResponseType isFinished(

        @WebParam(partName = "isFinished", name = "IsFinishedRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestFinishedType isFinishedRequest
    ) throws AbaConnectFault;

    // Login and logout share LoginType as input and LoginLogoutResponseType as output, so only the
    // action and element names tell the server which call is meant.
    @WebMethod(action = "login")
    @WebResult(name = "LoginResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes",
               partName = "loginResponse")
    public LoginLogoutResponseType login(

        @WebParam(partName = "login", name = "Login", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
        LoginType login
    ) throws AbaConnectFault;

    // Differs from login only in its action and element names, so swapping the two sets of
    // annotations would invert the call without any type error.
    @WebMethod(action = "logout")
    @WebResult(name = "LogoutResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes",
               partName = "logoutResponse")
    public LoginLogoutResponseType logout(

        @WebParam(partName = "logout", name = "Logout", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
        LoginType logout
    ) throws AbaConnectFault;

    // The operation name defaults to the Java method name, so renaming this method would change
    // the WSDL operation it targets even though the CheckInteroperability element names would stay
    // the same.
    @WebMethod(action = "interoperabilityTest")
    @WebResult(name = "CheckInteroperabilityResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes",
               partName = "checkInteroperabilityResponse")
    public CheckInteroperabilityResponseType interoperabilityTest(

        @WebParam(partName = "checkInteroperability", name = "CheckInteroperability", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
        CheckInteroperabilityType checkInteroperability
    ) throws AbaConnectFault;

    // The method name differs from its IsSessionAlive element names; the body of the message is
    // shaped by the element names, not by the method name.
    @WebMethod(action = "isAlive")
    @WebResult(name = "IsSessionAliveResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes",
               partName = "isSessionAliveResponse")
    public IsSessionAliveResponseType isAlive(

        @WebParam(partName = "isSessionAlive", name = "IsSessionAlive", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
        IsSessionAliveType isSessionAlive
    ) throws AbaConnectFault;

    // This operation and the five after it all use partName request and response with the same
    // RequestType and ResponseType, so the server tells them apart by SOAP action and by the
    // request element name, here DeleteRequest.
    @WebMethod(action = "delete")
    @WebResult(name = "DeleteResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType delete(

        @WebParam(partName = "request", name = "DeleteRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType deleteRequest
    ) throws AbaConnectFault;

    // Only the InsertRequest and InsertResponse element names and the insert action separate this
    // operation from update and save.
    @WebMethod(action = "insert")
    @WebResult(name = "InsertResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType insert(

        @WebParam(partName = "request", name = "InsertRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType insertRequest
    ) throws AbaConnectFault;

    // Takes the same request type as insert; the UpdateRequest element name and the update action
    // select this operation.
    @WebMethod(action = "update")
    @WebResult(name = "UpdateResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType update(

        @WebParam(partName = "request", name = "UpdateRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType updateRequest
    ) throws AbaConnectFault;

    // Uses the same request shape as insert and update, but as a separate operation with its own
    // SaveRequest element and save action.
    @WebMethod(action = "save")
    @WebResult(name = "SaveResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType save(

        @WebParam(partName = "request", name = "SaveRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType saveRequest
    ) throws AbaConnectFault;

    // Takes the full RequestType like the write operations, so callers build the same kind of
    // request object here as for insert.
    @WebMethod(action = "defaultValues")
    @WebResult(name = "DefaultValuesResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType defaultValues(

        @WebParam(partName = "request", name = "DefaultValuesRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType defaultValuesRequest
    ) throws AbaConnectFault;

    // Returns the same ResponseType as the write operations, so search results are read from that
    // shared type.
    @WebMethod(action = "find")
    @WebResult(name = "FindResponse",
               targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document",
               partName = "response")
    public ResponseType find(

        @WebParam(partName = "request", name = "FindRequest", targetNamespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document")
        RequestType findRequest
    ) throws AbaConnectFault;
}
