/*
 * Declares the five SOAP operations of the location service as a JAX-WS interface, and the client
 * proxy returned by LocationService_Service implements it. On each call the argument is wrapped in
 * the request class named by @RequestWrapper, sent with the SOAPAction in the action attribute,
 * and the reply is unwrapped from the @ResponseWrapper class into the return value.
 * ValidateStreet, IsValidStreet and GetValidatedStreet all take the same Street input and differ
 * only in the result: a StreetValidated, a Boolean and a String. GetHouseNumbers and GetStreets
 * each take their own lookup object, and GetStreets returns an ArrayOfLookupStreet.
 */
package org.tempuri;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.datacontract.schemas._2004._07.esbservices.ArrayOfLookupStreet;
import org.datacontract.schemas._2004._07.esbservices.HouseNrs;
import org.datacontract.schemas._2004._07.esbservices.LookUpHouseNrs;
import org.datacontract.schemas._2004._07.esbservices.LookUpStreets;
import org.datacontract.schemas._2004._07.esbservices.Street;
import org.datacontract.schemas._2004._07.esbservices.StreetValidated;

@WebService(name = "LocationService", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // @XmlSeeAlso puts the classes of these three registries into the JAXB context built for this
    // interface. That lets Street, HouseNrs, StreetValidated and the wrapper classes of this
    // package be marshalled and unmarshalled. A type whose registry is left out of this list
    // cannot be bound.
    org.datacontract.schemas._2004._07.esbservices.ObjectFactory.class,
    com.microsoft.schemas._2003._10.serialization.ObjectFactory.class,
    ObjectFactory.class
})
public interface LocationService {


    /**
     * 
     * @param inputParam
     * @return
     *     returns org.datacontract.schemas._2004._07.esbservices.HouseNrs
     */
    @WebMethod(operationName = "GetHouseNumbers", action = "http://tempuri.org/LocationService/GetHouseNumbers")
    @WebResult(name = "GetHouseNumbersResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetHouseNumbers", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetHouseNumbers")
    @ResponseWrapper(localName = "GetHouseNumbersResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetHouseNumbersResponse")
    public HouseNrs getHouseNumbers(
        @WebParam(name = "inputParam", targetNamespace = "http://tempuri.org/")
        LookUpHouseNrs inputParam);

    /**
     * 
     * @param inputParam
     * @return
     *     returns org.datacontract.schemas._2004._07.esbservices.ArrayOfLookupStreet
     */
    @WebMethod(operationName = "GetStreets", action = "http://tempuri.org/LocationService/GetStreets")
    @WebResult(name = "GetStreetsResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetStreets", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetStreets")
    @ResponseWrapper(localName = "GetStreetsResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetStreetsResponse")
    public ArrayOfLookupStreet getStreets(
        @WebParam(name = "inputParam", targetNamespace = "http://tempuri.org/")
        LookUpStreets inputParam);

    /**
     * 
     * @param streetParam
     * @return
     *     returns org.datacontract.schemas._2004._07.esbservices.StreetValidated
     */
    @WebMethod(operationName = "ValidateStreet", action = "http://tempuri.org/LocationService/ValidateStreet")
    @WebResult(name = "ValidateStreetResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "ValidateStreet", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ValidateStreet")
    @ResponseWrapper(localName = "ValidateStreetResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.ValidateStreetResponse")
    public StreetValidated validateStreet(
        @WebParam(name = "streetParam", targetNamespace = "http://tempuri.org/")
        Street streetParam);

    /**
     * 
     * @param streetParam
     * @return
     *     returns java.lang.Boolean
     */
    @WebMethod(operationName = "IsValidStreet", action = "http://tempuri.org/LocationService/IsValidStreet")
    @WebResult(name = "IsValidStreetResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "IsValidStreet", targetNamespace = "http://tempuri.org/", className = "org.tempuri.IsValidStreet")
    @ResponseWrapper(localName = "IsValidStreetResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.IsValidStreetResponse")
    public Boolean isValidStreet(
        @WebParam(name = "streetParam", targetNamespace = "http://tempuri.org/")
        Street streetParam);

    /**
     * 
     * @param streetParam
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetValidatedStreet", action = "http://tempuri.org/LocationService/GetValidatedStreet")
    @WebResult(name = "GetValidatedStreetResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "GetValidatedStreet", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetValidatedStreet")
    @ResponseWrapper(localName = "GetValidatedStreetResponse", targetNamespace = "http://tempuri.org/", className = "org.tempuri.GetValidatedStreetResponse")
    public String getValidatedStreet(
        @WebParam(name = "streetParam", targetNamespace = "http://tempuri.org/")
        Street streetParam);

}
