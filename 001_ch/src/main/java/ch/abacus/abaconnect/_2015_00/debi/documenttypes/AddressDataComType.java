package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressDataComType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressDataComType")
public class AddressDataComType {

    // The server sends no data of this kind; child elements in a message are skipped.

}
