/**
 * QUALIFIED writes the list items (int, string) in the Arrays namespace, as the services expect.
 */
@XmlSchema(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", elementFormDefault = XmlNsForm.QUALIFIED)
package com.microsoft.schemas._2003._10.serialization.arrays;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
