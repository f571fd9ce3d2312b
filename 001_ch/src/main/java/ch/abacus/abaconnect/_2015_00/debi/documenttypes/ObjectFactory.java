/*
 * Acts as the JAXB registry for this package of debi document types. It hands out empty instances
 * of each bound class and wraps date values (and the default document) in JAXBElement objects that
 * carry an element name and an owning scope. JAXB reads the @XmlElementDecl annotations here to
 * map element names to those wrappers. So a caller filling the wrapped date fields of
 * LineItemComType or PartialPaymentTermComType can build the needed element with the matching
 * method. The QName constants are the only shared state, and every factory call returns a new
 * object.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DocumentComTypeDispositionDate_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "DispositionDate");
    private final static QName _DocumentComTypeUstEURequestDate_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "UstEURequestDate");
    private final static QName _DocumentComTypeGeneralLedgerDate_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "GeneralLedgerDate");
    /**
     * The documentAbaDefault name is used by the one declaration below that has no scope, which
     * makes it usable as a top-level document element.
     */
    private final static QName _DocumentAbaDefault_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "documentAbaDefault");
    private final static QName _LineItemComTypeAccrualTo_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "AccrualTo");
    private final static QName _LineItemComTypeAccrualFrom_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "AccrualFrom");
    private final static QName _LineItemComTypeTaxDateValidFrom_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "TaxDateValidFrom");
    /**
     * The DeadlineAsDate name is shared by two factories: the payment term one and the partial
     * payment term one, which differ only in scope.
     */
    private final static QName _PaymentTermComTypeDeadlineAsDate_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "DeadlineAsDate");
    private final static QName _PaymentDataComTypeValueDate_QNAME = new QName("http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", "ValueDate");

    /**
     * JAXB creates the registry through this no-argument constructor, so it must stay public and
     * parameterless.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method only calls the default constructor, so nothing is populated; for example,
     * a LineItemComType from createLineItemComType has null amount and keyAmount even though the
     * schema marks them required.
     */
    public BinaryDataType createBinaryDataType() {
        return new BinaryDataType();
    }

    public DocumentAbaDefaultType createDocumentAbaDefaultType() {
        return new DocumentAbaDefaultType();
    }

    public CommissionData1ComType createCommissionData1ComType() {
        return new CommissionData1ComType();
    }

    public AttachmentType createAttachmentType() {
        return new AttachmentType();
    }

    public PaymentTermComType createPaymentTermComType() {
        return new PaymentTermComType();
    }

    public NoteDataComType createNoteDataComType() {
        return new NoteDataComType();
    }

    public PaymentDataComType createPaymentDataComType() {
        return new PaymentDataComType();
    }

    public DocumentComType createDocumentComType() {
        return new DocumentComType();
    }

    public CommissionData2ComType createCommissionData2ComType() {
        return new CommissionData2ComType();
    }

    public LineItemComType createLineItemComType() {
        return new LineItemComType();
    }

    public AddressDataComType createAddressDataComType() {
        return new AddressDataComType();
    }

    public PartialPaymentTermComType createPartialPaymentTermComType() {
        return new PartialPaymentTermComType();
    }

    /**
     * The scope limits DispositionDate to elements inside DocumentComType. Passing a null calendar
     * still yields a wrapper (a nil element), which is different from leaving the field null,
     * where the element is omitted.
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "DispositionDate", scope = DocumentComType.class)
    public JAXBElement<XMLGregorianCalendar> createDocumentComTypeDispositionDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DocumentComTypeDispositionDate_QNAME, XMLGregorianCalendar.class, DocumentComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "UstEURequestDate", scope = DocumentComType.class)
    public JAXBElement<XMLGregorianCalendar> createDocumentComTypeUstEURequestDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DocumentComTypeUstEURequestDate_QNAME, XMLGregorianCalendar.class, DocumentComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "GeneralLedgerDate", scope = DocumentComType.class)
    public JAXBElement<XMLGregorianCalendar> createDocumentComTypeGeneralLedgerDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DocumentComTypeGeneralLedgerDate_QNAME, XMLGregorianCalendar.class, DocumentComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "documentAbaDefault")
    public JAXBElement<DocumentAbaDefaultType> createDocumentAbaDefault(DocumentAbaDefaultType value) {
        // A null scope marks this as a global element, unlike the date factories, which tie their
        // wrapper to an owning class.
        return new JAXBElement<DocumentAbaDefaultType>(_DocumentAbaDefault_QNAME, DocumentAbaDefaultType.class, null, value);
    }

    /**
     * For example, createLineItemComTypeAccrualTo(cal) returns an AccrualTo element in the
     * documentTypes namespace whose declared type is XMLGregorianCalendar, ready for
     * LineItemComType.setAccrualTo.
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "AccrualTo", scope = LineItemComType.class)
    public JAXBElement<XMLGregorianCalendar> createLineItemComTypeAccrualTo(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_LineItemComTypeAccrualTo_QNAME, XMLGregorianCalendar.class, LineItemComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "AccrualFrom", scope = LineItemComType.class)
    public JAXBElement<XMLGregorianCalendar> createLineItemComTypeAccrualFrom(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_LineItemComTypeAccrualFrom_QNAME, XMLGregorianCalendar.class, LineItemComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "TaxDateValidFrom", scope = LineItemComType.class)
    public JAXBElement<XMLGregorianCalendar> createLineItemComTypeTaxDateValidFrom(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_LineItemComTypeTaxDateValidFrom_QNAME, XMLGregorianCalendar.class, LineItemComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "DeadlineAsDate", scope = PaymentTermComType.class)
    public JAXBElement<XMLGregorianCalendar> createPaymentTermComTypeDeadlineAsDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_PaymentTermComTypeDeadlineAsDate_QNAME, XMLGregorianCalendar.class, PaymentTermComType.class, value);
    }

    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "ValueDate", scope = PaymentDataComType.class)
    public JAXBElement<XMLGregorianCalendar> createPaymentDataComTypeValueDate(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_PaymentDataComTypeValueDate_QNAME, XMLGregorianCalendar.class, PaymentDataComType.class, value);
    }

    /**
     * PartialPaymentTermComType.setDeadlineAsDate should receive this wrapper rather than the one
     * from createPaymentTermComTypeDeadlineAsDate, whose scope is PaymentTermComType.
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", name = "DeadlineAsDate", scope = PartialPaymentTermComType.class)
    public JAXBElement<XMLGregorianCalendar> createPartialPaymentTermComTypeDeadlineAsDate(XMLGregorianCalendar value) {
        // The payment term QName is reused here because the local name DeadlineAsDate is
        // identical; only the scope argument distinguishes the two elements.
        return new JAXBElement<XMLGregorianCalendar>(_PaymentTermComTypeDeadlineAsDate_QNAME, XMLGregorianCalendar.class, PartialPaymentTermComType.class, value);
    }

}
