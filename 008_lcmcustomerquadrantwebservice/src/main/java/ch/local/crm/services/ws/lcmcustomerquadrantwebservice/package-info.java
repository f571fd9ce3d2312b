/**
 * Puts every element and type of this package in this namespace.
 */
@XmlSchema(namespace = "http://ws.services.crm.local.ch/LcmCustomerQuadrantWebService/")
package ch.local.crm.services.ws.lcmcustomerquadrantwebservice;

import javax.xml.bind.annotation.XmlSchema;
