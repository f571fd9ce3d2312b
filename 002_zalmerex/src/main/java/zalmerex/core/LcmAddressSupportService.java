/*
 * Creates JAX-WS client proxies for the AddressSupport port. A static initializer resolves the
 * WSDL location once, against the classpath root. The no-argument constructor pairs that location
 * with the LcmAddressSupportService service name, and the getAddressSupport methods return
 * ISambaAddressSupport proxies for the AddressSupport port.
 */
package zalmerex.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LcmAddressSupportService", wsdlLocation = "WEB-INF/wsdl/consumer/SambaReintegrationSupportService.wsdl", targetNamespace = "urn:zalmerex:core")
public class LcmAddressSupportService extends Service {

    private final static URL LCMADDRESSSUPPORTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(LcmAddressSupportService.class.getName());

    static {
        URL url = null;
        try {
            // resolve the WSDL relative to the classpath root
            URL baseUrl = LcmAddressSupportService.class.getResource("/");

            // For example, a classpath root of file:/app/classes/ resolves to
            // file:/app/classes/WEB-INF/wsdl/consumer/SambaReintegrationSupportService.wsdl.
            url = new URL(baseUrl, "WEB-INF/wsdl/consumer/SambaReintegrationSupportService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/consumer/SambaReintegrationSupportService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If building the URL threw, the location stays null, and that null is what the
        // no-argument constructor hands to Service.
        LCMADDRESSSUPPORTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply its own WSDL URL and service name instead of using the classpath
     * lookup.
     */
    public LcmAddressSupportService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LcmAddressSupportService() {
        super(LCMADDRESSSUPPORTSERVICE_WSDL_LOCATION, new QName("urn:zalmerex:core", "LcmAddressSupportService"));
    }

    /**
     * 
     * @return returns ISambaAddressSupport
     */
    @WebEndpoint(name = "AddressSupport")
    public ISambaAddressSupport getAddressSupport() {
        return super.getPort(new QName("urn:zalmerex:core", "AddressSupport"), ISambaAddressSupport.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns ISambaAddressSupport
     */
    @WebEndpoint(name = "AddressSupport")
    public ISambaAddressSupport getAddressSupport(WebServiceFeature... features) {
        // The given features configure only this proxy, and any supported feature left out keeps
        // its default.
        return super.getPort(new QName("urn:zalmerex:core", "AddressSupport"), ISambaAddressSupport.class, features);
    }

}
