/**
 * Sets the default namespace for this package's JAXB types; QUALIFIED keeps child elements such as
 * Data in it.
 */
@XmlSchema(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/document", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.abacus.abaconnect._2015_00.debi.document;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
