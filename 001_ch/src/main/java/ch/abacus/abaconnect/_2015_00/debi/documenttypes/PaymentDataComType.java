package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.math.BigDecimal;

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
 * <p>Java class for PaymentDataComType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentDataComType", propOrder = {
    "number",
    "paymentCode",
    "date",
    "valueDate",
    "paymentType",
    "companyPaymentCentreNumber",
    "paymentCurrency",
    "paymentAmount",
    "amount",
    "keyAmount",
    "debitAccount",
    "debitCostCentre1",
    "debitCostCentre2",
    "text",
    "chargingDocumentNumber",
    "paymentDocumentNumber"
})
public class PaymentDataComType {

    // Primitive int, so an absent Number element leaves 0 and cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "Number")
    protected int number;
    // Marked required in the schema, but JAXB does not enforce this when marshalling; a null here
    // simply omits the element.
    @XmlElement(name = "PaymentCode", required = true)
    protected String paymentCode;
    // Nillable and required: a null value is written as an element with xsi:nil="true" rather than
    // being left out.
    @XmlElement(name = "Date", required = true, nillable = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar date;
    // Wrapped in JAXBElement so three states can be told apart: null means the element is absent,
    // a JAXBElement with nil set means an explicit nil, otherwise a date.
    @XmlElementRef(name = "ValueDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> valueDate;
    @XmlElement(name = "PaymentType", required = true)
    protected String paymentType;
    // Boxed Integer, so null means the element is omitted; contrast with number, which is always
    // sent.
    @XmlElement(name = "CompanyPaymentCentreNumber")
    protected Integer companyPaymentCentreNumber;
    @XmlElement(name = "PaymentCurrency")
    protected String paymentCurrency;
    // The three amounts are BigDecimal to keep exact decimal scale; compare them with compareTo,
    // since equals also compares scale.
    @XmlElement(name = "PaymentAmount", required = true)
    protected BigDecimal paymentAmount;
    @XmlElement(name = "Amount", required = true)
    protected BigDecimal amount;
    @XmlElement(name = "KeyAmount", required = true)
    protected BigDecimal keyAmount;
    // Primitive long, so it is always marshalled, as 0 when never set.
    @XmlElement(name = "DebitAccount")
    protected long debitAccount;
    @XmlElement(name = "DebitCostCentre1")
    protected Long debitCostCentre1;
    @XmlElement(name = "DebitCostCentre2")
    protected Long debitCostCentre2;
    @XmlElement(name = "Text")
    protected String text;
    @XmlElement(name = "ChargingDocumentNumber")
    protected Long chargingDocumentNumber;
    @XmlElement(name = "PaymentDocumentNumber")
    protected Integer paymentDocumentNumber;
    // Serialized as an XML attribute, not an element, so it is not part of propOrder.
    @XmlAttribute
    protected String mode;

    /**
     * Gets the value of the number property.
     *
     */
    public int getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Gets the value of the paymentCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPaymentCode() {
        return paymentCode;
    }

    /**
     * Sets the value of the paymentCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    /**
     * Gets the value of the date property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    /**
     * Gets the value of the valueDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getValueDate() {
        // May return null when ValueDate was absent; check the JAXBElement's isNil before reading
        // its value.
        return valueDate;
    }

    /**
     * Sets the value of the valueDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setValueDate(JAXBElement<XMLGregorianCalendar> value) {
        // Pass null to omit ValueDate entirely, or a nil JAXBElement to send an explicit nil.
        this.valueDate = value;
    }

    /**
     * Gets the value of the paymentType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Sets the value of the paymentType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPaymentType(String value) {
        this.paymentType = value;
    }

    /**
     * Gets the value of the companyPaymentCentreNumber property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getCompanyPaymentCentreNumber() {
        return companyPaymentCentreNumber;
    }

    /**
     * Sets the value of the companyPaymentCentreNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setCompanyPaymentCentreNumber(Integer value) {
        this.companyPaymentCentreNumber = value;
    }

    /**
     * Gets the value of the paymentCurrency property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    /**
     * Sets the value of the paymentCurrency property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPaymentCurrency(String value) {
        this.paymentCurrency = value;
    }

    /**
     * Gets the value of the paymentAmount property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Sets the value of the paymentAmount property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setPaymentAmount(BigDecimal value) {
        this.paymentAmount = value;
    }

    /**
     * Gets the value of the amount property.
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
     * Sets the value of the amount property.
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
     * Gets the value of the keyAmount property.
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
     * Sets the value of the keyAmount property.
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
     * Gets the value of the debitAccount property.
     *
     */
    public long getDebitAccount() {
        return debitAccount;
    }

    /**
     * Sets the value of the debitAccount property.
     *
     */
    public void setDebitAccount(long value) {
        this.debitAccount = value;
    }

    /**
     * Gets the value of the debitCostCentre1 property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDebitCostCentre1() {
        return debitCostCentre1;
    }

    /**
     * Sets the value of the debitCostCentre1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDebitCostCentre1(Long value) {
        this.debitCostCentre1 = value;
    }

    /**
     * Gets the value of the debitCostCentre2 property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDebitCostCentre2() {
        return debitCostCentre2;
    }

    /**
     * Sets the value of the debitCostCentre2 property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDebitCostCentre2(Long value) {
        this.debitCostCentre2 = value;
    }

    /**
     * Gets the value of the text property.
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
     * Sets the value of the text property.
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
     * Gets the value of the chargingDocumentNumber property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getChargingDocumentNumber() {
        return chargingDocumentNumber;
    }

    /**
     * Sets the value of the chargingDocumentNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setChargingDocumentNumber(Long value) {
        this.chargingDocumentNumber = value;
    }

    /**
     * Gets the value of the paymentDocumentNumber property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPaymentDocumentNumber() {
        return paymentDocumentNumber;
    }

    /**
     * Sets the value of the paymentDocumentNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPaymentDocumentNumber(Integer value) {
        this.paymentDocumentNumber = value;
    }

    /**
     * Gets the value of the mode property.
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
     * Sets the value of the mode property.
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
