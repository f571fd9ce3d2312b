/*
 * JAX-WS port interface for one SOAP operation; a proxy from the service class turns each call
 * into a request with the listed parts and maps the Return element of the response back to a
 * Bapiret1.
 */
package com.sap.document.sap.soap.functions.mc_style;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;

/**
 * Port type of the SAP service that changes the due date and dunning block of an invoice.
 */
@WebService(name = "ZCHNGEINVOICEDUNNWEBSERV", targetNamespace = "urn:sap-com:document:sap:soap:functions:mc-style")
@XmlSeeAlso({Bapiret1.class})
public interface ZCHNGEINVOICEDUNNWEBSERV {

  // All inputs are Strings, dates included, so the caller formats them as the endpoint expects;
  // the empty targetNamespace on each part makes the elements unqualified. The action value is
  // sent as the SOAPAction of the request. DocNoOut is an output-only part: the caller passes a
  // Holder, and after the call its value holds the DocNoOut element of the response.
  @WebMethod(operationName = "ZBapiAracChngeInvoiceDunn", action = "urn:sap-com:document:sap:soap:functions:mc-style:ZCHNGEINVOICEDUNNWEBSERV:ZBapiAracChngeInvoiceDunnRequest")
  @WebResult(name = "Return", targetNamespace = "")
  Bapiret1 zBapiAracChngeInvoiceDunn(
      @WebParam(name = "ApplicationCode", targetNamespace = "") String applicationCode,
      @WebParam(name = "CompanyCode", targetNamespace = "") String companyCode,
      @WebParam(name = "DocDate", targetNamespace = "") String docDate,
      @WebParam(name = "DocNo", targetNamespace = "") String docNo,
      @WebParam(name = "DueDate", targetNamespace = "") String dueDate,
      @WebParam(name = "DunnBlock", targetNamespace = "") String dunnBlock,
      @WebParam(name = "DunnDate", targetNamespace = "") String dunnDate,
      @WebParam(name = "DunnLevel", targetNamespace = "") String dunnLevel,
      @WebParam(name = "InvoiceNo", targetNamespace = "") String invoiceNo,
      @WebParam(name = "SetDueDate", targetNamespace = "") String setDueDate,
      @WebParam(name = "SetDunnBlock", targetNamespace = "") String setDunnBlock,
      @WebParam(name = "SetDunnDate", targetNamespace = "") String setDunnDate,
      @WebParam(name = "SetDunnLevel", targetNamespace = "") String setDunnLevel,
      @WebParam(name = "DocNoOut", targetNamespace = "", mode = WebParam.Mode.OUT) Holder<String> docNoOut);
}
