/*
 * Holds product data for a contract: two strings, two integer credit point values, two Float
 * amounts and a start date, bound by field and written in Comment-to-StartDate order.
 */
package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductSpecificData", propOrder = {
    "comment",
    "contractKey",
    "creditPointRubric",
    "creditPointVZO",
    "discount",
    "netPrice",
    "startDate"
})
public class ProductSpecificData {

    // Null when absent; an empty element unmarshals to an empty string instead.
    @XmlElement(name = "Comment")
    protected String comment;
    @XmlElement(name = "ContractKey")
    protected String contractKey;
    // CreditPointRubric and CreditPointVZO are separate Integer elements; each is null on its own
    // when absent.
    @XmlElement(name = "CreditPointRubric")
    protected Integer creditPointRubric;
    @XmlElement(name = "CreditPointVZO")
    protected Integer creditPointVZO;
    // Float keeps about seven significant digits, so Discount and NetPrice values near 1234567.89
    // are held as 1234567.875.
    @XmlElement(name = "Discount")
    protected Float discount;
    @XmlElement(name = "NetPrice")
    protected Float netPrice;
    // Mapped to xsd:dateTime rather than xsd:date, so the element carries a time of day as well as
    // the date.
    @XmlElement(name = "StartDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public String getContractKey() {
        return contractKey;
    }

    public void setContractKey(String value) {
        this.contractKey = value;
    }

    public Integer getCreditPointRubric() {
        return creditPointRubric;
    }

    public void setCreditPointRubric(Integer value) {
        this.creditPointRubric = value;
    }

    public Integer getCreditPointVZO() {
        return creditPointVZO;
    }

    public void setCreditPointVZO(Integer value) {
        this.creditPointVZO = value;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float value) {
        this.discount = value;
    }

    public Float getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Float value) {
        this.netPrice = value;
    }

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

}
