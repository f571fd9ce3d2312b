/*
 * Builds the JAX-WS client for the contract status web service. A static initializer resolves the
 * WSDL URL once, when the class loads. The no-argument constructor pairs that URL with the fixed
 * service QName. The port getters then return proxies typed by LcmContractStatusWebServicePortType
 * for the service's single port.
 */
package ch.local.crm.services.ws.lcmcontractstatuswebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation here is the same relative path that the static initializer resolves against the
 * class path root.
 */
@WebServiceClient(name = "LcmContractStatusWebService", 
                  targetNamespace = "http://ws.services.crm.example/LcmContractStatusWebService/", 
                  wsdlLocation = "WEB-INF/wsdl/provider/LcmContractStatusWebService.wsdl")
public class LcmContractStatusWebService extends Service {

    /**
     * Assigned exactly once, in the static initializer. It stays null when the URL cannot be
     * built, and the no-argument constructor then passes that null on to Service.
     */
    private final static URL LCMCONTRACTSTATUSWEBSERVICE_WSDL_LOCATION;
    
    private static final Logger logger = Logger.getLogger(LcmContractStatusWebService.class.getName());
    
    // The WSDL is resolved relative to the root of the class path
    static{
    	// Starts as null so that the final field gets a value on both the success path and the
    	// exception path.
    	URL url = null;        
        try {
			URL baseUrl = LcmContractStatusWebService.class.getResource("/");
			// The spec has no leading slash, so it is appended to the base URL's directory rather
			// than replacing its path. For a base of file:/app/classes/ the result is
			// file:/app/classes/WEB-INF/wsdl/provider/LcmContractStatusWebService.wsdl.
			url = new URL(baseUrl, "WEB-INF/wsdl/provider/LcmContractStatusWebService.wsdl");
	  	} 
        catch (MalformedURLException e) {
			logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/provider/LcmContractStatusWebService.wsdl'" + ", retrying as a local file");
			logger.warning(e.getMessage());
    	}
    	LCMCONTRACTSTATUSWEBSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers give their own WSDL location and service name instead of the statically
     * resolved defaults.
     */
    public LcmContractStatusWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LcmContractStatusWebService() {
        super(LCMCONTRACTSTATUSWEBSERVICE_WSDL_LOCATION,
                new QName("http://ws.services.crm.example/LcmContractStatusWebService/", "LcmContractStatusWebService"));
    }


    /**
     * 
     * @return
     *     returns LcmContractStatusWebServicePortType
     */
    @WebEndpoint(name = "LcmContractStatusWebServicePort")
    public LcmContractStatusWebServicePortType getLcmContractStatusWebServicePort() {
        // Looks up the port by its namespace-qualified name and returns a proxy that implements
        // the port interface. The name has to match a port declared in the WSDL.
        return super.getPort(new QName("http://ws.services.crm.example/LcmContractStatusWebService/",
                "LcmContractStatusWebServicePort"), LcmContractStatusWebServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LcmContractStatusWebServicePortType
     */
    @WebEndpoint(name = "LcmContractStatusWebServicePort")
    public LcmContractStatusWebServicePortType getLcmContractStatusWebServicePort(WebServiceFeature... features) {
        // Same lookup as the no-argument getter, with the given features applied to the proxy.
        return super.getPort(new QName("http://ws.services.crm.example/LcmContractStatusWebService/",
                "LcmContractStatusWebServicePort"), LcmContractStatusWebServicePortType.class, features);
    }

}
