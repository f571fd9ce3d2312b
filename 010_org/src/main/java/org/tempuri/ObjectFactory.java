package org.tempuri;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the org.tempuri package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.tempuri
     * 
     */
    public ObjectFactory() {    }

    /**
     * Create an instance of {@link GetStreetsResponse }
     * 
     */
    public GetStreetsResponse createGetStreetsResponse() {
        // Each factory method below returns a new, empty instance whose fields are all null. JAXB
        // needs this registry for the anonymous wrapper types named in the RequestWrapper and
        // ResponseWrapper annotations.
        return new org.tempuri.GetStreetsResponse();
    }

    /**
     * Create an instance of {@link GetHouseNumbersResponse }
     * 
     */
    public GetHouseNumbersResponse createGetHouseNumbersResponse() {
        return new org.tempuri.GetHouseNumbersResponse();
    }

    /**
     * Create an instance of {@link IsValidStreet }
     * 
     */
    public IsValidStreet createIsValidStreet() {
        return new org.tempuri.IsValidStreet();
    }

    /**
     * Create an instance of {@link GetStreets }
     * 
     */
    public GetStreets createGetStreets() {
        return new org.tempuri.GetStreets();
    }

    /**
     * Create an instance of {@link GetValidatedStreet }
     * 
     */
    public GetValidatedStreet createGetValidatedStreet() {
        return new org.tempuri.GetValidatedStreet();
    }

    /**
     * Create an instance of {@link IsValidStreetResponse }
     * 
     */
    public IsValidStreetResponse createIsValidStreetResponse() {
        return new org.tempuri.IsValidStreetResponse();
    }

    /**
     * Create an instance of {@link ValidateStreetResponse }
     * 
     */
    public ValidateStreetResponse createValidateStreetResponse() {
        return new org.tempuri.ValidateStreetResponse();
    }

    /**
     * Create an instance of {@link ValidateStreet }
     * 
     */
    public ValidateStreet createValidateStreet() {
        return new org.tempuri.ValidateStreet();
    }

    /**
     * Create an instance of {@link GetHouseNumbers }
     * 
     */
    public GetHouseNumbers createGetHouseNumbers() {
        return new org.tempuri.GetHouseNumbers();
    }

    /**
     * Create an instance of {@link GetValidatedStreetResponse }
     * 
     */
    public GetValidatedStreetResponse createGetValidatedStreetResponse() {
        return new org.tempuri.GetValidatedStreetResponse();
    }

}
