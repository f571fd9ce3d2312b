/*
 * Empty JAXB root element updateEntryResponse that answers updateEntry; it has no fields, so the
 * operation returns void.
 */
package ch.local.crm.services.ws.lcmcontractofferwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "updateEntryResponse")
public class UpdateEntryResponse {

}
