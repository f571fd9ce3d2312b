/*
 * JAX-WS client service class used to obtain typed proxies for the customer web service port. A
 * static block resolves the WSDL location once when the class is loaded. The no-argument
 * constructor uses that location, while the other constructor lets a caller supply a WSDL and
 * service name. Both getter overloads then create a proxy for the same port name.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LcmCustomerWebService", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/", wsdlLocation = "WEB-INF/wsdl/provider/LcmCustomerWebService.wsdl")
public class LcmCustomerWebService
    extends Service
{

    private final static URL LCMCUSTOMERWEBSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(LcmCustomerWebService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The WSDL path is resolved relative to the classpath root. For example, a root of
            // file:/srv/app/classes/ yields
            // file:/srv/app/classes/WEB-INF/wsdl/provider/LcmCustomerWebService.wsdl.
            baseUrl = LcmCustomerWebService.class.getResource("/");
            url = new URL(baseUrl, "WEB-INF/wsdl/provider/LcmCustomerWebService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/provider/LcmCustomerWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LCMCUSTOMERWEBSERVICE_WSDL_LOCATION = url;
    }

    public LcmCustomerWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The namespace and local name must match the service element in the WSDL, or the JAX-WS
     * runtime cannot bind this service.
     */
    public LcmCustomerWebService() {
        super(LCMCUSTOMERWEBSERVICE_WSDL_LOCATION, new QName("http://ws.services.crm.local.ch/LcmCustomerWebService/", "LcmCustomerWebService"));
    }

    /**
     * 
     * @return
     *     returns LcmCustomerWebServicePortType
     */
    @WebEndpoint(name = "LcmCustomerWebServicePort")
    public LcmCustomerWebServicePortType getLcmCustomerWebServicePort() {
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmCustomerWebService/", "LcmCustomerWebServicePort"), LcmCustomerWebServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LcmCustomerWebServicePortType
     */
    @WebEndpoint(name = "LcmCustomerWebServicePort")
    public LcmCustomerWebServicePortType getLcmCustomerWebServicePort(WebServiceFeature... features) {
        // Passes the given features, for example addressing or MTOM settings, to the proxy being
        // created.
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmCustomerWebService/", "LcmCustomerWebServicePort"), LcmCustomerWebServicePortType.class, features);
    }

}
