/*
 * JAXB binding for the first set of commission details on a document: eleven child elements
 * written in the propOrder sequence, plus a mode attribute. JAXB reads and writes the fields
 * directly (field access), and the getters and setters are plain pass-throughs with no validation
 * or derived values. Amounts come in pairs for document currency and key currency; nothing here
 * converts between them or checks that they agree.
 */
package ch.abacus.abaconnect._2015_00.debi.documenttypes;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on output; a mapped element field added to the class must also
 * be listed here, or JAXB rejects the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionData1ComType", propOrder = {
    "commissionValue1",
    "commissionFieldContent1",
    "commissionRecipient1",
    "commissionDetermination1",
    "commissionRateDetermination1",
    "settlementScheme",
    "commissionAmountDocumentCurrency",
    "commissionAmountKeyCurrency",
    "commissionBaseDocumentCurrency",
    "commissionBaseKeyCurrency",
    "commissionRate"
})
public class CommissionData1ComType {

    // Primitive int defaults to 0, so CommissionValue1 is always emitted, as 0 when never set; the
    // Integer and BigDecimal fields below are left out while null.
    @XmlElement(name = "CommissionValue1")
    protected int commissionValue1;
    // Marked required, but nothing here enforces it; a null value is simply not written.
    @XmlElement(name = "CommissionFieldContent1", required = true)
    protected String commissionFieldContent1;
    @XmlElement(name = "CommissionRecipient1")
    protected Integer commissionRecipient1;
    @XmlElement(name = "CommissionDetermination1", required = true)
    protected String commissionDetermination1;
    @XmlElement(name = "CommissionRateDetermination1", required = true)
    protected String commissionRateDetermination1;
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
    // Rate is stored as given and is not recomputed from the base and amount, so callers keep the
    // three consistent.
    @XmlElement(name = "CommissionRate")
    protected BigDecimal commissionRate;
    // Serialized as an XML attribute named mode, not as a child element, which is why it is absent
    // from propOrder; its values are not checked here.
    @XmlAttribute
    protected String mode;

    public int getCommissionValue1() {
        return commissionValue1;
    }

    // Accepts any int, including 0, which on output cannot be told apart from a value that was
    // never set.
    public void setCommissionValue1(int value) {
        this.commissionValue1 = value;
    }

    public String getCommissionFieldContent1() {
        return commissionFieldContent1;
    }

    public void setCommissionFieldContent1(String value) {
        this.commissionFieldContent1 = value;
    }

    public Integer getCommissionRecipient1() {
        return commissionRecipient1;
    }

    public void setCommissionRecipient1(Integer value) {
        this.commissionRecipient1 = value;
    }

    public String getCommissionDetermination1() {
        return commissionDetermination1;
    }

    public void setCommissionDetermination1(String value) {
        this.commissionDetermination1 = value;
    }

    public String getCommissionRateDetermination1() {
        return commissionRateDetermination1;
    }

    public void setCommissionRateDetermination1(String value) {
        this.commissionRateDetermination1 = value;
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

    public void setCommissionRate(BigDecimal value) {
        this.commissionRate = value;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String value) {
        this.mode = value;
    }

}
