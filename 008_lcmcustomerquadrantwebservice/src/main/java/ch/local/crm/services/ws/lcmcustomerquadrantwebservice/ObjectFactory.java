package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.local.crm.services.ws.lcmcustomerquadrantwebservice package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * These element names are the document-level SOAP body names used by the BARE binding for
	 * request and response.
	 */
	private final static QName _GetLcmCustomerQuadrantHistoryRequest_QNAME = new QName("http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", "getLcmCustomerQuadrantHistoryRequest");
	private final static QName _GetLcmCustomerQuadrantHistoryResponse_QNAME = new QName("http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", "getLcmCustomerQuadrantHistoryResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * ch.local.crm.services.ws.lcmcustomerquadrantwebservice
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link LcmCustomerQuadrantHistoryRequestType }
	 * 
	 */
	public LcmCustomerQuadrantHistoryRequestType createLcmCustomerQuadrantHistoryRequestType() {
		return new LcmCustomerQuadrantHistoryRequestType();
	}

	/**
	 * Create an instance of {@link CustomerQuadrantHistorySingleResponseType }
	 * 
	 */
	public CustomerQuadrantHistorySingleResponseType createCustomerQuadrantHistorySingleResponseType() {
		return new CustomerQuadrantHistorySingleResponseType();
	}

	/**
	 * Create an instance of {@link ErrorInformation }
	 * 
	 */
	public ErrorInformation createErrorInformation() {
		return new ErrorInformation();
	}

	/**
	 * Create an instance of {@link CustomerQuadrantHistorySingleRequestType }
	 * 
	 */
	public CustomerQuadrantHistorySingleRequestType createCustomerQuadrantHistorySingleRequestType() {
		return new CustomerQuadrantHistorySingleRequestType();
	}

	/**
	 * Create an instance of {@link LcmCustomerQuadrantHistoryResponseType }
	 * 
	 */
	public LcmCustomerQuadrantHistoryResponseType createLcmCustomerQuadrantHistoryResponseType() {
		return new LcmCustomerQuadrantHistoryResponseType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LcmCustomerQuadrantHistoryRequestType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", name = "getLcmCustomerQuadrantHistoryRequest")
	public JAXBElement<LcmCustomerQuadrantHistoryRequestType> createGetLcmCustomerQuadrantHistoryRequest(LcmCustomerQuadrantHistoryRequestType value) {
		// Null scope makes this a global element declaration, not one local to an enclosing type.
		return new JAXBElement<LcmCustomerQuadrantHistoryRequestType>(_GetLcmCustomerQuadrantHistoryRequest_QNAME, LcmCustomerQuadrantHistoryRequestType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LcmCustomerQuadrantHistoryResponseType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", name = "getLcmCustomerQuadrantHistoryResponse")
	public JAXBElement<LcmCustomerQuadrantHistoryResponseType> createGetLcmCustomerQuadrantHistoryResponse(LcmCustomerQuadrantHistoryResponseType value) {
		// Same global wrapping for the response element.
		return new JAXBElement<LcmCustomerQuadrantHistoryResponseType>(_GetLcmCustomerQuadrantHistoryResponse_QNAME, LcmCustomerQuadrantHistoryResponseType.class, null, value);
	}

}
