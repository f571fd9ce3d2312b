/**
 * Places all package elements in urn:local-ch:core, with children namespace-qualified.
 */
@XmlSchema(namespace = "urn:local-ch:core", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.local.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
