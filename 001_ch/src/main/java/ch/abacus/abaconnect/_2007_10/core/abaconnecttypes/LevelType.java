package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LevelType.
 * 
 */
@XmlType(name = "LevelType")
@XmlEnum
public enum LevelType {

    // The constant names are the XML values, and the configured message level is looked up by
    // name, so they must stay INFORMATION, WARNING and ERROR.
    INFORMATION,
    WARNING,
    /**
     * JAXB reads a value not listed here as null rather than rejecting it.
     */
    ERROR;

}
