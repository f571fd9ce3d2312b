package zalmerex.core;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This registry lets JAXB build the wrapper classes for the urn:zalmerex:core operations.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Each factory method returns a new, empty instance with its data unset.
     */
    public EndContract createEndContract() {
        return new EndContract();
    }

    public CreateContract createCreateContract() {
        return new CreateContract();
    }

    public EndContractResponse createEndContractResponse() {
        return new EndContractResponse();
    }

    public CreateContractResponse createCreateContractResponse() {
        return new CreateContractResponse();
    }

}
