/**
 * Places every JAXB element of this package in the service namespace.
 */
@XmlSchema(namespace = "http://ws.services.crm.local.ch/LcmContractOfferWebService/")
package ch.local.crm.services.ws.lcmcontractofferwebservice;

import javax.xml.bind.annotation.XmlSchema;
