/**
 * Binds this package's JAXB types and elements to the service's XML namespace.
 */
@XmlSchema(namespace = "http://ws.services.crm.local.ch/LcmContractWebService/")
package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlSchema;
