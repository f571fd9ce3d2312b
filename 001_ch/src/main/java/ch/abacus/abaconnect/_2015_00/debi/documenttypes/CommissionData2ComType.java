/*
 * JAXB binding for the second commission block, with the same layout as the first block but
 * element names ending in 2 (CommissionValue2, CommissionFieldContent2 and so on), so XML written
 * for one block does not bind to the other class. The shared tail elements, from SettlementScheme
 * through CommissionRate, keep the same names in both. All accessors pass values straight through
 * without validation, and mode travels as an XML attribute.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every mapped element field must appear in this list, in output order; the mode attribute is
 * excluded because attributes carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionData2ComType", propOrder = {
    "commissionValue2",
    "commissionFieldContent2",
    "commissionRecipient2",
    "commissionDetermination2",
    "commissionRateDetermination2",
    "settlementScheme",
    "commissionAmountDocumentCurrency",
    "commissionAmountKeyCurrency",
    "commissionBaseDocumentCurrency",
    "commissionBaseKeyCurrency",
    "commissionRate"
})
public class CommissionData2ComType {

    // As a primitive this always marshals, writing 0 if never assigned, whereas the nullable
    // wrapper fields are omitted when null.
    @XmlElement(name = "CommissionValue2")
    protected int commissionValue2;
    @XmlElement(name = "CommissionFieldContent2", required = true)
    protected String commissionFieldContent2;
    @XmlElement(name = "CommissionRecipient2")
    protected Integer commissionRecipient2;
    // The three string fields are flagged required in metadata, yet their setters take null, and
    // such a field then produces no element.
    @XmlElement(name = "CommissionDetermination2", required = true)
    protected String commissionDetermination2;
    @XmlElement(name = "CommissionRateDetermination2", required = true)
    protected String commissionRateDetermination2;
    // Integer wrapper, so the element can be absent; compare the int used for CommissionValue2.
    @XmlElement(name = "SettlementScheme")
    protected Integer settlementScheme;
    @XmlElement(name = "CommissionAmountDocumentCurrency")
    protected BigDecimal commissionAmountDocumentCurrency;
    @XmlElement(name = "CommissionAmountKeyCurrency")
    protected BigDecimal commissionAmountKeyCurrency;
    @XmlElement(name = "CommissionBaseDocumentCurrency")
    protected BigDecimal commissionBaseDocumentCurrency;
    @XmlElement(name = "CommissionBaseKeyCurrency")
    protected BigDecimal commissionBaseKeyCurrency;
    // Stored as supplied; nothing derives it from the base and amount fields, and BigDecimal keeps
    // the caller's scale, e.g. 2.50 stays 2.50 rather than becoming 2.5.
    @XmlElement(name = "CommissionRate")
    protected BigDecimal commissionRate;
    @XmlAttribute
    protected String mode;

    public int getCommissionValue2() {
        return commissionValue2;
    }

    public void setCommissionValue2(int value) {
        this.commissionValue2 = value;
    }

    public String getCommissionFieldContent2() {
        return commissionFieldContent2;
    }

    public void setCommissionFieldContent2(String value) {
        this.commissionFieldContent2 = value;
    }

    public Integer getCommissionRecipient2() {
        return commissionRecipient2;
    }

    public void setCommissionRecipient2(Integer value) {
        this.commissionRecipient2 = value;
    }

    public String getCommissionDetermination2() {
        return commissionDetermination2;
    }

    public void setCommissionDetermination2(String value) {
        this.commissionDetermination2 = value;
    }

    public String getCommissionRateDetermination2() {
        return commissionRateDetermination2;
    }

    public void setCommissionRateDetermination2(String value) {
        this.commissionRateDetermination2 = value;
    }

    public Integer getSettlementScheme() {
        return settlementScheme;
    }

    public void setSettlementScheme(Integer value) {
        this.settlementScheme = value;
    }

    public BigDecimal getCommissionAmountDocumentCurrency() {
        return commissionAmountDocumentCurrency;
    }

    public void setCommissionAmountDocumentCurrency(BigDecimal value) {
        this.commissionAmountDocumentCurrency = value;
    }

    public BigDecimal getCommissionAmountKeyCurrency() {
        return commissionAmountKeyCurrency;
    }

    public void setCommissionAmountKeyCurrency(BigDecimal value) {
        this.commissionAmountKeyCurrency = value;
    }

    public BigDecimal getCommissionBaseDocumentCurrency() {
        return commissionBaseDocumentCurrency;
    }

    public void setCommissionBaseDocumentCurrency(BigDecimal value) {
        this.commissionBaseDocumentCurrency = value;
    }

    public BigDecimal getCommissionBaseKeyCurrency() {
        return commissionBaseKeyCurrency;
    }

    public void setCommissionBaseKeyCurrency(BigDecimal value) {
        this.commissionBaseKeyCurrency = value;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    // No range check: a negative or very large rate is kept and written unchanged.
    public void setCommissionRate(BigDecimal value) {
        this.commissionRate = value;
    }

    public String getMode() {
        return mode;
    }

    // Null leaves the mode attribute off the element entirely.
    public void setMode(String value) {
        this.mode = value;
    }

}
