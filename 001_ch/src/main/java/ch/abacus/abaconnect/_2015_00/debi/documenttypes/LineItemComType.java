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
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for LineItemComType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItemComType", propOrder = {
        "number",
        "amount",
        "keyAmount",
        "creditAccount",
        "project",
        "creditCostCentre1",
        "creditCostCentre2",
        "taxMethod",
        "taxCode",
        "taxIncluded",
        "taxDateValidFrom",
        "taxAmount",
        "keyTaxAmount",
        "text",
        "quantity",
        "quantityCode",
        "generalLedgerCode",
        "division",
        "targetDivision",
        "consolidationCode",
        "externalOrder",
        "externalLineItem",
        "externalReference",
        "clearingText",
        "deliveryTypeCode",
        "accrualNumber",
        "accrualFrom",
        "accrualTo",
        "commissionFlag",
        "commissionData1",
        "commissionData2",
        "zmDeliveryAddressNo",
        "extendedFields"
})
public class LineItemComType {

    // Primitive int, so an unset number is 0 and is always written out as an element; there is no
    // way to tell an absent Number from one that was zero.
    @XmlElement(name = "Number")
    protected int number;
    // Marked required, but nothing here enforces it; a null amount simply leaves the element out
    // when marshalling.
    @XmlElement(name = "Amount", required = true)
    protected BigDecimal amount;
    // Also marked required without a check in this class, so callers must set it before the object
    // is marshalled.
    @XmlElement(name = "KeyAmount", required = true)
    protected BigDecimal keyAmount;
    // Primitive long like number: the default 0 is always emitted, unlike the Long fields below,
    // which are omitted when null.
    @XmlElement(name = "CreditAccount")
    protected long creditAccount;
    // Boxed Long, so null means the element is absent rather than zero.
    @XmlElement(name = "Project")
    protected Long project;
    @XmlElement(name = "CreditCostCentre1")
    protected Long creditCostCentre1;
    @XmlElement(name = "CreditCostCentre2")
    protected Long creditCostCentre2;
    @XmlElement(name = "TaxMethod")
    protected String taxMethod;
    @XmlElement(name = "TaxCode")
    protected String taxCode;
    @XmlElement(name = "TaxIncluded")
    protected String taxIncluded;
    // Held as a JAXBElement rather than a bare calendar so the element's presence, its value and a
    // possible nil marker are kept apart; build it with
    // ObjectFactory.createLineItemComTypeTaxDateValidFrom so the name and scope match.
    @XmlElementRef(name = "TaxDateValidFrom", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> taxDateValidFrom;
    @XmlElement(name = "TaxAmount")
    protected BigDecimal taxAmount;
    @XmlElement(name = "KeyTaxAmount")
    protected BigDecimal keyTaxAmount;
    @XmlElement(name = "Text")
    protected String text;
    @XmlElement(name = "Quantity")
    protected BigDecimal quantity;
    @XmlElement(name = "QuantityCode")
    protected String quantityCode;
    @XmlElement(name = "GeneralLedgerCode")
    protected String generalLedgerCode;
    @XmlElement(name = "Division")
    protected Integer division;
    // Boxed Boolean with three states: null omits the element, while TRUE and FALSE are written
    // out.
    @XmlElement(name = "TargetDivision")
    protected Boolean targetDivision;
    @XmlElement(name = "ConsolidationCode")
    protected String consolidationCode;
    @XmlElement(name = "ExternalOrder")
    protected Long externalOrder;
    @XmlElement(name = "ExternalLineItem")
    protected Integer externalLineItem;
    @XmlElement(name = "ExternalReference")
    protected String externalReference;
    @XmlElement(name = "ClearingText")
    protected String clearingText;
    @XmlElement(name = "DeliveryTypeCode")
    protected String deliveryTypeCode;
    @XmlElement(name = "AccrualNumber")
    protected Integer accrualNumber;
    // Same JAXBElement wrapping as taxDateValidFrom; create it through
    // ObjectFactory.createLineItemComTypeAccrualFrom.
    @XmlElementRef(name = "AccrualFrom", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> accrualFrom;
    // Create through ObjectFactory.createLineItemComTypeAccrualTo; no check here relates AccrualTo
    // to AccrualFrom.
    @XmlElementRef(name = "AccrualTo", namespace = "http://www.abacus.ch/abaconnect/2015.00/debi/documentTypes", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> accrualTo;
    @XmlElement(name = "CommissionFlag")
    protected String commissionFlag;
    // No setter exists for this list; callers change it through the live list that
    // getCommissionData1 returns.
    @XmlElement(name = "CommissionData1")
    protected List<CommissionData1ComType> commissionData1;
    @XmlElement(name = "CommissionData2")
    protected List<CommissionData2ComType> commissionData2;
    // The accessor pair is named getZMDeliveryAddressNo and setZMDeliveryAddressNo, with capitals
    // that differ from the field name; binding uses the field because access is FIELD.
    @XmlElement(name = "ZMDeliveryAddressNo")
    protected Long zmDeliveryAddressNo;
    @XmlElement(name = "ExtendedFields")
    protected ObjectDataType extendedFields;
    // Written as an XML attribute, not as a child element, so it is not part of propOrder.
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
     * Gets the value of the keyAmount property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getKeyAmount() {
        return keyAmount;
    }

    /**
     * Sets the value of the keyAmount property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setKeyAmount(BigDecimal value) {
        this.keyAmount = value;
    }

    /**
     * Gets the value of the creditAccount property.
     */
    public long getCreditAccount() {
        return creditAccount;
    }

    /**
     * Sets the value of the creditAccount property.
     */
    public void setCreditAccount(long value) {
        this.creditAccount = value;
    }

    /**
     * Gets the value of the project property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getProject() {
        return project;
    }

    /**
     * Sets the value of the project property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setProject(Long value) {
        this.project = value;
    }

    /**
     * Gets the value of the creditCostCentre1 property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getCreditCostCentre1() {
        return creditCostCentre1;
    }

    /**
     * Sets the value of the creditCostCentre1 property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setCreditCostCentre1(Long value) {
        this.creditCostCentre1 = value;
    }

    /**
     * Gets the value of the creditCostCentre2 property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getCreditCostCentre2() {
        return creditCostCentre2;
    }

    /**
     * Sets the value of the creditCostCentre2 property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setCreditCostCentre2(Long value) {
        this.creditCostCentre2 = value;
    }

    /**
     * Gets the value of the taxMethod property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTaxMethod() {
        return taxMethod;
    }

    /**
     * Sets the value of the taxMethod property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTaxMethod(String value) {
        this.taxMethod = value;
    }

    /**
     * Gets the value of the taxCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Sets the value of the taxCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    /**
     * Gets the value of the taxIncluded property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTaxIncluded() {
        return taxIncluded;
    }

    /**
     * Sets the value of the taxIncluded property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTaxIncluded(String value) {
        this.taxIncluded = value;
    }

    /**
     * Gets the value of the taxDateValidFrom property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public JAXBElement<XMLGregorianCalendar> getTaxDateValidFrom() {
        return taxDateValidFrom;
    }

    /**
     * Sets the value of the taxDateValidFrom property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public void setTaxDateValidFrom(JAXBElement<XMLGregorianCalendar> value) {
        this.taxDateValidFrom = value;
    }

    /**
     * Gets the value of the taxAmount property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Sets the value of the taxAmount property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setTaxAmount(BigDecimal value) {
        this.taxAmount = value;
    }

    /**
     * Gets the value of the keyTaxAmount property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getKeyTaxAmount() {
        return keyTaxAmount;
    }

    /**
     * Sets the value of the keyTaxAmount property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setKeyTaxAmount(BigDecimal value) {
        this.keyTaxAmount = value;
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the quantity property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the quantityCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityCode() {
        return quantityCode;
    }

    /**
     * Sets the value of the quantityCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityCode(String value) {
        this.quantityCode = value;
    }

    /**
     * Gets the value of the generalLedgerCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGeneralLedgerCode() {
        return generalLedgerCode;
    }

    /**
     * Sets the value of the generalLedgerCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGeneralLedgerCode(String value) {
        this.generalLedgerCode = value;
    }

    /**
     * Gets the value of the division property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDivision() {
        return division;
    }

    /**
     * Sets the value of the division property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDivision(Integer value) {
        this.division = value;
    }

    /**
     * Gets the value of the targetDivision property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isTargetDivision() {
        return targetDivision;
    }

    /**
     * Sets the value of the targetDivision property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setTargetDivision(Boolean value) {
        this.targetDivision = value;
    }

    /**
     * Gets the value of the consolidationCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConsolidationCode() {
        return consolidationCode;
    }

    /**
     * Sets the value of the consolidationCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConsolidationCode(String value) {
        this.consolidationCode = value;
    }

    /**
     * Gets the value of the externalOrder property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getExternalOrder() {
        return externalOrder;
    }

    /**
     * Sets the value of the externalOrder property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setExternalOrder(Long value) {
        this.externalOrder = value;
    }

    /**
     * Gets the value of the externalLineItem property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getExternalLineItem() {
        return externalLineItem;
    }

    /**
     * Sets the value of the externalLineItem property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setExternalLineItem(Integer value) {
        this.externalLineItem = value;
    }

    /**
     * Gets the value of the externalReference property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExternalReference() {
        return externalReference;
    }

    /**
     * Sets the value of the externalReference property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setExternalReference(String value) {
        this.externalReference = value;
    }

    /**
     * Gets the value of the clearingText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClearingText() {
        return clearingText;
    }

    /**
     * Sets the value of the clearingText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClearingText(String value) {
        this.clearingText = value;
    }

    /**
     * Gets the value of the deliveryTypeCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDeliveryTypeCode() {
        return deliveryTypeCode;
    }

    /**
     * Sets the value of the deliveryTypeCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDeliveryTypeCode(String value) {
        this.deliveryTypeCode = value;
    }

    /**
     * Gets the value of the accrualNumber property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getAccrualNumber() {
        return accrualNumber;
    }

    /**
     * Sets the value of the accrualNumber property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setAccrualNumber(Integer value) {
        this.accrualNumber = value;
    }

    /**
     * Gets the value of the accrualFrom property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public JAXBElement<XMLGregorianCalendar> getAccrualFrom() {
        return accrualFrom;
    }

    /**
     * Sets the value of the accrualFrom property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public void setAccrualFrom(JAXBElement<XMLGregorianCalendar> value) {
        this.accrualFrom = value;
    }

    /**
     * Gets the value of the accrualTo property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public JAXBElement<XMLGregorianCalendar> getAccrualTo() {
        return accrualTo;
    }

    /**
     * Sets the value of the accrualTo property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    public void setAccrualTo(JAXBElement<XMLGregorianCalendar> value) {
        this.accrualTo = value;
    }

    /**
     * Gets the value of the commissionFlag property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCommissionFlag() {
        return commissionFlag;
    }

    /**
     * Sets the value of the commissionFlag property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCommissionFlag(String value) {
        this.commissionFlag = value;
    }

    /**
     * Gets the value of the commissionData1 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commissionData1 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommissionData1().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommissionData1ComType }
     */
    public List<CommissionData1ComType> getCommissionData1() {
        // Created lazily, so this method never returns null and the first call creates an empty
        // list that is stored in the field.
        if (commissionData1 == null) {
            commissionData1 = new ArrayList<CommissionData1ComType>();
        }
        return this.commissionData1;
    }

    /**
     * Gets the value of the commissionData2 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the commissionData2 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCommissionData2().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CommissionData2ComType }
     */
    public List<CommissionData2ComType> getCommissionData2() {
        // Same lazy creation as getCommissionData1: the result is never null and changes go
        // straight into this object.
        if (commissionData2 == null) {
            commissionData2 = new ArrayList<CommissionData2ComType>();
        }
        return this.commissionData2;
    }

    /**
     * Gets the value of the zmDeliveryAddressNo property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getZMDeliveryAddressNo() {
        return zmDeliveryAddressNo;
    }

    /**
     * Sets the value of the zmDeliveryAddressNo property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setZMDeliveryAddressNo(Long value) {
        this.zmDeliveryAddressNo = value;
    }

    /**
     * Gets the value of the extendedFields property.
     *
     * @return possible object is
     * {@link ObjectDataType }
     */
    public ObjectDataType getExtendedFields() {
        return extendedFields;
    }

    /**
     * Sets the value of the extendedFields property.
     *
     * @param value allowed object is
     *              {@link ObjectDataType }
     */
    public void setExtendedFields(ObjectDataType value) {
        this.extendedFields = value;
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
