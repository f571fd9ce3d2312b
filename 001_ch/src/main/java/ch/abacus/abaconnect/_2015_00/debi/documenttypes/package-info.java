/**
 * Binds every JAXB class in this package to the debi documentTypes namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
