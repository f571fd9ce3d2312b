/*
 * Service factory for the debi document web service. It resolves the WSDL location once, when the
 * class loads, and hands out DocumentPort proxies bound to the port named document.
 */
package ch.abacus.abaconnect.debi.document;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "document",
                  wsdlLocation = "WEB-INF/wsdl/consumer/LcmAbacusDocumentService.wsdl",
                  targetNamespace = "http://www.abacus.ch/abaconnect/debi/document")
public class Document extends Service {

    private static final URL DOCUMENT_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(Document.class.getName());

    static {
        // Resolves the WSDL path against the root of the classpath. If getResource returns null,
        // the relative path has no protocol, so the URL constructor throws and url stays null.
        URL url = null;
        try {
            URL baseUrl = Document.class.getResource("/");
            url = new URL(baseUrl, "WEB-INF/wsdl/consumer/LcmAbacusDocumentService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'WEB-INF/wsdl/consumer/LcmAbacusDocumentService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned after the try so the final field is set on both paths; after a
        // MalformedURLException it holds null.
        DOCUMENT_WSDL_LOCATION = url;
    }

    public Document(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Combines the WSDL location resolved at class load with the fixed service QName; the other
     * constructor lets a caller supply a different WSDL and service name.
     */
    public Document() {
        super(DOCUMENT_WSDL_LOCATION, new QName("http://www.abacus.ch/abaconnect/debi/document", "document"));
    }




    /**
     *
     * @return
     *     returns DocumentPort
     */
    @WebEndpoint(name = "document")
    public DocumentPort getDocument() {
        // The port QName has to match the port name in the WSDL for getPort to bind DocumentPort
        // to it.
        return super.getPort(new QName("http://www.abacus.ch/abaconnect/debi/document", "document"), DocumentPort.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DocumentPort
     */
    @WebEndpoint(name = "document")
    public DocumentPort getDocument(WebServiceFeature... features) {
        // Uses the same port QName as the variant without arguments, so a change to the port name
        // must be made in both.
        return super.getPort(new QName("http://www.abacus.ch/abaconnect/debi/document", "document"), DocumentPort.class, features);
    }

}
