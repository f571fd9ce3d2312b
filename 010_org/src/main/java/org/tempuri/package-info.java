/**
 * The elements of the location tool service (requests, responses and their wrappers) are qualified in the service's
 * namespace, as the port type's wrapper and parameter annotations name it.
 */
@XmlSchema(namespace = "http://tempuri.org/", elementFormDefault = XmlNsForm.QUALIFIED)
package org.tempuri;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
