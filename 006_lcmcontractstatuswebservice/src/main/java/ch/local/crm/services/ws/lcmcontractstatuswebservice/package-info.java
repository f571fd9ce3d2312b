/**
 * Places this package's JAXB-bound elements in the service's target namespace by default.
 */
@XmlSchema(namespace = "http://ws.services.crm.example/LcmContractStatusWebService/")
package ch.local.crm.services.ws.lcmcontractstatuswebservice;

import javax.xml.bind.annotation.XmlSchema;
