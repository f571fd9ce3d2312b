/*
 * Builds JAX-WS client proxies for the contract operations. A static initializer resolves the WSDL
 * location once, when the class loads. The no-argument constructor binds that location to the
 * tempuri service QName, and the port getters return proxies typed as
 * ISambaContractServiceInterface.
 */
package org.tempuri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The annotation repeats the relative WSDL path that the static initializer resolves, so keep both
 * strings equal when the file moves.
 */
@WebServiceClient(name = "SambaContractService",
                  targetNamespace = "http://tempuri.org/", 
                  wsdlLocation = "WEB-INF/wsdl/consumer/SambaContractService.wsdl")
public class SambaContractService
    extends Service
{

    private final static URL SAMBACONTRACTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(org.tempuri.SambaContractService.class.getName());

    static {
        // Starts as null so the final field below is assigned even when URL construction throws;
        // in that case the location stays null.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = org.tempuri.SambaContractService.class.getResource("/");
            // Resolves the path against the classpath root, so a root of file:/app/classes/ gives
            // file:/app/classes/WEB-INF/wsdl/consumer/SambaContractService.wsdl.
            url = new URL(baseUrl, "WEB-INF/wsdl/consumer/SambaContractService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/consumer/SambaContractService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        SAMBACONTRACTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller point at another WSDL or service QName instead of the location resolved at
     * class load.
     */
    public SambaContractService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SambaContractService() {
        super(SAMBACONTRACTSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "SambaContractService"));
    }

    /**
     * 
     * @return
     *     returns ISambaContractServiceInterface
     */
    @WebEndpoint(name = "ISambaContractServiceInterface")
    public ISambaContractServiceInterface getISambaContractServiceInterface() {
        // The local part must match the port name declared in the loaded WSDL for getPort to find
        // it.
        return super.getPort(new QName("http://tempuri.org/", "ISambaContractServiceInterface"), ISambaContractServiceInterface.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ISambaContractServiceInterface
     */
    @WebEndpoint(name = "ISambaContractServiceInterface")
    public ISambaContractServiceInterface getISambaContractServiceInterface(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "ISambaContractServiceInterface"), ISambaContractServiceInterface.class, features);
    }

}
