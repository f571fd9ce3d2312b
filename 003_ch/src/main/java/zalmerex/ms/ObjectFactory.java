package zalmerex.ms;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These QNames must match the XmlElementDecl names below, or the elements created here would
     * not round-trip.
     */
    private static final QName _StatusIdType_QNAME = new QName("urn:zalmerex:ms", "StatusIdType");
    private static final QName _EndingType_QNAME = new QName("urn:zalmerex:ms", "EndingType");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "StatusIdType")
    public JAXBElement<StatusIdType> createStatusIdType(StatusIdType value) {
        // A null scope makes these global elements. The value may be null, which gives an element
        // with no content.
        return new JAXBElement<StatusIdType>(_StatusIdType_QNAME, StatusIdType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "EndingType")
    public JAXBElement<EndingType> createEndingType(EndingType value) {
        return new JAXBElement<EndingType>(_EndingType_QNAME, EndingType.class, null, value);
    }

}
