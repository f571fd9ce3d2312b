package com.microsoft.schemas._2003._10.serialization;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.microsoft.schemas._2003._10.serialization package. 
 * <p>The serialization schema only declares global elements for built-in types; no service
 * here sends one of them, so the registry holds no factory methods. It is listed in the
 * XmlSeeAlso of the service interfaces so the namespace is known to the JAXB context.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.microsoft.schemas._2003._10.serialization
     * 
     */
    public ObjectFactory() {
    }

}
