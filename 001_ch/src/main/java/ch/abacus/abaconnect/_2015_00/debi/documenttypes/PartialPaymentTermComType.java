package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for PartialPaymentTermComType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartialPaymentTermComType", propOrder = {
        "number",
        "deadlineInDays",
        "deadlineAsDate",
        "discountDays",
        "discountPercentage",
        "amountInPercentage",
        "amount",
        "paymentReferenceLine"
})
public class PartialPaymentTermComType {

    // Primitive int, so it defaults to 0 and is always marshalled, even when it was never set.
    @XmlElement(name = "Number")
    protected int number;
    // This field and deadlineAsDate are separate optional fields, and the class does not stop both
    // from being set at once.
    @XmlElement(name = "DeadlineInDays")
    protected Integer deadlineInDays;
    // Stored as a JAXBElement; create it with
    // ObjectFactory.createPartialPaymentTermComTypeDeadlineAsDate so the scope matches this class.
    @XmlElementRef(name = "DeadlineAsDate", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> deadlineAsDate;
    @XmlElement(name = "DiscountDays")
    protected Integer discountDays;
    // The values are kept exactly as given; no range check or scale is applied.
    @XmlElement(name = "DiscountPercentage")
    protected BigDecimal discountPercentage;
    // Nothing here checks this field against amount; both may be set or both left null.
    @XmlElement(name = "AmountInPercentage")
    protected BigDecimal amountInPercentage;
    @XmlElement(name = "Amount")
    protected BigDecimal amount;
    @XmlElement(name = "PaymentReferenceLine")
    protected String paymentReferenceLine;
    // Marshalled as an attribute of the element rather than as a child element.
    @XmlAttribute
    protected String mode;

    /**
     * Gets the value of the number property.
     */
    public int getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     */
    public void setNumber(int value) {
        this.number = value;
    }

    /**
     * Gets the value of the deadlineInDays property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDeadlineInDays() {
        return deadlineInDays;
    }

    /**
     * Sets the value of the deadlineInDays property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDeadlineInDays(Integer value) {
        this.deadlineInDays = value;
    }

    /**
     * Gets the value of the deadlineAsDate property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public JAXBElement<XMLGregorianCalendar> getDeadlineAsDate() {
        return deadlineAsDate;
    }

    /**
     * Sets the value of the deadlineAsDate property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public void setDeadlineAsDate(JAXBElement<XMLGregorianCalendar> value) {
        this.deadlineAsDate = value;
    }

    /**
     * Gets the value of the discountDays property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDiscountDays() {
        return discountDays;
    }

    /**
     * Sets the value of the discountDays property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDiscountDays(Integer value) {
        this.discountDays = value;
    }

    /**
     * Gets the value of the discountPercentage property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * Sets the value of the discountPercentage property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setDiscountPercentage(BigDecimal value) {
        this.discountPercentage = value;
    }

    /**
     * Gets the value of the amountInPercentage property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getAmountInPercentage() {
        return amountInPercentage;
    }

    /**
     * Sets the value of the amountInPercentage property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setAmountInPercentage(BigDecimal value) {
        this.amountInPercentage = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    /**
     * Gets the value of the paymentReferenceLine property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPaymentReferenceLine() {
        return paymentReferenceLine;
    }

    /**
     * Sets the value of the paymentReferenceLine property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPaymentReferenceLine(String value) {
        this.paymentReferenceLine = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMode(String value) {
        this.mode = value;
    }

}
