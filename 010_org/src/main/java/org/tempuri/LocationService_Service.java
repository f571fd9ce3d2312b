/*
 * Creates client proxies for the location service. When the class loads, it resolves the WSDL path
 * against the classpath root once. The no-argument constructor pairs that location with the
 * service QName, and the getters ask the base Service for a LocationService proxy on the
 * BasicHttpBinding port.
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

@WebServiceClient(name = "LocationService", targetNamespace = "http://tempuri.org/", wsdlLocation = "WEB-INF/wsdl/consumer/LocationToolWebService.wsdl")
public class LocationService_Service
    extends Service
{

    private final static URL LOCATIONSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(org.tempuri.LocationService_Service.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = org.tempuri.LocationService_Service.class.getResource("/");
            // Resolves the relative path against the root URL. For example, a base of
            // file:/app/classes/ gives
            // file:/app/classes/WEB-INF/wsdl/consumer/LocationToolWebService.wsdl.
            url = new URL(baseUrl, "WEB-INF/wsdl/consumer/LocationToolWebService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/consumer/LocationToolWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // The final field is assigned exactly once. It stays null if building the URL threw.
        LOCATIONSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller give its own WSDL URL and service name instead of the location resolved at
     * class load.
     */
    public LocationService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LocationService_Service() {
        super(LOCATIONSERVICE_WSDL_LOCATION, new QName("http://tempuri.org/", "LocationService"));
    }

    /**
     * 
     * @return
     *     returns LocationService
     */
    @WebEndpoint(name = "BasicHttpBinding_LocationService")
    public LocationService getBasicHttpBindingLocationService() {
        // The port name must match the WSDL port, and the interface must match its port type.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_LocationService"), LocationService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LocationService
     */
    @WebEndpoint(name = "BasicHttpBinding_LocationService")
    public LocationService getBasicHttpBindingLocationService(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_LocationService"), LocationService.class, features);
    }

}
