package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Port type of the LcmCustomerQuadrantWebService.
 * 
 */
@WebService(name = "LcmCustomerQuadrantWebServicePortType", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface LcmCustomerQuadrantWebServicePortType {

	/**
	 * 
	 * @param parameters
	 * @return returns
	 *         ch.local.crm.services.ws.lcmcustomerquadrantwebservice.
	 *         LcmCustomerQuadrantHistoryResponseType
	 */
	@WebMethod(action = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/getLcmCustomerQuadrantHistory")
	@WebResult(name = "getLcmCustomerQuadrantHistoryResponse", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", partName = "parameters")
	public LcmCustomerQuadrantHistoryResponseType getLcmCustomerQuadrantHistory(@WebParam(name = "getLcmCustomerQuadrantHistoryRequest", targetNamespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/", partName = "parameters") LcmCustomerQuadrantHistoryRequestType parameters);

}
