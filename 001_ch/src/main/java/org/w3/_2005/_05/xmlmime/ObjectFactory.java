package org.w3._2005._05.xmlmime;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.w3._2005._05.xmlmime package.
 * <p>An ObjectFactory allows you to programmatically construct new instances of the Java representation for
 * XML content. The Java representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: org.w3._2005._05.xmlmime
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HexBinary }
     */
    public HexBinary createHexBinary() {
        // Each call returns a new, separate HexBinary, so callers can fill in one instance without
        // affecting others. JAXB finds this factory through @XmlRegistry when it unmarshals into
        // this package.
        return new HexBinary();
    }

    /**
     * Create an instance of {@link Base64Binary }
     */
    public Base64Binary createBase64Binary() {
        // Like createHexBinary, this returns a new Base64Binary on every call and never a shared
        // one.
        return new Base64Binary();
    }

}
