/*
 * Builds a JAX-WS client for the contract web service. A static block resolves the WSDL location
 * once, when the class loads. The no-argument constructor binds that location to the fixed service
 * QName. Both port getters then return a proxy typed as LcmContractWebServicePortType, and the
 * SOAP operations are called through it. Callers that keep the WSDL elsewhere pass their own URL
 * and QName to the two-argument constructor.
 */
package ch.local.crm.services.ws.lcmcontractwebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LcmContractWebService", 
                  targetNamespace = "http://ws.services.crm.local.ch/LcmContractWebService/", 
                  wsdlLocation = "WEB-INF/wsdl/provider/LcmContractWebService.wsdl")
public class LcmContractWebService extends Service {

    /**
     * Set only by the static block and left null when the URL cannot be built; the no-argument
     * constructor hands that value to Service unchanged.
     */
    private final static URL LCMCONTRACTWEBSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(LcmContractWebService.class.getName());

    // The WSDL is resolved relative to the classpath root.
    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = LcmContractWebService.class.getResource("/");
            // Resolves the WSDL path against the classpath root, so a root of file:/app/classes/
            // gives file:/app/classes/WEB-INF/wsdl/provider/LcmContractWebService.wsdl; building
            // the URL does not open the file.
            url = new URL(baseUrl, "WEB-INF/wsdl/provider/LcmContractWebService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/provider/LcmContractWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LCMCONTRACTWEBSERVICE_WSDL_LOCATION = url;
    }

    public LcmContractWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LcmContractWebService() {
        super(LCMCONTRACTWEBSERVICE_WSDL_LOCATION,
                new QName("http://ws.services.crm.local.ch/LcmContractWebService/", "LcmContractWebService"));
    }

    /**
     *
     * @return
     *     returns LcmContractWebServicePortType
     */
    @WebEndpoint(name = "LcmContractWebServicePort")
    public LcmContractWebServicePortType getLcmContractWebServicePort() {
        // The port QName must match a port declared in the WSDL for getPort to bind the proxy to
        // an endpoint.
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmContractWebService/",
                "LcmContractWebServicePort"), LcmContractWebServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LcmContractWebServicePortType
     */
    @WebEndpoint(name = "LcmContractWebServicePort")
    public LcmContractWebServicePortType getLcmContractWebServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmContractWebService/",
                "LcmContractWebServicePort"), LcmContractWebServicePortType.class, features);
    }
}
