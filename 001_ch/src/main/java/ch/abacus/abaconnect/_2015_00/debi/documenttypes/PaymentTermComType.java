package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PaymentTermComType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTermComType", propOrder = {
    "number",
    "copyFromTable",
    "type",
    "partialPaymentMonthly",
    "numberOfPartialPayments",
    "deadlineInDays",
    "deadlineAsDate",
    "discountDays1",
    "discountPercentage1",
    "discountDays2",
    "discountPercentage2",
    "discountDays3",
    "discountPercentage3",
    "paymentReferenceLine",
    "partialPaymentTerm"
})
public class PaymentTermComType {

    // Primitive int, so an absent Number element reads back as 0.
    @XmlElement(name = "Number")
    protected int number;
    // Primitive boolean, always marshalled, defaulting to false when never set.
    @XmlElement(name = "CopyFromTable")
    protected boolean copyFromTable;
    @XmlElement(name = "Type", required = true)
    protected String type;
    // Boxed Boolean so null omits the element; the getter returns null in that case, so do not
    // unbox it without a check.
    @XmlElement(name = "PartialPaymentMonthly")
    protected Boolean partialPaymentMonthly;
    @XmlElement(name = "NumberOfPartialPayments")
    protected Integer numberOfPartialPayments;
    @XmlElement(name = "DeadlineInDays")
    protected Integer deadlineInDays;
    // JAXBElement wrapper distinguishes absent (null), explicit nil, and a real date value.
    @XmlElementRef(name = "DeadlineAsDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> deadlineAsDate;
    // Each DiscountDaysN goes with DiscountPercentageN; both fields are independent and nullable
    // here, with no pairing enforced.
    @XmlElement(name = "DiscountDays1")
    protected Integer discountDays1;
    @XmlElement(name = "DiscountPercentage1")
    protected BigDecimal discountPercentage1;
    @XmlElement(name = "DiscountDays2")
    protected Integer discountDays2;
    @XmlElement(name = "DiscountPercentage2")
    protected BigDecimal discountPercentage2;
    @XmlElement(name = "DiscountDays3")
    protected Integer discountDays3;
    @XmlElement(name = "DiscountPercentage3")
    protected BigDecimal discountPercentage3;
    @XmlElement(name = "PaymentReferenceLine")
    protected String paymentReferenceLine;
    // Repeated element; JAXB fills this list directly, so no setter exists and it stays null until
    // read or unmarshalled.
    @XmlElement(name = "PartialPaymentTerm")
    protected List<PartialPaymentTermComType> partialPaymentTerm;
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
     * Gets the value of the copyFromTable property.
     *
     */
    public boolean isCopyFromTable() {
        return copyFromTable;
    }

    /**
     * Sets the value of the copyFromTable property.
     *
     */
    public void setCopyFromTable(boolean value) {
        this.copyFromTable = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the partialPaymentMonthly property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isPartialPaymentMonthly() {
        // Returns a Boolean that may be null, so unboxing into a boolean can throw
        // NullPointerException.
        return partialPaymentMonthly;
    }

    /**
     * Sets the value of the partialPaymentMonthly property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setPartialPaymentMonthly(Boolean value) {
        this.partialPaymentMonthly = value;
    }

    /**
     * Gets the value of the numberOfPartialPayments property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getNumberOfPartialPayments() {
        return numberOfPartialPayments;
    }

    /**
     * Sets the value of the numberOfPartialPayments property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setNumberOfPartialPayments(Integer value) {
        this.numberOfPartialPayments = value;
    }

    /**
     * Gets the value of the deadlineInDays property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getDeadlineInDays() {
        return deadlineInDays;
    }

    /**
     * Sets the value of the deadlineInDays property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setDeadlineInDays(Integer value) {
        this.deadlineInDays = value;
    }

    /**
     * Gets the value of the deadlineAsDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getDeadlineAsDate() {
        // Null means DeadlineAsDate is absent; a non-null element may still carry nil.
        return deadlineAsDate;
    }

    /**
     * Sets the value of the deadlineAsDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setDeadlineAsDate(JAXBElement<XMLGregorianCalendar> value) {
        this.deadlineAsDate = value;
    }

    /**
     * Gets the value of the discountDays1 property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getDiscountDays1() {
        return discountDays1;
    }

    /**
     * Sets the value of the discountDays1 property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setDiscountDays1(Integer value) {
        this.discountDays1 = value;
    }

    /**
     * Gets the value of the discountPercentage1 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getDiscountPercentage1() {
        return discountPercentage1;
    }

    /**
     * Sets the value of the discountPercentage1 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setDiscountPercentage1(BigDecimal value) {
        this.discountPercentage1 = value;
    }

    /**
     * Gets the value of the discountDays2 property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getDiscountDays2() {
        return discountDays2;
    }

    /**
     * Sets the value of the discountDays2 property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setDiscountDays2(Integer value) {
        this.discountDays2 = value;
    }

    /**
     * Gets the value of the discountPercentage2 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getDiscountPercentage2() {
        return discountPercentage2;
    }

    /**
     * Sets the value of the discountPercentage2 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setDiscountPercentage2(BigDecimal value) {
        this.discountPercentage2 = value;
    }

    /**
     * Gets the value of the discountDays3 property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getDiscountDays3() {
        return discountDays3;
    }

    /**
     * Sets the value of the discountDays3 property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setDiscountDays3(Integer value) {
        this.discountDays3 = value;
    }

    /**
     * Gets the value of the discountPercentage3 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getDiscountPercentage3() {
        return discountPercentage3;
    }

    /**
     * Sets the value of the discountPercentage3 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setDiscountPercentage3(BigDecimal value) {
        this.discountPercentage3 = value;
    }

    /**
     * Gets the value of the paymentReferenceLine property.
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
     * Sets the value of the paymentReferenceLine property.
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
     * Gets the value of the partialPaymentTerm property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the partialPaymentTerm property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPartialPaymentTerm().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PartialPaymentTermComType }
     *
     *
     */
    public List<PartialPaymentTermComType> getPartialPaymentTerm() {
        // Created lazily so callers never get null, and an empty list still marshals to no
        // elements.
        if (partialPaymentTerm == null) {
            partialPaymentTerm = new ArrayList<PartialPaymentTermComType>();
        }
        // Returns the live list; changes made by callers are what gets marshalled.
        return this.partialPaymentTerm;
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
