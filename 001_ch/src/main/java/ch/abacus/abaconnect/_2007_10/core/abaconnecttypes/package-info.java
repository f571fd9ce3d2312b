/**
 * Gives this package's JAXB classes their default XML namespace; QUALIFIED makes child elements
 * such as Echo carry it too.
 */
@XmlSchema(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
