package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NoteDataComType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoteDataComType")
public class NoteDataComType {

    // The server sends no data of this kind; child elements in a message are skipped.

}
