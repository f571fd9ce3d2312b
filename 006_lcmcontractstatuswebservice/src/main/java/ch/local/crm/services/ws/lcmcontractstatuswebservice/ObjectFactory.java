package ch.local.crm.services.ws.lcmcontractstatuswebservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.local.crm.services.ws.lcmcontractstatuswebservice package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.local.crm.services.ws.lcmcontractstatuswebservice
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UpdateContractStatusResponse }
     * 
     */
    public UpdateContractStatusResponse createUpdateContractStatusResponse() {
        // The response has no factory-specific setup; the factory exists so JAXB can find the
        // classes through XmlSeeAlso on the port type.
        return new UpdateContractStatusResponse();
    }

    /**
     * Added so that JAXB can create the request root element when it unmarshals an incoming body.
     */
    public UpdateContractStatusRequest createUpdateContractStatusRequest() {
    	return new UpdateContractStatusRequest();
    }
}
