/**
 * Binds every class in this package to the Ltv services namespace with qualified elements.
 */
@XmlSchema(namespace = "http://Ltv.Services.MisaTix/2006/11", elementFormDefault = XmlNsForm.QUALIFIED)
package misatix.services.ltv._2006._11;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
