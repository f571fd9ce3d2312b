/*
 * Locates the service's WSDL once, when the class loads, and then builds typed proxies for its one
 * port. A static block resolves the WSDL path against the classpath root and stores the result in
 * a shared constant. The no-argument constructor passes that constant to the base service along
 * with the fixed service name. The two port getters then ask the base service for a proxy, with or
 * without extra features.
 */
package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS service client for the LcmCustomerQuadrantWebService.
 * 
 */
@WebServiceClient(name = "LcmCustomerQuadrantWebService", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", wsdlLocation = "WEB-INF/wsdl/provider/LcmCustomerQuadrantWebService.wsdl")
public class LcmCustomerQuadrantWebService extends Service {

	private final static URL LCMCUSTOMERQUADRANTWEBSERVICE_WSDL_LOCATION;
	private final static Logger logger = Logger.getLogger(ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantWebService.class.getName());

	static {
		// Starts as null so the final constant still gets a value when building the URL fails.
		URL url = null;
		try {
			URL baseUrl;
			// If the root resource is not found, this is null, and the relative path alone has no
			// protocol, so the URL constructor throws MalformedURLException.
			baseUrl = ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantWebService.class.getResource("/");
			// Resolved against the classpath root, so the WSDL must sit under
			// WEB-INF/wsdl/provider beneath that root.
			url = new URL(baseUrl, "WEB-INF/wsdl/provider/LcmCustomerQuadrantWebService.wsdl");
		} catch (MalformedURLException e) {
			logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/provider/LcmCustomerQuadrantWebService.wsdl', retrying as a local file");
			logger.warning(e.getMessage());
		}
		// Assigned outside the try so the constant gets a value on every path; it stays null after
		// a failure.
		LCMCUSTOMERQUADRANTWEBSERVICE_WSDL_LOCATION = url;
	}

	public LcmCustomerQuadrantWebService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Needs the static location and a service name that matches the WSDL's service element.
	 */
	public LcmCustomerQuadrantWebService() {
		super(LCMCUSTOMERQUADRANTWEBSERVICE_WSDL_LOCATION, new QName("http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", "LcmCustomerQuadrantWebService"));
	}

	/**
	 * 
	 * @return returns LcmCustomerQuadrantWebServicePortType
	 */
	@WebEndpoint(name = "LcmCustomerQuadrantWebServicePort")
	public LcmCustomerQuadrantWebServicePortType getLcmCustomerQuadrantWebServicePort() {
		// The port name must match the port declared in the WSDL, or no proxy can be built.
		return super.getPort(new QName("http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", "LcmCustomerQuadrantWebServicePort"), LcmCustomerQuadrantWebServicePortType.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns LcmCustomerQuadrantWebServicePortType
	 */
	@WebEndpoint(name = "LcmCustomerQuadrantWebServicePort")
	public LcmCustomerQuadrantWebServicePortType getLcmCustomerQuadrantWebServicePort(WebServiceFeature... features) {
		// Features passed here override the defaults; any feature left out keeps its default.
		return super.getPort(new QName("http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", "LcmCustomerQuadrantWebServicePort"), LcmCustomerQuadrantWebServicePortType.class, features);
	}

}
