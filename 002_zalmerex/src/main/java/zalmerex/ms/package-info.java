/**
 * Sets urn:zalmerex:ms as the default namespace for this package's JAXB types and writes their
 * local elements namespace-qualified.
 */
@XmlSchema(namespace = "urn:zalmerex:ms", elementFormDefault = XmlNsForm.QUALIFIED)
package zalmerex.ms;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
