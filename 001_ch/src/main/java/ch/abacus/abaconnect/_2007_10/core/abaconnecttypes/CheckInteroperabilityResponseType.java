package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CheckInteroperabilityResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckInteroperabilityResponseType")
public class CheckInteroperabilityResponseType {

    // No content is read or written by the server; child elements in a message are skipped.

}
