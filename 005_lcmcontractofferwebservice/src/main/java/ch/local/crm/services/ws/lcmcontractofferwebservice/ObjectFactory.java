package ch.local.crm.services.ws.lcmcontractofferwebservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.local.crm.services.ws.lcmcontractofferwebservice package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.local.crm.services.ws.lcmcontractofferwebservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateContractOfferResponse }
     * 
     */
    public CreateContractOfferResponse createCreateContractOfferResponse() {
        // Returns an empty wrapper; the response carries no data.
        return new CreateContractOfferResponse();
    }

    /**
     * Create an instance of {@link CreateContractOffer }
     * 
     */
    public CreateContractOffer createCreateContractOffer() {
        // The new instance has novisOrderId null until set, which violates the required element if
        // sent as is.
        return new CreateContractOffer();
    }

    /**
     * Create an instance of {@link UpdateEntry }
     * 
     */
    public UpdateEntry createUpdateEntry() {
        // Same as the create wrapper: novisOrderId starts null and must be set before sending.
        return new UpdateEntry();
    }

    /**
     * Create an instance of {@link UpdateEntryResponse }
     * 
     */
    public UpdateEntryResponse createUpdateEntryResponse() {
        // Empty response wrapper for the void updateEntry operation.
        return new UpdateEntryResponse();
    }

}
