/*
 * JAX-WS client service for the LcmContractOfferWebService endpoint. A static initializer resolves
 * the WSDL location once, relative to the class-path root. The no-argument constructor passes that
 * location and the fixed service QName to Service, while the other constructor takes both from the
 * caller. Either port getter then returns a proxy of LcmContractOfferWebServicePortType that is
 * bound to LcmContractOfferWebServicePort.
 */
package ch.local.crm.services.ws.lcmcontractofferwebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "LcmContractOfferWebService", targetNamespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/", wsdlLocation = "WEB-INF/wsdl/provider/LcmContractOfferWebService.wsdl")
public class LcmContractOfferWebService
    extends Service
{

    /**
     * Set once at class load, and null if the URL could not be built.
     */
    private final static URL LCMCONTRACTOFFERWEBSERVICE_WSDL_LOCATION;
    private final static Logger logger  = Logger.getLogger(ch.local.crm.services.ws.lcmcontractofferwebservice.LcmContractOfferWebService.class.getName());

    static {
        // Starts as null so that the final field is still assigned when URL construction throws.
        URL url = null;
        try {
            URL baseUrl;
            // The WSDL path is resolved against the class-path root that this call returns.
            baseUrl = ch.local.crm.services.ws.lcmcontractofferwebservice.LcmContractOfferWebService.class.getResource("/");
            url = new URL(baseUrl, "WEB-INF/wsdl/provider/LcmContractOfferWebService.wsdl");
        } catch (MalformedURLException e) {
            // On failure the code only logs warnings, the field below stays null, and class
            // loading carries on.
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/provider/LcmContractOfferWebService.wsdl', retrying as a local file");
			logger.warning(e.getMessage());
        }
        LCMCONTRACTOFFERWEBSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply their own WSDL URL and service name instead of the static location.
     */
    public LcmContractOfferWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LcmContractOfferWebService() {
        super(LCMCONTRACTOFFERWEBSERVICE_WSDL_LOCATION, new QName("http://ws.services.crm.local.ch/LcmContractOfferWebService/", "LcmContractOfferWebService"));
    }

    /**
     * 
     * @return
     *     returns LcmContractOfferWebServicePortType
     */
    @WebEndpoint(name = "LcmContractOfferWebServicePort")
    public LcmContractOfferWebServicePortType getLcmContractOfferWebServicePort() {
        // The fixed port QName binds the proxy to LcmContractOfferWebServicePort.
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmContractOfferWebService/", "LcmContractOfferWebServicePort"), LcmContractOfferWebServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LcmContractOfferWebServicePortType
     */
    @WebEndpoint(name = "LcmContractOfferWebServicePort")
    public LcmContractOfferWebServicePortType getLcmContractOfferWebServicePort(WebServiceFeature... features) {
        // Binds to the same port as the no-argument getter and applies the given features to the
        // returned proxy.
        return super.getPort(new QName("http://ws.services.crm.local.ch/LcmContractOfferWebService/", "LcmContractOfferWebServicePort"), LcmContractOfferWebServicePortType.class, features);
    }

}
