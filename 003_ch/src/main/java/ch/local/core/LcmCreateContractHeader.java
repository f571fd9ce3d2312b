/*
 * Holds the header of a contract creation request: dates, contract values, contact and user
 * strings, integer staff and address ids, a release flag and two ArrayOfint address lists. Each
 * field binds directly to a child element, and the marshaller writes them in propOrder sequence.
 * LcmSambaInterfaceDataContract holds one as its ContractHeader.
 */
package ch.local.core;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder names Java fields, not elements, and must list every bound field or JAXB rejects the
 * class; the order follows the element names in ordinal string order, uppercase first, which is
 * why SDMatchedAddressList precedes SalesDirector.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCreateContractHeader", propOrder = {
    "contractSignDate",
    "contractValuePerPeriod",
    "contractValueTotal",
    "email",
    "lcmCustomerNumber",
    "lcmSambaCallNumber",
    "offerDate",
    "regionalDirector",
    "regionalDirectorDelegate",
    "releaseContract",
    "sdMatchedAddressList",
    "salesDirector",
    "salesRep",
    "sambaContractAddressId",
    "sambaCorrespondenceAddressId",
    "sambaMatchedAddressList",
    "userId"
})
public class LcmCreateContractHeader {

    // Mapped to xsd:dateTime, so both this and OfferDate carry a time of day as well as the date.
    @XmlElement(name = "ContractSignDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar contractSignDate;
    // Float holds about seven significant digits: a value of 1234567.89 is stored as 1234567.875,
    // the nearest float, since floats step by 0.125 at that size.
    @XmlElement(name = "ContractValuePerPeriod")
    protected Float contractValuePerPeriod;
    @XmlElement(name = "ContractValueTotal")
    protected Float contractValueTotal;
    @XmlElement(name = "Email")
    protected String email;
    // Element name LCMCustomerNumber differs in case from LcmSambaCallNumber; XML names are
    // case-sensitive, so each spelling must stay as written, and the accessors follow the same
    // case.
    @XmlElement(name = "LCMCustomerNumber")
    protected Integer lcmCustomerNumber;
    // Same element name and type as in LcmSambaDeletionDataContract, so a call number can be
    // copied between the two.
    @XmlElement(name = "LcmSambaCallNumber")
    protected Integer lcmSambaCallNumber;
    @XmlElement(name = "OfferDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar offerDate;
    @XmlElement(name = "RegionalDirector")
    protected Integer regionalDirector;
    @XmlElement(name = "RegionalDirectorDelegate")
    protected Integer regionalDirectorDelegate;
    @XmlElement(name = "ReleaseContract")
    protected Boolean releaseContract;
    // Both ArrayOfint lists have plain getters with no lazy creation, so they return null until
    // set or unmarshalled.
    @XmlElement(name = "SDMatchedAddressList")
    protected ArrayOfint sdMatchedAddressList;
    @XmlElement(name = "SalesDirector")
    protected Integer salesDirector;
    @XmlElement(name = "SalesRep")
    protected Integer salesRep;
    @XmlElement(name = "SambaContractAddressId")
    protected Integer sambaContractAddressId;
    // Long, unlike the Integer SambaContractAddressId, so it accepts values beyond 2147483647.
    @XmlElement(name = "SambaCorrespondenceAddressId")
    protected Long sambaCorrespondenceAddressId;
    @XmlElement(name = "SambaMatchedAddressList")
    protected ArrayOfint sambaMatchedAddressList;
    @XmlElement(name = "UserId")
    protected String userId;

    public XMLGregorianCalendar getContractSignDate() {
        return contractSignDate;
    }

    public void setContractSignDate(XMLGregorianCalendar value) {
        this.contractSignDate = value;
    }

    public Float getContractValuePerPeriod() {
        return contractValuePerPeriod;
    }

    public void setContractValuePerPeriod(Float value) {
        this.contractValuePerPeriod = value;
    }

    public Float getContractValueTotal() {
        return contractValueTotal;
    }

    public void setContractValueTotal(Float value) {
        this.contractValueTotal = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public Integer getLCMCustomerNumber() {
        return lcmCustomerNumber;
    }

    public void setLCMCustomerNumber(Integer value) {
        this.lcmCustomerNumber = value;
    }

    public Integer getLcmSambaCallNumber() {
        return lcmSambaCallNumber;
    }

    public void setLcmSambaCallNumber(Integer value) {
        this.lcmSambaCallNumber = value;
    }

    public XMLGregorianCalendar getOfferDate() {
        return offerDate;
    }

    public void setOfferDate(XMLGregorianCalendar value) {
        this.offerDate = value;
    }

    public Integer getRegionalDirector() {
        return regionalDirector;
    }

    public void setRegionalDirector(Integer value) {
        this.regionalDirector = value;
    }

    public Integer getRegionalDirectorDelegate() {
        return regionalDirectorDelegate;
    }

    public void setRegionalDirectorDelegate(Integer value) {
        this.regionalDirectorDelegate = value;
    }

    // Returns the Boolean as held; unboxing it in an if throws NullPointerException when
    // ReleaseContract was absent.
    public Boolean isReleaseContract() {
        return releaseContract;
    }

    public void setReleaseContract(Boolean value) {
        this.releaseContract = value;
    }

    public ArrayOfint getSDMatchedAddressList() {
        return sdMatchedAddressList;
    }

    public void setSDMatchedAddressList(ArrayOfint value) {
        this.sdMatchedAddressList = value;
    }

    public Integer getSalesDirector() {
        return salesDirector;
    }

    public void setSalesDirector(Integer value) {
        this.salesDirector = value;
    }

    public Integer getSalesRep() {
        return salesRep;
    }

    public void setSalesRep(Integer value) {
        this.salesRep = value;
    }

    public Integer getSambaContractAddressId() {
        return sambaContractAddressId;
    }

    public void setSambaContractAddressId(Integer value) {
        this.sambaContractAddressId = value;
    }

    public Long getSambaCorrespondenceAddressId() {
        return sambaCorrespondenceAddressId;
    }

    public void setSambaCorrespondenceAddressId(Long value) {
        this.sambaCorrespondenceAddressId = value;
    }

    public ArrayOfint getSambaMatchedAddressList() {
        return sambaMatchedAddressList;
    }

    public void setSambaMatchedAddressList(ArrayOfint value) {
        this.sambaMatchedAddressList = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

}
