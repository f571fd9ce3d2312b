/**
 * Puts this package's JAXB-mapped elements into one namespace and qualifies their local element
 * names by default.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
