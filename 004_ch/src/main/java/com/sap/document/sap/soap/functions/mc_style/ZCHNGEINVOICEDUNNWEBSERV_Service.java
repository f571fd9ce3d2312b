/*
 * Client entry point for the invoice dunning port: it locates the WSDL, and
 * getZCHNGEINVOICEDUNNWEBSERV hands out a typed proxy for the PORT name.
 */
package com.sap.document.sap.soap.functions.mc_style;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Service of the SAP invoice dunning port, described by the WSDL packaged at {@link #WSDL}.
 */
@WebServiceClient(name = "ZCHNGEINVOICEDUNNWEBSERV", targetNamespace = "urn:sap-com:document:sap:soap:functions:mc-style", wsdlLocation = ZCHNGEINVOICEDUNNWEBSERV_Service.WSDL)
public class ZCHNGEINVOICEDUNNWEBSERV_Service extends Service {

  /** Class path location of the WSDL. */
  public static final String WSDL = "WEB-INF/wsdl/ZCHNGEINVOICEDUNNWEBSERV.wsdl";

  public static final QName SERVICE = new QName("urn:sap-com:document:sap:soap:functions:mc-style", "ZCHNGEINVOICEDUNNWEBSERV");
  public static final QName PORT = new QName("urn:sap-com:document:sap:soap:functions:mc-style", "ZCHNGEINVOICEDUNNWEBSERV");

  public ZCHNGEINVOICEDUNNWEBSERV_Service(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  /**
   * Resolves the WSDL through this class's class loader; getResource returns null when the file is
   * not on that class path, so packaging must keep the WSDL at that location.
   */
  public ZCHNGEINVOICEDUNNWEBSERV_Service() {
    super(ZCHNGEINVOICEDUNNWEBSERV_Service.class.getClassLoader().getResource(WSDL), SERVICE);
  }

  @WebEndpoint(name = "ZCHNGEINVOICEDUNNWEBSERV")
  public ZCHNGEINVOICEDUNNWEBSERV getZCHNGEINVOICEDUNNWEBSERV() {
    // The proxy sends to the address in the WSDL unless the caller sets
    // BindingProvider.ENDPOINT_ADDRESS_PROPERTY on it.
    return super.getPort(PORT, ZCHNGEINVOICEDUNNWEBSERV.class);
  }
}
