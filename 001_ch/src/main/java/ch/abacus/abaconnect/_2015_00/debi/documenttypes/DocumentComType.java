package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.ObjectDataType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für DocumentComType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentComType", propOrder = {
    "documentCode",
    "customerNumber",
    "number",
    "externalDocumentNumber",
    "reference",
    "uniqueReference",
    "text",
    "accountReceivableDate",
    "generalLedgerDate",
    "dispositionDate",
    "currency",
    "amount",
    "keyAmount",
    "amountOI",
    "keyAmountOI",
    "businessCase",
    "division",
    "personInCharge",
    "costGroup",
    "reminderArea",
    "cashManagementGroup",
    "reminderProcedure",
    "groupNumber1",
    "groupNumber2",
    "groupNumber3",
    "groupCode1",
    "groupCode2",
    "groupCode3",
    "paymentCentre",
    "paymentOrderProcedure",
    "paymentReferenceLineType",
    "paymentReferenceLine",
    "collectiveAccount",
    "collectiveCostCentre1",
    "collectiveCostCentre2",
    "invoiceAddress",
    "reminderAddress",
    "reminderContact",
    "noTax",
    "continueOnError",
    "taxRecalculation",
    "statusIdentification",
    "createPaymentReferenceLine",
    "contractualRelationshipNumber",
    "chargingType",
    "ustEURequestDate",
    "ustEUValid",
    "mwstIdEU",
    "addressData",
    "lineItem",
    "paymentTerm",
    "noteData",
    "paymentData",
    "extendedFields"
})
public class DocumentComType {

    // JAXB binds this class through its fields (FIELD access), so the annotations here decide the
    // XML and the getters and setters are never used for it. Each field name must also appear in
    // the propOrder list above, because that list fixes the order in which elements are written.
    // Renaming a field without updating propOrder makes the JAXB context fail to build. Reordering
    // the list changes the element sequence the schema expects. required = true only shapes the
    // schema. Marshalling does not reject a null value here unless a Schema is set on the
    // marshaller.
    @XmlElement(name = "DocumentCode", required = true)
    protected String documentCode;
    // Primitive long, so this element is always written and reads back as 0 when it is absent from
    // the input. A missing customer number and an explicit 0 cannot be told apart.
    @XmlElement(name = "CustomerNumber")
    protected long customerNumber;
    // Same rule as customerNumber: a primitive that is always marshalled and defaults to 0, so
    // there is no way to leave the element out.
    @XmlElement(name = "Number")
    protected long number;
    // Boxed Long: null means the element is omitted on output and was absent on input. Unlike the
    // two numbers above, it can express "not given".
    @XmlElement(name = "ExternalDocumentNumber")
    protected Long externalDocumentNumber;
    @XmlElement(name = "Reference")
    protected String reference;
    @XmlElement(name = "UniqueReference")
    protected String uniqueReference;
    @XmlElement(name = "Text")
    protected String text;
    // Required and nillable. A null value is written as an empty element carrying xsi:nil="true"
    // rather than being left out, so the element is always present in the output.
    @XmlElement(name = "AccountReceivableDate", required = true, nillable = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar accountReceivableDate;
    // The JAXBElement wrapper gives three states. A null field means the element is omitted. A
    // wrapper with nil set means an explicit xsi:nil element. A wrapper holding a calendar means a
    // real date. Plain XMLGregorianCalendar could not tell "omitted" from "nil". The namespace
    // must match the schema's target namespace exactly, or the element is not matched on read and
    // is dropped.
    @XmlElementRef(name = "GeneralLedgerDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> generalLedgerDate;
    // Same three-state wrapper as generalLedgerDate: null field, nil element, or a date. The
    // namespace has to stay identical to the other element references.
    @XmlElementRef(name = "DispositionDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dispositionDate;
    // Required in the schema, but nothing in this class enforces it. A null currency is simply not
    // written.
    @XmlElement(name = "Currency", required = true)
    protected String currency;
    // BigDecimal keeps the scale it was created with, so 10.5 and 10.50 are written differently.
    // Build values from strings or with a set scale, not from double, to avoid binary rounding
    // digits in the XML.
    @XmlElement(name = "Amount", required = true)
    protected BigDecimal amount;
    // Required like amount, and carries the same scale rules: whatever scale the BigDecimal has is
    // what appears in the output.
    @XmlElement(name = "KeyAmount", required = true)
    protected BigDecimal keyAmount;
    // Optional amount: null leaves the element out of the document.
    @XmlElement(name = "AmountOI")
    protected BigDecimal amountOI;
    // Optional like amountOI; null leaves the element out.
    @XmlElement(name = "KeyAmountOI")
    protected BigDecimal keyAmountOI;
    // From here on, the boxed Integer, Long, String and Boolean fields are all optional. Null
    // means the element is omitted, and an element absent from the input leaves the field null.
    @XmlElement(name = "BusinessCase")
    protected Integer businessCase;
    @XmlElement(name = "Division")
    protected Integer division;
    @XmlElement(name = "PersonInCharge")
    protected Long personInCharge;
    @XmlElement(name = "CostGroup")
    protected Integer costGroup;
    @XmlElement(name = "ReminderArea")
    protected Integer reminderArea;
    @XmlElement(name = "CashManagementGroup")
    protected Integer cashManagementGroup;
    @XmlElement(name = "ReminderProcedure")
    protected String reminderProcedure;
    @XmlElement(name = "GroupNumber1")
    protected Long groupNumber1;
    @XmlElement(name = "GroupNumber2")
    protected Long groupNumber2;
    @XmlElement(name = "GroupNumber3")
    protected Long groupNumber3;
    @XmlElement(name = "GroupCode1")
    protected String groupCode1;
    @XmlElement(name = "GroupCode2")
    protected String groupCode2;
    @XmlElement(name = "GroupCode3")
    protected String groupCode3;
    @XmlElement(name = "PaymentCentre")
    protected Integer paymentCentre;
    @XmlElement(name = "PaymentOrderProcedure")
    protected Integer paymentOrderProcedure;
    @XmlElement(name = "PaymentReferenceLineType")
    protected String paymentReferenceLineType;
    @XmlElement(name = "PaymentReferenceLine")
    protected String paymentReferenceLine;
    @XmlElement(name = "CollectiveAccount")
    protected Long collectiveAccount;
    @XmlElement(name = "CollectiveCostCentre1")
    protected Long collectiveCostCentre1;
    @XmlElement(name = "CollectiveCostCentre2")
    protected Long collectiveCostCentre2;
    @XmlElement(name = "InvoiceAddress")
    protected Long invoiceAddress;
    @XmlElement(name = "ReminderAddress")
    protected Long reminderAddress;
    @XmlElement(name = "ReminderContact")
    protected Integer reminderContact;
    // Boolean is boxed, so the isNoTax getter can return null when the element was absent. Callers
    // must not auto-unbox it directly into a boolean.
    @XmlElement(name = "NoTax")
    protected Boolean noTax;
    @XmlElement(name = "ContinueOnError")
    protected Boolean continueOnError;
    @XmlElement(name = "TaxRecalculation")
    protected Boolean taxRecalculation;
    @XmlElement(name = "StatusIdentification")
    protected String statusIdentification;
    @XmlElement(name = "CreatePaymentReferenceLine")
    protected Boolean createPaymentReferenceLine;
    @XmlElement(name = "ContractualRelationshipNumber")
    protected Long contractualRelationshipNumber;
    @XmlElement(name = "ChargingType")
    protected Integer chargingType;
    // Three-state like generalLedgerDate: null field, nil element, or a date. The namespace must
    // stay identical to the other date references.
    @XmlElementRef(name = "UstEURequestDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> ustEURequestDate;
    // Boxed Boolean; unboxing a missing value throws NullPointerException.
    @XmlElement(name = "UstEUValid")
    protected Boolean ustEUValid;
    @XmlElement(name = "MwstIdEU")
    protected String mwstIdEU;
    @XmlElement(name = "AddressData")
    protected AddressDataComType addressData;
    // The list fields have no setter and are created lazily by their getters. Unmarshalling adds
    // to whatever list is already there. A null list and an empty list both produce no LineItem
    // elements, so output cannot distinguish them.
    @XmlElement(name = "LineItem")
    protected List<LineItemComType> lineItem;
    @XmlElement(name = "PaymentTerm")
    protected PaymentTermComType paymentTerm;
    // Lazily created list like lineItem. Each entry becomes one repeated NoteData element, in list
    // order.
    @XmlElement(name = "NoteData")
    protected List<NoteDataComType> noteData;
    // Lazily created list like lineItem. Each entry becomes one repeated PaymentData element, in
    // list order.
    @XmlElement(name = "PaymentData")
    protected List<PaymentDataComType> paymentData;
    @XmlElement(name = "ExtendedFields")
    protected ObjectDataType extendedFields;
    // Written as an unqualified attribute named "mode" on the document element, not as a child
    // element. Null omits the attribute.
    @XmlAttribute
    protected String mode;

    /**
     * Ruft den Wert der documentCode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentCode() {
        return documentCode;
    }

    /**
     * Legt den Wert der documentCode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentCode(String value) {
        this.documentCode = value;
    }

    /**
     * Ruft den Wert der customerNumber-Eigenschaft ab.
     * 
     */
    public long getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Legt den Wert der customerNumber-Eigenschaft fest.
     * 
     */
    public void setCustomerNumber(long value) {
        this.customerNumber = value;
    }

    /**
     * Ruft den Wert der number-Eigenschaft ab.
     * 
     */
    public long getNumber() {
        return number;
    }

    /**
     * Legt den Wert der number-Eigenschaft fest.
     * 
     */
    public void setNumber(long value) {
        this.number = value;
    }

    /**
     * Ruft den Wert der externalDocumentNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getExternalDocumentNumber() {
        return externalDocumentNumber;
    }

    /**
     * Legt den Wert der externalDocumentNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setExternalDocumentNumber(Long value) {
        this.externalDocumentNumber = value;
    }

    /**
     * Ruft den Wert der reference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReference() {
        return reference;
    }

    /**
     * Legt den Wert der reference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * Ruft den Wert der uniqueReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueReference() {
        return uniqueReference;
    }

    /**
     * Legt den Wert der uniqueReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueReference(String value) {
        this.uniqueReference = value;
    }

    /**
     * Ruft den Wert der text-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Legt den Wert der text-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Ruft den Wert der accountReceivableDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAccountReceivableDate() {
        return accountReceivableDate;
    }

    /**
     * Legt den Wert der accountReceivableDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAccountReceivableDate(XMLGregorianCalendar value) {
        this.accountReceivableDate = value;
    }

    /**
     * Ruft den Wert der generalLedgerDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getGeneralLedgerDate() {
        return generalLedgerDate;
    }

    /**
     * Legt den Wert der generalLedgerDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setGeneralLedgerDate(JAXBElement<XMLGregorianCalendar> value) {
        this.generalLedgerDate = value;
    }

    /**
     * Ruft den Wert der dispositionDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getDispositionDate() {
        return dispositionDate;
    }

    /**
     * Legt den Wert der dispositionDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setDispositionDate(JAXBElement<XMLGregorianCalendar> value) {
        this.dispositionDate = value;
    }

    /**
     * Ruft den Wert der currency-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Legt den Wert der currency-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Ruft den Wert der amount-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Legt den Wert der amount-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    /**
     * Ruft den Wert der keyAmount-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getKeyAmount() {
        return keyAmount;
    }

    /**
     * Legt den Wert der keyAmount-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setKeyAmount(BigDecimal value) {
        this.keyAmount = value;
    }

    /**
     * Ruft den Wert der amountOI-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmountOI() {
        return amountOI;
    }

    /**
     * Legt den Wert der amountOI-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmountOI(BigDecimal value) {
        this.amountOI = value;
    }

    /**
     * Ruft den Wert der keyAmountOI-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getKeyAmountOI() {
        return keyAmountOI;
    }

    /**
     * Legt den Wert der keyAmountOI-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setKeyAmountOI(BigDecimal value) {
        this.keyAmountOI = value;
    }

    /**
     * Ruft den Wert der businessCase-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBusinessCase() {
        return businessCase;
    }

    /**
     * Legt den Wert der businessCase-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBusinessCase(Integer value) {
        this.businessCase = value;
    }

    /**
     * Ruft den Wert der division-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDivision() {
        return division;
    }

    /**
     * Legt den Wert der division-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDivision(Integer value) {
        this.division = value;
    }

    /**
     * Ruft den Wert der personInCharge-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPersonInCharge() {
        return personInCharge;
    }

    /**
     * Legt den Wert der personInCharge-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPersonInCharge(Long value) {
        this.personInCharge = value;
    }

    /**
     * Ruft den Wert der costGroup-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCostGroup() {
        return costGroup;
    }

    /**
     * Legt den Wert der costGroup-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCostGroup(Integer value) {
        this.costGroup = value;
    }

    /**
     * Ruft den Wert der reminderArea-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getReminderArea() {
        return reminderArea;
    }

    /**
     * Legt den Wert der reminderArea-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setReminderArea(Integer value) {
        this.reminderArea = value;
    }

    /**
     * Ruft den Wert der cashManagementGroup-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCashManagementGroup() {
        return cashManagementGroup;
    }

    /**
     * Legt den Wert der cashManagementGroup-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCashManagementGroup(Integer value) {
        this.cashManagementGroup = value;
    }

    /**
     * Ruft den Wert der reminderProcedure-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReminderProcedure() {
        return reminderProcedure;
    }

    /**
     * Legt den Wert der reminderProcedure-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReminderProcedure(String value) {
        this.reminderProcedure = value;
    }

    /**
     * Ruft den Wert der groupNumber1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGroupNumber1() {
        return groupNumber1;
    }

    /**
     * Legt den Wert der groupNumber1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGroupNumber1(Long value) {
        this.groupNumber1 = value;
    }

    /**
     * Ruft den Wert der groupNumber2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGroupNumber2() {
        return groupNumber2;
    }

    /**
     * Legt den Wert der groupNumber2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGroupNumber2(Long value) {
        this.groupNumber2 = value;
    }

    /**
     * Ruft den Wert der groupNumber3-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGroupNumber3() {
        return groupNumber3;
    }

    /**
     * Legt den Wert der groupNumber3-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGroupNumber3(Long value) {
        this.groupNumber3 = value;
    }

    /**
     * Ruft den Wert der groupCode1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupCode1() {
        return groupCode1;
    }

    /**
     * Legt den Wert der groupCode1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupCode1(String value) {
        this.groupCode1 = value;
    }

    /**
     * Ruft den Wert der groupCode2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupCode2() {
        return groupCode2;
    }

    /**
     * Legt den Wert der groupCode2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupCode2(String value) {
        this.groupCode2 = value;
    }

    /**
     * Ruft den Wert der groupCode3-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupCode3() {
        return groupCode3;
    }

    /**
     * Legt den Wert der groupCode3-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupCode3(String value) {
        this.groupCode3 = value;
    }

    /**
     * Ruft den Wert der paymentCentre-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPaymentCentre() {
        return paymentCentre;
    }

    /**
     * Legt den Wert der paymentCentre-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPaymentCentre(Integer value) {
        this.paymentCentre = value;
    }

    /**
     * Ruft den Wert der paymentOrderProcedure-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPaymentOrderProcedure() {
        return paymentOrderProcedure;
    }

    /**
     * Legt den Wert der paymentOrderProcedure-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPaymentOrderProcedure(Integer value) {
        this.paymentOrderProcedure = value;
    }

    /**
     * Ruft den Wert der paymentReferenceLineType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaymentReferenceLineType() {
        return paymentReferenceLineType;
    }

    /**
     * Legt den Wert der paymentReferenceLineType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaymentReferenceLineType(String value) {
        this.paymentReferenceLineType = value;
    }

    /**
     * Ruft den Wert der paymentReferenceLine-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaymentReferenceLine() {
        return paymentReferenceLine;
    }

    /**
     * Legt den Wert der paymentReferenceLine-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaymentReferenceLine(String value) {
        this.paymentReferenceLine = value;
    }

    /**
     * Ruft den Wert der collectiveAccount-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCollectiveAccount() {
        return collectiveAccount;
    }

    /**
     * Legt den Wert der collectiveAccount-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCollectiveAccount(Long value) {
        this.collectiveAccount = value;
    }

    /**
     * Ruft den Wert der collectiveCostCentre1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCollectiveCostCentre1() {
        return collectiveCostCentre1;
    }

    /**
     * Legt den Wert der collectiveCostCentre1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCollectiveCostCentre1(Long value) {
        this.collectiveCostCentre1 = value;
    }

    /**
     * Ruft den Wert der collectiveCostCentre2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCollectiveCostCentre2() {
        return collectiveCostCentre2;
    }

    /**
     * Legt den Wert der collectiveCostCentre2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCollectiveCostCentre2(Long value) {
        this.collectiveCostCentre2 = value;
    }

    /**
     * Ruft den Wert der invoiceAddress-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getInvoiceAddress() {
        return invoiceAddress;
    }

    /**
     * Legt den Wert der invoiceAddress-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setInvoiceAddress(Long value) {
        this.invoiceAddress = value;
    }

    /**
     * Ruft den Wert der reminderAddress-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getReminderAddress() {
        return reminderAddress;
    }

    /**
     * Legt den Wert der reminderAddress-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setReminderAddress(Long value) {
        this.reminderAddress = value;
    }

    /**
     * Ruft den Wert der reminderContact-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getReminderContact() {
        return reminderContact;
    }

    /**
     * Legt den Wert der reminderContact-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setReminderContact(Integer value) {
        this.reminderContact = value;
    }

    /**
     * Ruft den Wert der noTax-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNoTax() {
        return noTax;
    }

    /**
     * Legt den Wert der noTax-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoTax(Boolean value) {
        this.noTax = value;
    }

    /**
     * Ruft den Wert der continueOnError-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isContinueOnError() {
        return continueOnError;
    }

    /**
     * Legt den Wert der continueOnError-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setContinueOnError(Boolean value) {
        this.continueOnError = value;
    }

    /**
     * Ruft den Wert der taxRecalculation-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTaxRecalculation() {
        return taxRecalculation;
    }

    /**
     * Legt den Wert der taxRecalculation-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTaxRecalculation(Boolean value) {
        this.taxRecalculation = value;
    }

    /**
     * Ruft den Wert der statusIdentification-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusIdentification() {
        return statusIdentification;
    }

    /**
     * Legt den Wert der statusIdentification-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusIdentification(String value) {
        this.statusIdentification = value;
    }

    /**
     * Ruft den Wert der createPaymentReferenceLine-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCreatePaymentReferenceLine() {
        return createPaymentReferenceLine;
    }

    /**
     * Legt den Wert der createPaymentReferenceLine-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCreatePaymentReferenceLine(Boolean value) {
        this.createPaymentReferenceLine = value;
    }

    /**
     * Ruft den Wert der contractualRelationshipNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getContractualRelationshipNumber() {
        return contractualRelationshipNumber;
    }

    /**
     * Legt den Wert der contractualRelationshipNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setContractualRelationshipNumber(Long value) {
        this.contractualRelationshipNumber = value;
    }

    /**
     * Ruft den Wert der chargingType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getChargingType() {
        return chargingType;
    }

    /**
     * Legt den Wert der chargingType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setChargingType(Integer value) {
        this.chargingType = value;
    }

    /**
     * Ruft den Wert der ustEURequestDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getUstEURequestDate() {
        return ustEURequestDate;
    }

    /**
     * Legt den Wert der ustEURequestDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setUstEURequestDate(JAXBElement<XMLGregorianCalendar> value) {
        this.ustEURequestDate = value;
    }

    /**
     * Ruft den Wert der ustEUValid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUstEUValid() {
        return ustEUValid;
    }

    /**
     * Legt den Wert der ustEUValid-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUstEUValid(Boolean value) {
        this.ustEUValid = value;
    }

    /**
     * Ruft den Wert der mwstIdEU-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMwstIdEU() {
        return mwstIdEU;
    }

    /**
     * Legt den Wert der mwstIdEU-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMwstIdEU(String value) {
        this.mwstIdEU = value;
    }

    /**
     * Ruft den Wert der addressData-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AddressDataComType }
     *     
     */
    public AddressDataComType getAddressData() {
        return addressData;
    }

    /**
     * Legt den Wert der addressData-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AddressDataComType }
     *     
     */
    public void setAddressData(AddressDataComType value) {
        this.addressData = value;
    }

    /**
     * Gets the value of the lineItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lineItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLineItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LineItemComType }
     * 
     * 
     */
    public List<LineItemComType> getLineItem() {
        // The list is created on first access, so this getter never returns null. Callers fill the
        // list through the returned reference. The list is not copied, so changes made by a caller
        // are stored directly in this object.
        if (lineItem == null) {
            // Plain ArrayList: it allows duplicates and null entries, and it is not synchronized.
            // Sharing one instance across threads needs outside locking.
            lineItem = new ArrayList<LineItemComType>();
        }
        return this.lineItem;
    }

    /**
     * Ruft den Wert der paymentTerm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PaymentTermComType }
     *     
     */
    public PaymentTermComType getPaymentTerm() {
        return paymentTerm;
    }

    /**
     * Legt den Wert der paymentTerm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentTermComType }
     *     
     */
    public void setPaymentTerm(PaymentTermComType value) {
        this.paymentTerm = value;
    }

    /**
     * Gets the value of the noteData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the noteData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNoteData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NoteDataComType }
     * 
     * 
     */
    public List<NoteDataComType> getNoteData() {
        // Lazy creation as in getLineItem. The returned list is the field itself, not a copy.
        if (noteData == null) {
            noteData = new ArrayList<NoteDataComType>();
        }
        return this.noteData;
    }

    /**
     * Gets the value of the paymentData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the paymentData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPaymentData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PaymentDataComType }
     * 
     * 
     */
    public List<PaymentDataComType> getPaymentData() {
        // Lazy creation as in getLineItem. The returned list is the field itself, so adding to it
        // adds PaymentData elements to the output.
        if (paymentData == null) {
            paymentData = new ArrayList<PaymentDataComType>();
        }
        return this.paymentData;
    }

    /**
     * Ruft den Wert der extendedFields-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ObjectDataType }
     *     
     */
    public ObjectDataType getExtendedFields() {
        return extendedFields;
    }

    /**
     * Legt den Wert der extendedFields-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectDataType }
     *     
     */
    public void setExtendedFields(ObjectDataType value) {
        this.extendedFields = value;
    }

    /**
     * Ruft den Wert der mode-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMode() {
        return mode;
    }

    /**
     * Legt den Wert der mode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMode(String value) {
        this.mode = value;
    }

}
