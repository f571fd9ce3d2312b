/**
 * QUALIFIED makes every local element of this package carry the urn:zalmerex:core namespace on the
 * wire.
 */
@XmlSchema(namespace = "urn:zalmerex:core", elementFormDefault = XmlNsForm.QUALIFIED)
package zalmerex.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
