package org.datacontract.schemas._2004._07.esbservices;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.datacontract.schemas._2004._07.esbservices package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _StreetValidated_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "StreetValidated");
    private final static QName _ArrayOfLookupStreet_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "ArrayOfLookupStreet");
    private final static QName _Location_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "Location");
    private final static QName _HouseNrs_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "HouseNrs");
    private final static QName _LookUp_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "LookUp");
    private final static QName _LookupStreet_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "LookupStreet");
    private final static QName _LookUpStreets_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "LookUpStreets");
    private final static QName _LookUpHouseNrs_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "LookUpHouseNrs");
    private final static QName _Street_QNAME = new QName("http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", "Street");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.datacontract.schemas._2004._07.esbservices
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LookUpStreets }
     * 
     */
    public LookUpStreets createLookUpStreets() {
        // The plain create methods return empty beans with every field at its default. Nothing is
        // validated or filled in.
        return new LookUpStreets();
    }

    /**
     * Create an instance of {@link HouseNrs }
     * 
     */
    public HouseNrs createHouseNrs() {
        return new HouseNrs();
    }

    /**
     * Create an instance of {@link ArrayOfLookupStreet }
     * 
     */
    public ArrayOfLookupStreet createArrayOfLookupStreet() {
        return new ArrayOfLookupStreet();
    }

    /**
     * Create an instance of {@link LookUp }
     * 
     */
    public LookUp createLookUp() {
        return new LookUp();
    }

    /**
     * Create an instance of {@link LookUpHouseNrs }
     * 
     */
    public LookUpHouseNrs createLookUpHouseNrs() {
        return new LookUpHouseNrs();
    }

    /**
     * Create an instance of {@link Location }
     * 
     */
    public Location createLocation() {
        return new Location();
    }

    /**
     * Create an instance of {@link Street }
     * 
     */
    public Street createStreet() {
        return new Street();
    }

    /**
     * Create an instance of {@link LookupStreet }
     * 
     */
    public LookupStreet createLookupStreet() {
        return new LookupStreet();
    }

    /**
     * Create an instance of {@link StreetValidated }
     * 
     */
    public StreetValidated createStreetValidated() {
        return new StreetValidated();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StreetValidated }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "StreetValidated")
    public JAXBElement<StreetValidated> createStreetValidated(StreetValidated value) {
        // The scope argument is null, which makes StreetValidated a global element. The same
        // applies to every element factory below. Passing a null value yields an element that
        // marshals as nil.
        return new JAXBElement<StreetValidated>(_StreetValidated_QNAME, StreetValidated.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfLookupStreet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "ArrayOfLookupStreet")
    public JAXBElement<ArrayOfLookupStreet> createArrayOfLookupStreet(ArrayOfLookupStreet value) {
        // This wrapping is needed when an ArrayOfLookupStreet must be marshalled as a root
        // element, because the class carries no @XmlRootElement of its own.
        return new JAXBElement<ArrayOfLookupStreet>(_ArrayOfLookupStreet_QNAME, ArrayOfLookupStreet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Location }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "Location")
    public JAXBElement<Location> createLocation(Location value) {
        // A Street or StreetValidated instance passed here still marshals under the Location
        // element name, with xsi:type marking the actual subclass.
        return new JAXBElement<Location>(_Location_QNAME, Location.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HouseNrs }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "HouseNrs")
    public JAXBElement<HouseNrs> createHouseNrs(HouseNrs value) {
        return new JAXBElement<HouseNrs>(_HouseNrs_QNAME, HouseNrs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LookUp }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "LookUp")
    public JAXBElement<LookUp> createLookUp(LookUp value) {
        // Subclass instances passed here are written as LookUp elements with xsi:type. The
        // dedicated factories for LookUpStreets and LookUpHouseNrs give those types their own
        // element names instead.
        return new JAXBElement<LookUp>(_LookUp_QNAME, LookUp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LookupStreet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "LookupStreet")
    public JAXBElement<LookupStreet> createLookupStreet(LookupStreet value) {
        // LookupStreet, with a lower-case u, is a different element from LookUpStreets. The QName
        // must keep this exact casing, because XML names are case-sensitive.
        return new JAXBElement<LookupStreet>(_LookupStreet_QNAME, LookupStreet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LookUpStreets }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "LookUpStreets")
    public JAXBElement<LookUpStreets> createLookUpStreets(LookUpStreets value) {
        return new JAXBElement<LookUpStreets>(_LookUpStreets_QNAME, LookUpStreets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LookUpHouseNrs }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "LookUpHouseNrs")
    public JAXBElement<LookUpHouseNrs> createLookUpHouseNrs(LookUpHouseNrs value) {
        return new JAXBElement<LookUpHouseNrs>(_LookUpHouseNrs_QNAME, LookUpHouseNrs.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Street }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/EsbServices.Dataobjects", name = "Street")
    public JAXBElement<Street> createStreet(Street value) {
        // Using Street.class as the declared type means a StreetValidated passed in is written
        // with an xsi:type attribute.
        return new JAXBElement<Street>(_Street_QNAME, Street.class, null, value);
    }

}
