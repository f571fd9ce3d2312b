/**
 * Sets the default XML namespace for JAXB types in this package, and makes their local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/Ltv.Services.DataContracts.Validation", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.ltv_services_datacontracts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
