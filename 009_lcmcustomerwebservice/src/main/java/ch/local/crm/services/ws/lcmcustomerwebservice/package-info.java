/**
 * Gives JAXB the default XML namespace for the schema types and elements bound in this package.
 */
@XmlSchema(namespace = "http://ws.services.crm.local.ch/LcmCustomerWebService/")
package ch.local.crm.services.ws.lcmcustomerwebservice;

import javax.xml.bind.annotation.XmlSchema;
