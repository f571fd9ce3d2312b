package com.sap.document.sap.soap.functions.mc_style;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Service of the SAP invoice dunning port; without a WSDL the port is built from the port type.
 */
@WebServiceClient(name = "ZCHNGEINVOICEDUNNWEBSERV", targetNamespace = "urn:sap-com:document:sap:soap:functions:mc-style", wsdlLocation = "")
public class ZCHNGEINVOICEDUNNWEBSERV_Service extends Service {

  public static final QName SERVICE = new QName("urn:sap-com:document:sap:soap:functions:mc-style", "ZCHNGEINVOICEDUNNWEBSERV");
  public static final QName PORT = new QName("urn:sap-com:document:sap:soap:functions:mc-style", "ZCHNGEINVOICEDUNNWEBSERV");

  public ZCHNGEINVOICEDUNNWEBSERV_Service(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  public ZCHNGEINVOICEDUNNWEBSERV_Service() {
    super(null, SERVICE);
  }

  @WebEndpoint(name = "ZCHNGEINVOICEDUNNWEBSERV")
  public ZCHNGEINVOICEDUNNWEBSERV getZCHNGEINVOICEDUNNWEBSERV() {
    return super.getPort(PORT, ZCHNGEINVOICEDUNNWEBSERV.class);
  }
}
