/**
 * QUALIFIED keeps every element of this package in the serialization namespace on the wire.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.microsoft.schemas._2003._10.serialization;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
